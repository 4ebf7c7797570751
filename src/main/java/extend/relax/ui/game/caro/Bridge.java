/*
 * Adapts a plain int grid to the game engines. checkWinner copies the grid into a Board, sets the
 * static AI5.winCount (which stays set for later AI5 calls) and maps two score checks to 2, 1 or
 * 0. move picks an engine by number.
 */
package extend.relax.ui.game.caro;

import game.core.util.Debug;

public class Bridge {
    public static int checkWinner(int[][] board,int winCount){
        Board b = getBoard(board);
        AI5.winCount = winCount;
        // This check runs before the one for 1, so if both scores reach the win score the result
        // is 2.
        if(AI5.getScore(b, true, false)>=AI5.getWinScore())return 2;
        if(AI5.getScore(b, false, true)>=AI5.getWinScore())return 1;
        return 0;
    }


    public static Board getBoard(int[][] board) {
        Board b = new Board(board.length);
        for(int i=0;i<board.length;i++){
            // The inner bound is also board.length, so the grid is taken as square.
            for(int j=0;j<board.length;j++) {
                b.boardMatrix[i][j] = board[i][j];
            }
        }
        return b;
    }

    public static Caro.Position move(int[][] board, int ai, int aiDepth, boolean firstTurn) {
        // The opening move is the centre: on a 3x3 grid, 3/2 = 1 gives (1,1).
        if(firstTurn)return new Caro.Position(board.length/2,board.length/2);
        if(ai==3){
            int[] move = AI3.findBestMove(board);
            return new Caro.Position(move[0],move[1]);
        }
        if(ai==4){
            int[] move = new AI4(getBoard(board)).calculateNextMove(aiDepth);
            if(move!=null)return new Caro.Position(move[0],move[1]);
            Debug.Log("null move");
            return null;
        }
        if(ai==5) {
            int[] move = new AI5(getBoard(board)).calculateNextMove(aiDepth);
            if (move != null) return new Caro.Position(move[0], move[1]);
            return null;
        }
        // An engine number other than 3, 4 or 5 gives null.
        return null;
    }
}
