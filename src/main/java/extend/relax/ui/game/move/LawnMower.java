/*
 * Rebuilds the moving game each replay and sets delayWin to 1 s. After the base win, grass2 drops
 * 400 units while rotating to -90 degrees.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;

public class LawnMower extends ToptopGame{
	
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
        
        delayWin = 1f;
    }
    
    @Override
    public void win() {
    	super.win();
    	// Both parts run in parallel over 0.3 s, so the grass falls and tips together.
    	GActor.get(findActor("grass2")).action(Actions.parallel(Actions.moveBy(0, -400, 0.3f), Actions.rotateTo(-90, 0.3f)));
    }
}
