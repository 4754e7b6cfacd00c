package preconditions;

import org.lorneren.canlitv.R;

import java.io.InputStream;

import app.ads.StreamDecoder;

public final class Preconditions  implements StreamDecoder {
    /**
     * Order matters: styled-attribute lookups index their results by position in this array.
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
     * The message goes through String.valueOf, so a null message becomes "null".
     */
    public static void checkArgument(boolean b, Object o) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(o));
        }
    }

    public static void checkState(boolean b, String str) {
        if (!b) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Returns the argument unchanged so the check can wrap an expression inline.
     */
    public static Object checkNotNull(Object t, Object o) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(o));
        }
        return t;
    }

    /**
     * Zero passes; only negatives throw, and they throw with no message.
     */
    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeMessage(int i, String str) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException(str);
    }
}
