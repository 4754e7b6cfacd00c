/*
 * Static argument, state, null and non-negative checks that throw the matching standard exception
 * when a condition fails. The class also implements StreamDecoder, but decode always throws
 * UnsupportedOperationException. It carries a fixed table of twelve attribute resource ids.
 */
package preconditions;

import org.lorneren.canlitv.R;

import java.io.InputStream;

import app.ads.StreamDecoder;

public final class Preconditions implements StreamDecoder {
    /**
     * The order of entries matters to any code that reads this table by index.
     */
    public static final int[] ATTRS = {
        R.attr.collapseIcon,
        R.attr.expandedDuration,
        R.attr.expandedIcon,
        R.attr.expandedViewHeight,
        R.attr.expandedViewTop,
        R.attr.selected,
        R.attr.selectedIconTintColor,
        R.attr.selectedTextColor,
        R.attr.text,
        R.attr.textSize,
        R.attr.unSelectedIconTintColor,
        R.attr.unSelectedTextColor
    };

    // Nothing here decodes a stream.
    @Override
    public Object decode(InputStream in) {
        throw new UnsupportedOperationException();
    }

    /**
     * The message goes through String.valueOf, so a null message gives the text "null" instead of
     * failing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Returns the same reference, so a caller can check and assign in one expression.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Zero passes, as it does in checkNonNegative; only negative values throw, and they carry the
     * given message.
     */
    public static int checkNonNegativeMessage(int value, String errorMessage) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(errorMessage);
    }
}
