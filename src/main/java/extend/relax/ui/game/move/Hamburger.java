/*
 * A stacking game in which the hamburger group's children are the layers in order, all hidden on
 * replay. setId shows one layer, remembers its home centre, places it at a random x from -200 to
 * 200 and y 300, and swings it sideways. A tap calls drop, which lowers the layer to its home
 * height and compares its x with the layer below. A miss loses, the last layer wins, and otherwise
 * the next layer starts.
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

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Hamburger extends ToptopGame{
	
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
    public void lose() {
    	super.lose();
    	// Every layer is greyed, including layers not yet shown.
    	for(Actor a : hamburger.getChildren()) {
    		a.setColor(ToptopUtils.GRAY_COLOR);
    	}
    }
    
    @Override
    public void replay() {
    	super.replay();
    	setTime();
    	grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        hamburger = findActor("hamburger");
        for(Actor a :hamburger.getChildren())
        	a.setVisible(false);
        setId(0);
    }
    
    Vector2 lastPos = new Vector2();
    Actor cur;
    Group hamburger;
    Actor touch;
    
    void setId(int id) {
    	touch.setVisible(true);
    	cur = hamburger.getChildren().get(id);
    	cur.setVisible(true);
    	lastPos.set(cur.getX(Align.center), cur.getY(Align.center));
    	// lastPos keeps the home centre before the layer is moved, so drop can send it back to the
    	// right height.
    	cur.setPosition(MathUtils.random(-200, 200), 300f, Align.center);
    	
    	// swing the current layer left and right until it is dropped
    	cur.addAction(new Action() {
    		float speed = 400f;
			@Override
			public boolean act(float delta) {
				cur.moveBy(speed*delta, 0);
				// The layer turns only when its centre is past 200 either way and its left edge is
				// on the side it is heading, so it reverses once instead of flipping each frame.
				if(Math.abs(cur.getX(Align.center))>200 && cur.getX()*speed>0)
					speed*=-1;
				
				return false;
			}
    	});
    }
    
    private void drop() {
    	GSound.playEffect("hamburger_ting");
		cur.clearActions();
		// touch is hidden during the 0.5 s fall, so another tap cannot start a second drop
		// mid-move.
		cur.addAction(Actions.sequence(
				Actions.run(() -> {touch.setVisible(false);}),
				Actions.moveToAligned(cur.getX(Align.center), lastPos.y, Align.center, 0.5f),
				Actions.run(() -> {
					// The z-index serves as the layer index. The bottom layer must be within 50 of
					// x 0, and each later layer within 50 of the centre of the layer below, e.g.
					// 130 against 100 passes and 160 fails.
					boolean success = cur.getZIndex()==0?Math.abs(cur.getX(Align.center))<50:Math.abs(cur.getX(Align.center)-hamburger.getChild(cur.getZIndex()-1).getX(Align.center))<50;
					if(!success) lose();
					else
						if(cur==hamburger.getChildren().peek())
							win();
						else setId(cur.getZIndex()+1);
				})
				));
	}
    
}
