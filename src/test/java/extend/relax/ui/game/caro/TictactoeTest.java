/*
 * Plays tic-tac-toe against the bot. Five marks against four should fill the board and give 3.
 * After a replay the bot opens in the centre, a tap near that cell's corner leaves it the bot's,
 * and a losing line of play gives -1. A third round edits the board so that one tap completes a
 * row. A second test asks Bridge.move for a move on a 4×4 board.
 */
package extend.relax.ui.game.caro;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class TictactoeTest {
    /** Puts an X in each cell in turn, letting the bot answer after each. */
    static void play(Tictactoe game, int... cells) {
        // Values are read as (row, col) pairs, so cells must have an even length. Each tap is
        // followed by 20 frames.
        for (int i = 0; i < cells.length; i += 2) {
            GameHarness.tap(game.cells[cells[i]][cells[i + 1]]);
            GameHarness.frames(20);
        }
    }

    /**
     * Counts the board cells equal to mark.
     */
    static int count(Tictactoe game, int mark) {
        int n = 0;
        for (int[] row : game.boards) for (int v : row) if (v == mark) n++;
        return n;
    }

    @Test
    public void aDrawWinsABotLineLosesAndTheBotOpensTheNextRoundOnce() {
        Tictactoe game = GameRound.open(Tictactoe.class);
        // X goes to (1,1), (0,1), (1,0), (0,2) and (2,2). With the bot's four marks that fills all
        // nine cells.
        play(game, 1, 1, 0, 1, 1, 0, 0, 2, 2, 2);
        assertEquals(5, count(game, game.human));
        assertEquals(4, count(game, game.pc));
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // Thirty frames after the replay, the bot is expected to have one mark, in the centre, and
        // the player none.
        GameHarness.frames(30);
        assertEquals(1, count(game, game.pc));
        assertEquals(game.pc, game.boards[1][1]);
        assertEquals(0, count(game, game.human));
        // The local point (5, 5) lies near the cell's lower-left corner, away from the middle of
        // the bot's mark.
        Vector2 corner = game.cells[1][1].localToStageCoordinates(new Vector2(5, 5));
        GameHarness.press(corner.x, corner.y);
        GameHarness.release();
        GameHarness.frames(20);
        assertEquals("a taken cell, tapped beside its mark, stays the bot's", game.pc, game.boards[1][1]);
        assertEquals(0, count(game, game.human));
        play(game, 0, 1, 1, 0, 2, 0);
        assertEquals(-1, GameRound.result());

        GameRound.replay();
        GameHarness.frames(30);
        // Row 0 is given two 2s with its third cell empty. turn is set to 1 - botTurn so that the
        // next tap is the player's, and the tap at (0, 2) then completes row 0.
        game.boards = new int[][] {{2, 2, 0}, {1, 1, 0}, {0, 0, 0}};
        game.turn = 1 - game.botTurn;
        play(game, 0, 2);
        assertEquals("the player's own line wins", 3, GameRound.result());
    }

    @Test
    public void theSearchingBotBlocksTheLineItsOpponentIsAboutToMake() {
        // Column 2 holds 2, 0, 2, 2, so (1, 2) is its only gap. Bridge.move is given this board
        // with 4 rows and 4 columns and is expected to pick that cell.
        int[][] board = {{2, 0, 2, 0}, {2, 1, 0, 1}, {1, 0, 2, 2}, {0, 1, 2, 0}};
        Caro.Position move = Bridge.move(board, 4, 4, false);
        assertEquals(1, move.row);
        assertEquals(2, move.col);
    }
}
