/*
 * Iterates an int progression from first to last by step, stopping on the value equal to last.
 */
package math.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    private boolean hasMore;
    private final int step;
    private final int last;
    private int next;

    /**
     * Empty when first is past last in the step's direction. Otherwise last must be first plus a
     * whole number of steps.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean isEmpty;
        if (step > 0) {
            isEmpty = first > last;
        } else {
            isEmpty = first < last;
        }

        this.hasMore = !isEmpty;
        this.next = !this.hasMore ? last : first;
    }

    @Override
    public int nextInt() {
        // For 1, 5, step 2 it returns 1, then 3, then 5, which clears hasMore; a further call
        // throws.
        int value = this.next;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
