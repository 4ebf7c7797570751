/*
 * Chooses tic-tac-toe moves by full minimax on a 3x3 int board where 0 is empty, player (1)
 * maximises and opponent (2) minimises. findBestMove tries each empty cell for player and scores
 * it with minimax with opponent to move. minimax recurses through every reply, using evaluate for
 * wins and isMovesLeft for draws. Cells are filled in place and cleared after each trial, so the
 * search leaves the board as it found it.
 */
package extend.relax.ui.game.caro;

public class AI3 {
    static int opponent = 2;
    static int player = 1;

    /**
     * Returns +10 for a player line, -10 for an opponent line, and 0 otherwise. Lines are checked
     * rows first, then columns, then diagonals, and the first decided line wins. A line of three
     * empty cells matches but scores nothing.
     */
    static int evaluate(int[][] board) {
        // Checking rows
        for (int row = 0; row < 3; row++) {
            if (board[row][0] == board[row][1] &&
                    board[row][1] == board[row][2]) {
                if (board[row][0] == player)
                    return +10;
                else if (board[row][0] == opponent)
                    return -10;
            }
        }

        // Checking columns
        for (int col = 0; col < 3; col++) {
            if (board[0][col] == board[1][col] &&
                    board[1][col] == board[2][col]) {
                if (board[0][col] == player)
                    return +10;

                else if (board[0][col] == opponent)
                    return -10;
            }
        }

        // Checking diagonals
        if (board[0][0] == board[1][1] && board[1][1] == board[2][2]) {
            if (board[0][0] == player)
                return +10;
            else if (board[0][0] == opponent)
                return -10;
        }

        if (board[0][2] == board[1][1] && board[1][1] == board[2][0]) {
            if (board[0][2] == player)
                return +10;
            else if (board[0][2] == opponent)
                return -10;
        }

        // No winner found
        return 0;
    }

    static int[] findBestMove(int[][] board) {
        // If no cell is empty, no move is tried and {0,0} is returned.
        int[] bestMove = new int[2];
        int bestVal = -1000;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                if (board[row][col] == 0) {
                    board[row][col] = player;
                    // The argument is false because opponent replies after player's trial move.
                    int moveVal = minimax(board, 0, false);
                    board[row][col] = 0;
                    // A strict comparison keeps the earliest cell in row-major order when moves
                    // tie, for example a win at (0,2) beats an equal win found later at (1,1).
                    if (moveVal > bestVal) {
                        bestMove[0] = row;
                        bestMove[1] = col;
                        bestVal = moveVal;
                    }
                }
            }
        }

        return bestMove;
    }

    static boolean isMovesLeft(int[][] board) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                if (board[row][col] == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static int minimax(int[][] board, int depth, boolean isMax) {
        // Wins are checked before the full-board test, so a board filled by a winning move scores
        // ±10 rather than 0.
        int score = evaluate(board);

        // If Maximizer has won the game return his/her evaluated score
        if (score == 10) {
            return score;
        }

        // If Minimizer has won the game return his/her evaluated score
        else if (score == -10) {
            return score;
        }

        // If there are no more moves and no winner, it's a tie
        if (!isMovesLeft(board)) {
            return 0;
        }

        // If this maximizer's move
        if (isMax) {
            // Starting at -1000, or 1000 below, lies outside the ±10 range, so the first child's
            // score always replaces it.
            int best = -1000;
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    if (board[row][col] == 0) {
                        board[row][col] = player;
                        best = Math.max(best, minimax(board, depth + 1, !isMax));
                        // The cell must be cleared before the next trial, or later branches would
                        // see stale marks.
                        board[row][col] = 0;
                    }
                }
            }
            return best;
        } else {
            // If this minimizer's move
            int best = 1000;
            for (int row = 0; row < 3; row++) {

                for (int col = 0; col < 3; col++) {
                    if (board[row][col] == 0) {
                        board[row][col] = opponent;
                        best = Math.min(best, minimax(board, depth + 1, !isMax));
                        board[row][col] = 0;
                    }
                }
            }
            return best;
        }
    }
}
