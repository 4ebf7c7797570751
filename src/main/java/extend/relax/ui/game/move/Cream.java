/*
 * Rebuilds the game each replay with movingGame(this, 200, true), looks up both hands and the
 * cream, and shows only hand1. Winning swaps to hand2 and hides the cream before the base win
 * runs. Losing sends the cream sliding down without end.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Cream extends ToptopGame{
	
	String grGameData;
	Group grView;
	Actor cream, hand1, hand2;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
    }
    
    @Override
    public void lose() {
    	super.lose();
    	// moveBy without a duration finishes at once, so the forever action moves the cream 10
    	// units down every frame.
    	cream.addAction(Actions.forever(Actions.moveBy(0, -10)));
    }
    
    @Override
    public void replay() {
    	super.replay();
    	setTime();
    	grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        ToptopUtils.movingGame(this, 200, true);
        
        hand1 = findActor("hand1");
        hand2 = findActor("hand2");
        cream = findActor("move");
        
        hand2.setVisible(false);
    }
    
    @Override
    public void win() {
    	// The hand swap and the hidden cream are set before super.win, so they are in place when
    	// the base win runs.
    	hand1.setVisible(false);
    	hand2.setVisible(true);
    	cream.setVisible(false);
    	super.win();
    }
}
