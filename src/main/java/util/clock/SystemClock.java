/*
 * Lazily created singleton Clock that answers with the current wall-clock time in milliseconds.
 */
package util.clock;

/**
 * Clock implementation that reads the system clock.
 */
public class SystemClock implements Clock {

    private static SystemClock instance;

    public static SystemClock getInstance() {
        // Created on the first call, without locking.
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    private SystemClock() {
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
