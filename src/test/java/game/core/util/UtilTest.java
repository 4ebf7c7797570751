/*
 * Pins two utility edge cases: Debug.getLogString writes a null argument as null between the
 * separators, and SortUtil puts a single item at the row start.
 */
package game.core.util;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class UtilTest {
    @Test
    public void aLogLineWithANullInItIsWritten() {
        assertEquals("score | null | 3 | ", Debug.getLogString("score", null, 3));
    }

    @Test
    public void aSingleItemStandsAtTheRowsStartWhateverItsWidth() {
        Vector2[] positions = SortUtil.getCalculatedPos(100, 100, 1, new Vector2(0, 0), new Vector2(100, 0), 1, 10, SortUtil.SortType.left);
        assertEquals(new Vector2(0, 0), positions[0]);
    }
}
