/*
 * Each replay restarts the timer and drops the previous game actors. It parses a fresh copy of the
 * group stored in loadView into grView and hands the game to ToptopUtils.movingGame.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Cake extends ToptopGame{
	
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
    public void replay() {
    	super.replay();
    	setTime();
    	grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        ToptopUtils.movingGame(this);
    }
}
