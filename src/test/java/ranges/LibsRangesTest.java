/*
 * Unit tests that fix how IntRange iterates, compares, hashes and prints, and how
 * IntProgressionIterator steps downward and then throws NoSuchElementException once it is used up.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LibsRangesTest {
    /**
     * Copies a range into a list so that whole sequences can be compared with assertEquals; each
     * element is unboxed to int along the way.
     */
    private static List<Integer> list(Iterable<Integer> range) {
        List<Integer> out = new ArrayList<>();
        for (int i : range) out.add(i);
        return out;
    }

    @Test
    public void intRangeIteratesItsBoundsInclusive() {
        assertEquals(Arrays.asList(1, 2, 3, 4), list(new IntRange(1, 4)));
        assertEquals(Collections.singletonList(3), list(new IntRange(3, 3)));
        // A start above the end gives an empty range rather than a descending one.
        assertEquals(Collections.emptyList(), list(new IntRange(5, 1)));
        // A range ending exactly at Integer.MAX_VALUE must stop after two elements instead of
        // overflowing and wrapping round to negative values.
        assertEquals(Arrays.asList(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), list(new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE)));
        assertEquals(IntRange.EMPTY, new IntRange(9, 2));
        assertEquals(-1, new IntRange(9, 2).hashCode());
        // The expected 35 equals 31 * 1 + 4, while any empty range is expected to hash to -1.
        assertEquals(35, new IntRange(1, 4).hashCode());
        assertFalse(new IntRange(1, 2).equals(new IntRange(1, 3)));
        assertEquals("1..4", new IntRange(1, 4).toString());
        // Start 5, end 1 and step -2 give 5, 3, 1; the end is reached exactly, so the iterator is
        // then exhausted.
        IntProgressionIterator down = new IntProgressionIterator(5, 1, -2);
        assertEquals(5, down.nextInt());
        assertEquals(3, down.nextInt());
        assertEquals(1, down.nextInt());
        assertFalse(down.hasNext());
        try { down.nextInt(); fail(); } catch (NoSuchElementException expected) { }
    }
}
