package text;

/**
 * The text a category name is shown with.
 */
public interface NameFormatter {
    CharSequence format(String name);
}
