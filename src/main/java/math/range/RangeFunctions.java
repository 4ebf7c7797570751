package math.range;

/**
 * Bounds and ranges of ints and longs; RangeUtilsKt forwards to these.
 */
public class RangeFunctions {
    /** The smaller of the two. */
    public static int min(int value, int limit) {
        return Math.min(value, limit);
    }

    public static long min(long value, long limit) {
        return Math.min(value, limit);
    }

    /** The larger of the two. */
    public static int max(int value, int limit) {
        return Math.max(value, limit);
    }

    public static long max(long value, long limit) {
        return Math.max(value, limit);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        // An empty range is refused rather than returning one of the bounds.
        if (minimum > maximum) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        // coerceIn(12, 0, 10) = 10, and coerceIn(-3, 0, 10) = 0.
        return Math.min(Math.max(value, minimum), maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        if (minimum > maximum) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        return Math.min(Math.max(value, minimum), maximum);
    }

    public static IntProgression rangeTo(int start, int end) {
        return new IntRange(start, end);
    }

    /** The same walk with steps of the given size (positive), in the progression's direction. */
    public static IntProgression stepBy(IntProgression progression, int step) {
        // Only the size is given here; the sign comes from the progression.
        if (step <= 0) throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        // Starts from the already adjusted last: rangeTo(1, 8) stepped by 3 gives last 7, and
        // downTo(10, 1) stepped by 4 gives step -4 and last 2.
        return new IntProgression(progression.first, progression.last, progression.step > 0 ? step : -step);
    }

    public static IntRange downTo(int start, int end) {
        return new IntRange(start, end, -1);
    }
}
