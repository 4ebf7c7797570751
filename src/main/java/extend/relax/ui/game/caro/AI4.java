/*
 * Chooses a move for player 1 on a square board of ints, where 0 is empty, 1 the player and 2 the
 * opponent, by trying each candidate and scoring it with alpha-beta minimax. Candidates come from
 * generateMoves: empty cells next to a stone. The search works in place, placing and removing
 * stones on the board, and keeps the shared static moveLeft counter in step with it. A line of
 * four equal cells ends a branch.
 */
package extend.relax.ui.game.caro;

import game.core.util.Debug;

import java.util.ArrayList;

/**
 * A minimax search over a Board.
 */
public class AI4 {
    final Board board;

    public AI4(Board board) {
        this.board = board;
    }

    /**
     * The search runs to its own fixed depth.
     */
    public int[] calculateNextMove(int depth) {
        return findBestMove(board.boardMatrix);
    }

	 /**
	  * The win score is reduced by the depth at which the win is found, so nearer wins score
	  * higher.
	  */
	 static int WIN_SCORE=100;
     static int moveLeft;
     static int opponent = 2;
     static int player = 1;
     /**
      * Row and column steps: down a column, along a row, and the two diagonals.
      */
     static int[][] directions={{1,0},{0,1},{1,1},{-1,1}};
     static int loop = 0;
     static int  MAX = 2000;
     static int MIN = -2000;
     /**
      * True when the stone at (r, c) is one of four equal cells in a row along dir. The count from
      * the forward walk carries into the backward walk, so two cells ahead and one behind make a
      * streak of 4.
      */
     public static boolean checkDirection(int[][] dm,int r,int c,int dir[]){
         int c0=c,r0=r;
         int streak=1;
         while(true){
             r0=r0+dir[0];
             c0=c0+dir[1];
             if(r0>=dm.length || c0>=dm.length || r0<0 || c0<0) break;
             if(dm[r0][c0]==dm[r][c]) streak++; else break;
             if(streak==4) {
                 return true;
             }

         }
         c0=c;r0=r;
         while(true){
             r0=r0-dir[0];
             c0=c0-dir[1];
             if(r0<0 || c0<0 || r0>=dm.length || c0>=dm.length) break;
             if(dm[r0][c0]==dm[r][c]) streak++; else break;
             if(streak==4) {
                 return true;
             }
         }
         return false;
     }
     static int countMoveLeft(int[][] board) {
         int count = 0;
         for (int i = 0; i < board.length; i++) {
             for (int j = 0; j < board.length; j++) {
                 if (board[i][j] == 0) {
                     count++;
                 }
             }
         }
         return count;
     }

     // This function returns true if there are moves
     // remaining on the board. It returns false if
     // there are no moves left to play.
     static boolean isMovesLeft(int board[][])
     {
         // Reads the shared counter rather than the board passed in. findBestMove sets the
         // counter, and each trial move decrements it and then restores it.
         return moveLeft > 0;
     }

     static boolean isWin(int[][] m,int r,int c){
         for(int[] dir:directions){
             if(checkDirection(m,r,c,dir)){
                 return true;
             }
         }
         return false;
     }

