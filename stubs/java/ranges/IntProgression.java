// Stand-in for kotlin.ranges.IntProgression, whose first/last/step the copies read as fields (kotlin keeps them private) of kotlin-stdlib.
package ranges;

import java.util.Iterator;

// Only IntRange (step 1) builds one, so last is kept as given.
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
