/*
 * A stacking game in which move's children are pieces shown one at a time. Each piece swings
 * sideways at 400 units a second while a glow actor tracks it. A tap calls drop, which succeeds
 * when the piece's centre is within 50 of x 0. The piece then snaps back to its stored home x and
 * the next child starts, or the last one wins. A miss greys the pieces and the girl, and end hides
 * the glow.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class LittleRed extends ToptopGame{
	
	String grGameData;
	Group grView;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
        
        touch = GActor.get(findActor("touch")).visible(true).addListener(this::drop).get();
    }
    
    @Override
    public void end() {
    	super.end();
    	glow.setVisible(false);
    }
    
    @Override
    public void lose() {
    	super.lose();
    	for(Actor a : move.getChildren()) {
    		a.setColor(ToptopUtils.GRAY_COLOR);
    	}
    	findActor("girl").setColor(ToptopUtils.GRAY_COLOR);
    }
    
    @Override
    public void replay() {
    	super.replay();
    	delayWin = 1f;
    	setTime();
    	grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        move = findActor("move");
        glow = findActor("glow");
        for(Actor a :move.getChildren())
        	a.setVisible(false);
        setId(0);
    }
    
    Vector2 lastPos = new Vector2();
    Actor cur;
    Group move;
    Actor touch;
    Actor glow;
    
    void setId(int id) {
    	touch.setVisible(true);
    	cur = move.getChildren().get(id);
    	cur.setVisible(true);
    	
    	// The glow is placed from its stage position and centred on the piece's y, and a
    	// never-ending action then copies the current piece's position every frame. clearAction
    	// removes the follower left from the previous piece.
    	Vector2 p = GUI.actorStagePos(glow);
    	// The glow is made 20 taller than the piece so it shows around it.
    	glow.setHeight(cur.getHeight() + 20);
    	
    	// glow follows the current piece
    	GActor.get(glow).pos(p).y(cur.getY(Align.center), Align.center).clearAction().action(new Action() {
			@Override
			public boolean act(float delta) {
				GActor.get(glow).pos(cur);
				return false;
			}
		});
    	
    	lastPos.set(cur.getX(Align.center), cur.getY(Align.center));
    	// Only x is randomised; the piece keeps its home y while it swings.
    	cur.setX(MathUtils.random(-200, 200), Align.center);
    	
    	cur.addAction(new Action() {
    		float speed = 400f;
			@Override
			public boolean act(float delta) {
				cur.moveBy(speed*delta, 0);
				// Same turning rule as the layer swing: reverse only past 200 and only while
				// heading outward, so the piece does not flip every frame.
				if(Math.abs(cur.getX(Align.center))>200 && cur.getX()*speed>0)
					speed*=-1;
				
				return false;
			}
    	});
    }
    
    private void drop() {
		cur.clearActions();
		// The check runs at once with no fall animation; touch is hidden first and shown again by
		// setId only if the game goes on.
		cur.addAction(Actions.sequence(
				Actions.run(() -> {touch.setVisible(false);}),
				Actions.run(() -> {
					boolean success = Math.abs(cur.getX(Align.center))<50;
					if(!success) lose();
					else{
						GSound.playEffect("littlered_ting");
						// Snapping to the stored home x lines the piece up exactly, wherever it
						// landed within the 50 limit.
						cur.setX(lastPos.x, Align.center);
						if(cur==move.getChildren().peek())
							win();
						else setId(cur.getZIndex()+1);
					}
				})
				));
	}
}
