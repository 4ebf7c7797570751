/*
 * Runs a 3x3 game against the computer. loadView must come first, since it stores grView and the
 * layout data. replay rebuilds the view from that data, lays a clickable cell over each square,
 * clears the grid and starts the turns. Both clicks and the delayed bot callback go through place,
 * which writes and draws the mark, checks for an end and otherwise passes the turn. turn flips
 * between 0 and 1, and the bot moves when it equals botTurn; human marks with 2 and pc with 1.
 */
package extend.relax.ui.game.caro;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Tictactoe extends ToptopGame {

    private boolean checkWin(int row, int col) {
        // checkWinner returns 2 or 1, the same values as the human and pc marks.
        int win = Bridge.checkWinner(boards,3);

        if(win!=0){
            if(win == human){
                win();
            }else{
                lose();
            }
            return true;
        }
        // A full grid with no winner is handled the same as a human win.
        if(isDraw()){
            win();
            return true;
        }

        return false;
    }

    int[][] boards;
    Actor[][] cells;

    int turn = 0;

    int human = 2;
    int pc = 1;
    int aiDepth = 4;
    int botTurn = 0;
    int getMark(){
       return botTurn() ? pc:human;
    }

    private void nextTurn() {
        // turn only alternates between 0 and 1.
        turn = turn==0 ? 1:0;
        onTurn();
    }
        private void onTurn() {
        if(botTurn()){
            delay(0.5f,()->{
                // Engine 3 is the one asked, and its call in Bridge takes only the grid, so
                // aiDepth has no effect here. firstTurn makes the bot take the centre when it
                // opens.
                Caro.Position move = Bridge.move(boards, 3, aiDepth, firstTurn);
                place(move.row,move.col);
            });
        }
    }

    boolean botTurn(){
        return turn==botTurn;
    }
    boolean firstTurn;
    boolean isDraw() {
        for(int i=0;i<boards.length;i++){
            for(int j=0;j<boards.length;j++){
                if(boards[i][j]==0){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grView = findActor("grView");
        grGameData = getDataAndRemove(findActor("grGame"));
    }

    String grGameData;
    Group grView;
    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));

        Actor board = findActor("board");
        float cellSize = board.getWidth()/3;
        cells = new Actor[3][3];
        for(int i=0;i<3;i++){
            for(int j=0;j<3;j++){
                // Each cell's top-left corner starts at the board's top-left and is then shifted j
                // cells right and i cells down. For example, with a board 300 wide the cellSize is
                // 100, and cell (1,2) moves by (200, -100).
                Actor cell = GActor.get(new Actor()).parent(grView).size(cellSize,cellSize).pos(board.getX(),board.getY(Align.top),Align.topLeft).moveBy(j*cellSize,-i*cellSize).debug(false).get();
                cells[i][j]=cell;
                int ii = i, jj = j;
                cell.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // Clicks during the bot's turn, or on a taken cell, are ignored.
                        if(!botTurn() && boards[ii][jj] == 0){
                            place(ii,jj);
                        }
                    }
                });
            }
        }
        boards = new int[3][3];
        firstTurn = true;
        // turn is not reset before this flip. On the first replay it goes from 0 to 1, so the
        // human opens; later rounds start from whatever turn the last game ended on.
        nextTurn();

        aiDepth = MathUtils.random(1,4);
    }

    void place(int row,int col){
        // getMark reads the current turn, so the mark must be taken before nextTurn flips it.
        int mark = getMark();
        boards[row][col] = mark;
        // Clearing this makes later bot moves come from the engine instead of the centre.
        firstTurn = false;

        GActor.img(mark == 1 ? "tictactoe_O" : "tictactoe_X").parent(grView).pos(cells[row][col]);
        // When the move ends the game, returning here skips both the turn change and the write
        // sound.
        if(checkWin(row, col)) return ;

        nextTurn();

        // nextTurn only schedules the bot's move after 0.5 s, so this sound plays right after the
        // mark.
        GSound.playEffect(mark == 1 ? "tictactoe_write_sound_O" : "tictactoe_write_sound_X");
    }
}
