/*
 * Formats radio category names unchanged: the category overload delegates to the string one, which
 * returns its input as is.
 */
package app.ads;

import org.lorneren.canlitv.radio.room.models.RadioCategory;

import text.NameFormatter;

/**
 * Shows a radio category by its name.
 */
public class CategoryFormatter implements NameFormatter {
    @Override
    public CharSequence format(String name) {
        return name;
    }

    public CharSequence format(RadioCategory category) {
        return format(category.getName());
    }
}
