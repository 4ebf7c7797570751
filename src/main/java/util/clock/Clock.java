package util.clock;

/**
 * A source of the current time.
 */
public interface Clock {
    /**
     * Milliseconds; only values from the same clock are comparable.
     */
    long currentTimeMillis();
}
