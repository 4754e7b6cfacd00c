/*
 * An inclusive int range with step 1, built on IntProgression. Every empty range, where first is
 * greater than last, equals every other and hashes to -1. EMPTY is the range 1..0, and NONE is
 * null.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final IntRange NONE = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Emptiness is checked first, so 5..2 equals 1..0 even though their bounds differ.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            return (this.first == ((IntRange) other).first && this.last == ((IntRange) other).last);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 31 * 2 + 5 = 67.
        return (31 * this.first) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
