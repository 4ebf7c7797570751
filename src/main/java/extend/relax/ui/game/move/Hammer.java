/*
 * Sets delayPopup before calling the base lose or win, 0.5 s and 1 s, so the value is in place
 * when the base code runs. On a win, the nail and the moved hammer slide together by the same
 * vertical amount over 0.2 s until the nail reaches nailWin's y.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Hammer extends ToptopGame{
	
	String grGameData;
	Group grView;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
    }
    
    @Override
    public void lose() {
    	delayPopup = 0.5f;
    	super.lose();
    }
    
    @Override
    public void replay() {
    	super.replay();
    	setTime();
    	grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        ToptopUtils.movingGame(this);
    }
    
    @Override
    public void win() {
    	delayPopup = 1f;
    	super.win();
    	
    	Actor nail = findActor("nail");
    	Actor move = findActor("move");
    	Actor nailWin = findActor("nailWin");
    	
    	// height is nailWin's y minus the nail's y, e.g. 120 - 200 = -80 moves both down by 80.
    	float height = -(nail.getY()-nailWin.getY());
    	nail.addAction(Actions.moveBy(0, height, .2f));
    	move.addAction(Actions.moveBy(0, height, .2f));
    }
}
