/*
 * Long form of the progression iterator: it yields first, first plus step and so on, ending on the
 * value equal to last.
 */
package math.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    private boolean hasMore;
    private final long step;
    private final long last;
    private long next;

    /**
     * Empty when first is beyond last for the step's sign. next then holds last, so the first
     * nextLong throws.
     */
    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean isEmpty;
        if (step > 0L) {
            isEmpty = first > last;
        } else {
            isEmpty = first < last;
        }

        this.hasMore = !isEmpty;
        this.next = !this.hasMore ? last : first;
    }

    @Override
    public long nextLong() {
        // Stepping stops at the value equal to last, which is returned only once.
        long value = this.next;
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
