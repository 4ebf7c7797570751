/*
 * Rebuilds the game group on each replay like the other move games, then ties the right wing to
 * the wing the player moves. An action on right never finishes. Each frame it reads move's centre
 * and places right the same distance away on the other side of the target's centre line.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class BirdWing extends ToptopGame{
  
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
        
        Actor move = findActor("move");
        Actor right = findActor("right");
        // targetY is read once per replay, so the mirror line does not follow the target if it
        // moves later.
        float targetY = findActor("target").getY(Align.center);
        
        // mirror the moved wing around the target line
        right.addAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				// Example: targetY 300 with move centred at 260 gives diff 40, so right is centred
				// at 340; returning false keeps this running every frame.
				float diff = targetY - move.getY(Align.center);
				right.setY(targetY + diff, Align.center);
				return false;
			}
		});
    }
    
}
