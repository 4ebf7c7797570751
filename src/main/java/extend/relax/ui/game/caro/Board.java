package extend.relax.ui.game.caro;

/**
 * A square board for the AIs: 0 empty, 1 white (O), 2 black (X).
 */
public class Board {
    /**
     * Indexed [row][col], size by size, all 0 at the start.
     */
    public int[][] boardMatrix;

    public Board(int size) {
        boardMatrix = new int[size][size];
    }
}
