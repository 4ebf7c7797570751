package math.range;

import java.util.Iterator;

/**
 * The ints from first towards last by step (negative to descend). last is brought back to the
 * last value the steps reach, so the iterator, which stops on it, always ends: (1, 8, 3) walks
 * 1, 4, 7.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first, last, step;

    public IntProgression(int first, int last, int step) {
        // A zero step would never move from first.
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        this.step = step;
        // Long arithmetic keeps the difference from overflowing. (1, 8, 3): floorMod(7, 3) = 1, so
        // last is 7. (10, 1, -4): floorMod(9, 4) = 1, so last is 2, walking 10, 6, 2.
        if (step > 0 && first < last) last -= (int) Math.floorMod((long) last - first, (long) step);
        else if (step < 0 && first > last) last += (int) Math.floorMod((long) first - last, (long) -step);
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
