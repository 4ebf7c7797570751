package math.range;

/**
 * The ints from first to last one by one, upwards, or downwards when made by downTo.
 */
public class IntRange extends IntProgression {
    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    /**
     * Package-private; downTo uses it with step -1.
     */
    IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
