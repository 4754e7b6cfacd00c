/*
 * Walks an int progression from first to last, adding step each time until next equals
 * finalElement, then yields that value once. Whether any value is left is settled up front from
 * the sign of step.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean nonEmpty = step > 0 ? first <= last : first >= last;
        this.hasNext = nonEmpty;
        if (!nonEmpty) {
            // For an empty progression, next starts at finalElement with hasNext false, so the
            // first nextInt throws NoSuchElementException.
            first = this.finalElement;
        }
        this.next = first;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // The end is reached only if next lands exactly on finalElement; for example, 1 to 7 with
        // step 3 yields 1, 4, 7.
        if (value != this.finalElement) {
            this.next += this.step;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