     static int minimax(int board[][],
                        int depth, boolean isMax,int r,int c,int alpha,int beta)
     {
         loop++;
         // loop counts every node visited since the class loaded and is logged on each call.
         Debug.Log("loop",loop);
         // A win by the last stone placed ends the branch: at depth 2 a player win scores 98 and
         // an opponent win scores -98.
         if(isWin(board,r,c))return board[r][c]==player ? WIN_SCORE - depth : -WIN_SCORE + depth;
         if (!isMovesLeft(board))
             return 0;
         if (isMax) {

             int best = MIN;
             ArrayList<int[]> moves = generateMoves(board);
             // With no candidate cells the branch returns its starting bound, -2000 here.
             if(moves.size() <=0) return best;
             for (int[] move : moves)
             {
                     int i = move[0];
                     int j = move[1];

                     if (board[i][j] == 0) {
                         board[i][j] = player;
                         moveLeft--;
                         best = Math.max(best, minimax(board,depth+1, !isMax,i,j,alpha,beta));
                         moveLeft++;
                         board[i][j] = 0;
                         // Alpha-beta cut: once beta <= alpha, the minimizing level above already
                         // has a better option, so the remaining moves cannot change its choice.
                         alpha = Math.max( alpha, best);
                         if (beta <= alpha)
                             break;
                     }

             }
             return best;
         }
         else {
             int best = MAX;

             ArrayList<int[]> moves = generateMoves(board);
             if(moves.size() <=0) return best;
             for (int[] move : moves)
             {
                     int i = move[0];
                     int j = move[1];

                     if (board[i][j] == 0) {
                         board[i][j] = opponent;
                         moveLeft--;
                         best = Math.min(best, minimax(board,depth + 1, !isMax,i,j,alpha,beta));
                         moveLeft++;
                         board[i][j] = 0;
                         beta = Math.min( beta, best);
                         if (beta <= alpha) {
                             break;
                         }
                 }

             }
             return best;
         }
     }

     // This will return the best possible move for the player
     static int[] findBestMove(int board[][])
     {
         // Starts below any score so the first candidate is always taken, and ties keep the
         // earliest move in row-major order. An empty candidate list returns {0, 0}.
         int bestScore = Integer.MIN_VALUE;
         int[] bestMove = new int[2];
         // Resets the shared counter from this board before any trial move.
         moveLeft = countMoveLeft(board);

        ArrayList<int[]> moves = generateMoves(board);
        if(moves.size() >0) {
                for (int[] move : moves) {
                    int i = move[0];
                    int j = move[1];

                    board[i][j] = player;
                    moveLeft--;
                    // After the player's trial stone the opponent moves next, so the search starts
                    // on a minimizing level with the full MIN to MAX window.
                    int score = minimax(board,0,false,i,j,MIN,  MAX);
                    moveLeft++;
                    board[i][j] = 0;

                    if (score > bestScore) {
                        bestScore = score;
                        bestMove[0] = i;
                        bestMove[1] = j;
                    }
                }
        }
         return bestMove;
     }

 /**
  * Lists empty cells (value 0 or less) that have an occupied cell among their eight neighbours,
  * scanning row by row. Width is taken from board.length, so the board must be square.
  */
 public static ArrayList<int[]> generateMoves(int[][] board) {
        ArrayList<int[]> moves = new ArrayList<>();
        int height = board.length;
        int width = board.length;
        int isValidMove;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                //if vi tri(i,j) chua su dung
                if (board[i][j] <= 0){
                    //kiem tra xem neo xung quanh(i,j) da duoc danh hay chua
                    isValidMove = 0;
                    if (i > 0){
                        if (j > 0){
                            if (board[i - 1][j - 1] > 0 || board[i][j - 1] > 0){
                                isValidMove = 1;
                            }
                        }
                        if (j < width - 1){
                            if (board[i - 1][j + 1] > 0 || board[i][j + 1] > 0){
                                isValidMove = 1;
                            }
                        }
                        if (board[i - 1][j] > 0){
                            isValidMove = 1;
                        }
                    }
                    if (i < height - 1){
                        if (j > 0){
                            if (board[i + 1][j - 1] > 0 || board[i][j - 1] > 0){
                                isValidMove = 1;
                            }
                        }
                        if (j < width - 1){
                            if (board[i + 1][j + 1] > 0 || board[i][j + 1] > 0){
                                isValidMove = 1;
                            }
                        }
                        if (board[i + 1][j] > 0){
                            isValidMove = 1;
                        }
                    }
                    //neu co thi luu tren vector moves
                    if (isValidMove == 1){
                        moves.add(new int[]{i, j});
                    }

                }
            }
        }
        return moves;
    }
}
