package extend.relax.ui.game.caro;

/**
 * Scores boards by their runs of marks and searches moves with alpha-beta minimax. A run of
 * winCount marks scores getWinScore().
 */
public class AI5 {
    public static int winCount = 5;
    static final int[][] DIRECTIONS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
    final Board board;

    public AI5(Board board) {
        this.board = board;
    }

    public static int getWinScore() {
        return 100_000_000;
    }

    /**
     * The score of the marks of black (2) or white (1): getWinScore() for a winning run, else the
     * sum over runs of 10^length, doubled for runs open at both ends; a run on the side to move
     * counts a little more.
     */
    public static int getScore(Board board, boolean forBlack, boolean blacksTurn) {
        // Counts a run once per direction, from its first cell, and adds 10^length times its open
        // ends; e.g. an open three adds 10^3 * 2 = 2000.
        int mark = forBlack ? 2 : 1;
        int[][] m = board.boardMatrix;
        int n = m.length;
        long score = 0;
        for (int[] d : DIRECTIONS) {
            for (int r = 0; r < n; r++) {
                for (int c = 0; c < n; c++) {
                    // Skips cells that are not this mark, and cells whose previous cell in this
                    // direction holds the same mark, so each run is only measured from its start.
                    if (m[r][c] != mark || inside(n, r - d[0], c - d[1]) && m[r - d[0]][c - d[1]] == mark) continue;
                    int length = 0, rr = r, cc = c;
                    while (inside(n, rr, cc) && m[rr][cc] == mark) {
                        length++;
                        rr += d[0];
                        cc += d[1];
                    }
                    // A winning run returns at once; the other runs are not added.
                    if (length >= winCount) return getWinScore();
                    // Counts the empty ends of the run, 0 to 2; a run blocked at both ends adds
                    // nothing.
                    int open = (inside(n, rr, cc) && m[rr][cc] == 0 ? 1 : 0)
                            + (inside(n, r - d[0], c - d[1]) && m[r - d[0]][c - d[1]] == 0 ? 1 : 0);
                    if (open > 0) score += (long) Math.pow(10, length) * open;
                }
            }
        }
        // The side to move gets a tenth more, by integer division.
        if (forBlack == blacksTurn) score += score / 10;
        // Capped one below the win score, so only a real win reaches getWinScore().
        return (int) Math.min(score, getWinScore() - 1);
    }

    static boolean inside(int n, int r, int c) {
        return r >= 0 && c >= 0 && r < n && c < n;
    }

    /**
     * The best cell {row, col} for black (2) after searching depth plies; null on a full board.
     */
    public int[] calculateNextMove(int depth) {
        int[] best = null;
        double bestValue = Double.NEGATIVE_INFINITY;
        for (int[] move : AI4.generateMoves(board.boardMatrix)) {
            // Each candidate is placed, searched and then cleared, so the board is unchanged after
            // the loop.
            board.boardMatrix[move[0]][move[1]] = 2;
            // White replies next; Math.max keeps depth 0 or 1 from going negative, and either
            // scores the position right after black's move.
            double value = search(Math.max(0, depth - 1), false, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
            board.boardMatrix[move[0]][move[1]] = 0;
            if (value > bestValue) {
                bestValue = value;
                best = move;
            }
        }
        // With no candidate moves, the centre is taken if it is empty; otherwise null is returned.
        if (best == null) {
            int n = board.boardMatrix.length;
            if (board.boardMatrix[n / 2][n / 2] == 0) best = new int[]{n / 2, n / 2};
        }
        return best;
    }

    double search(int depth, boolean blacksTurn, double alpha, double beta) {
        int black = getScore(board, true, blacksTurn), white = getScore(board, false, blacksTurn);
        // Wins are checked before depth, so a won position scores the same at any depth.
        if (black >= getWinScore()) return getWinScore();
        if (white >= getWinScore()) return -getWinScore();
        // Subtracted as doubles, so the difference of two large ints cannot overflow.
        if (depth == 0) return black - (double) white;
        double best = blacksTurn ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        boolean moved = false;
        for (int[] move : AI4.generateMoves(board.boardMatrix)) {
            moved = true;
            board.boardMatrix[move[0]][move[1]] = blacksTurn ? 2 : 1;
            double value = search(depth - 1, !blacksTurn, alpha, beta);
            board.boardMatrix[move[0]][move[1]] = 0;
            if (blacksTurn) {
                best = Math.max(best, value);
                alpha = Math.max(alpha, value);
            } else {
                best = Math.min(best, value);
                beta = Math.min(beta, value);
            }
            // Alpha-beta cutoff: the other side already has a better choice elsewhere.
            if (beta <= alpha) break;
        }
        // With no moves to make, the position is scored as a leaf.
        return moved ? best : black - (double) white;
    }
}
