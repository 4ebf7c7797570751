/*
 * Finds the cards of each pair by cardIndex and flips both, for all eight pairs, expecting 3.
 * After a replay, a mismatched pair should turn back within 30 frames, leave countSuccess at 0,
 * and end by timeout with -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class MemoryCardTest {
    /**
     * Walks grView's children in order and returns the nth (0-based) card whose cardIndex equals
     * index. nth drops only on a match, so nth 1 gives the second card of that pair. Returns null
     * if there are not enough matches.
     */
    static MemoryCard.FlipCard card(MemoryCard game, int index, int nth) {
        for (Actor actor : game.grView.getChildren()) {
            MemoryCard.FlipCard card = (MemoryCard.FlipCard) actor;
            if (card.cardIndex == index && nth-- == 0) return card;
        }
        return null;
    }

    @Test
    public void allPairsWinAMismatchTurnsBackTimerLoses() {
        MemoryCard game = GameRound.open(MemoryCard.class);
        // 3 * 30 = 90 frames pass before any tap.
        GameHarness.frames(3 * 30);
        for (int i = 0; i < 8; i++) {
            GameHarness.tap(card(game, i, 0).back);
            GameHarness.tap(card(game, i, 1).back);
        }
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameHarness.frames(3 * 30);
        GameHarness.tap(card(game, 0, 0).back);
        GameHarness.tap(card(game, 1, 0).back);
        // Thirty frames after tapping cards of pairs 0 and 1, the first card is expected face down
        // again.
        GameHarness.frames(30);
        assertFalse(card(game, 0, 0).flipped);
        assertEquals(0, game.countSuccess);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
