package utils;

import java.util.List;

/**
 * Tag id lists.
 */
public final class TagUtils {
    /** True if any id of the first list is in the second. */
    public static boolean containsAny(List<Integer> tags, List<Integer> selected) {
        for (Integer tag : tags) {
            if (selected.contains(tag)) {
                return true;
            }
        }
        return false;
    }
}
