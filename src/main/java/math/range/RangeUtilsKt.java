/*
 * Static entry points that each pass their arguments unchanged to the same-named method of
 * RangeFunctions, the superclass. min, max and coerceIn have int and long overloads.
 */
package math.range;

public final class RangeUtilsKt extends RangeFunctions {

    public static int min(int value, int limit) {
        return RangeFunctions.min(value, limit);
    }

    public static long min(long value, long limit) {
        return RangeFunctions.min(value, limit);
    }

    public static int max(int value, int limit) {
        return RangeFunctions.max(value, limit);
    }

    public static long max(long value, long limit) {
        return RangeFunctions.max(value, limit);
    }

    /**
     * Arguments go in the order value, minimum, maximum.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangeFunctions.coerceIn(value, minimum, maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangeFunctions.coerceIn(value, minimum, maximum);
    }

    /**
     * rangeTo returns an IntProgression, while downTo below returns an IntRange.
     */
    public static IntProgression rangeTo(int start, int end) {
        return RangeFunctions.rangeTo(start, end);
    }

    public static IntProgression stepBy(IntProgression progression, int step) {
        return RangeFunctions.stepBy(progression, step);
    }

    public static IntRange downTo(int start, int end) {
        return RangeFunctions.downTo(start, end);
    }
}
