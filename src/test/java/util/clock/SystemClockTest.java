/*
 * Checks that SystemClock's shared instance reports a time between two System.currentTimeMillis
 * readings taken around its call, and that two getInstance calls return the same object.
 */
package util.clock;

import static org.junit.Assert.*;

import org.junit.Test;

public class SystemClockTest {
    @Test
    public void theClockAnswersTheCurrentTime() {
        long before = System.currentTimeMillis();
        long now = SystemClock.getInstance().currentTimeMillis();
        assertTrue(before <= now && now <= System.currentTimeMillis());
        assertSame(SystemClock.getInstance(), SystemClock.getInstance());
    }
}
