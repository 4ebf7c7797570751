/*
 * Exercises the int and long range iterators and the RangeUtilsKt helpers: stepping up and down,
 * an empty range, clamping and max.
 */
package math.range;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class RangeTest {
    /**
     * Collects every value the range yields, in order, so whole sequences can be compared.
     */
    static List<Integer> walk(Iterable<Integer> range) {
        List<Integer> values = new ArrayList<>();
        for (int v : range) values.add(v);
        return values;
    }

    @Test
    public void rangesWalkUpAndDownByTheirStep() {
        assertEquals(Arrays.asList(1, 4, 7), walk(() -> new IntRangeIterator(1, 7, 3)));
        // A negative step walks down and includes the end: 10, 5, 0.
        assertEquals(Arrays.asList(10, 5, 0), walk(() -> new IntRangeIterator(10, 0, -5)));
        LongRangeIterator longs = new LongRangeIterator(5, 1, -2);
        assertEquals(5, longs.nextLong());
        assertEquals(3, longs.nextLong());
        assertEquals(1, longs.nextLong());
        assertFalse(longs.hasNext());
        // A start of 3 above an end of 1 with a positive step is empty, so the first nextInt
        // throws.
        assertThrows(NoSuchElementException.class, () -> new IntRangeIterator(3, 1, 1).nextInt());

        // rangeTo(1, 8) stepped by 3 gives 1, 4, 7; the next value, 10, is past 8.
        assertEquals(Arrays.asList(1, 4, 7), walk(RangeUtilsKt.stepBy(RangeUtilsKt.rangeTo(1, 8), 3)));
        assertEquals(Arrays.asList(3, 2, 1), walk(RangeUtilsKt.downTo(3, 1)));
        assertEquals(Arrays.asList(9, 6), walk(RangeUtilsKt.stepBy(RangeUtilsKt.downTo(9, 5), 3)));
        assertEquals(3, RangeUtilsKt.coerceIn(5, 0, 3));
        assertEquals(2L, RangeUtilsKt.max(2L, -4L));
        // coerceIn must throw when the lower bound 3 exceeds the upper bound 0.
        assertThrows(IllegalArgumentException.class, () -> RangeUtilsKt.coerceIn(1, 3, 0));
    }
}
