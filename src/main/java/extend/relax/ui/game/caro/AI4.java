package extend.relax.ui.game.caro;

/**
 * The minimax search of AI4_2, over a Board.
 */
public class AI4 {
    final Board board;

    public AI4(Board board) {
        this.board = board;
    }

    /**
     * AI4_2 searches its own fixed depth.
     */
    public int[] calculateNextMove(int depth) {
        return AI4_2.findBestMove(board.boardMatrix);
    }
}
