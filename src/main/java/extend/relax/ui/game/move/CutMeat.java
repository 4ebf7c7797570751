/*
 * When the moving game is won, the meat image is split at the cutter's top edge into two new
 * images. The upper piece rests on the cut line. The lower piece hangs from the cut line, then
 * moves to the hidden fall actor's bottom point and scales to that actor's scale. The fall actor
 * placed in the layout therefore sets where the piece lands. Each replay also sets delayWin to 1
 * s.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class CutMeat extends ToptopGame{
	
	String grGameData;
	Group grView;
	
	Actor fallDemo;
	
	// splits the meat image at the cutter and lets the lower part fall
	private void effectCut() {
		Image meat = findActor("cutmeat_meat");
		TextureRegion tr = ((TextureRegionDrawable)meat.getDrawable()).getRegion();
		
		Actor move = findActor("move");
		// cutY is the distance from the meat's top down to the cutter's top, e.g. meat top 500 and
		// cutter top 420 give 80; it is used directly as a texture row count.
		int cutY = (int) (meat.getY(Align.top)-move.getY(Align.top));
		// The cutter top, where the two halves meet.
		float cutLineY = move.getY(Align.top);
		// TextureRegion rows count from the top, so the first cutY rows form the upper piece and
		// the remaining height minus cutY rows form the lower one.
		TextureRegion top = new TextureRegion(tr, 0, 0, tr.getRegionWidth(), cutY);
		TextureRegion bot = new TextureRegion(tr, 0, cutY, tr.getRegionWidth(), tr.getRegionHeight()-cutY);
		
		GActor.img(top).parent(meat.getParent()).x(meat.getX(), Align.left).y(cutLineY, Align.bottom);
		Actor actorBot = GActor.img(bot).parent(meat.getParent()).get();
		// With the origin at the bottom, the scale that starts 0.4 s into the 0.5 s move happens
		// about the landing edge.
		GActor.get(actorBot).origin(Align.bottom).x(meat.getX(), Align.left).y(cutLineY, Align.top)
		.action(Actions.sequence(Actions.moveToAligned(fallDemo.getX(Align.bottom), fallDemo.getY(Align.bottom), Align.bottom, 0.5f)))
		.action(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(fallDemo.getScaleX(), fallDemo.getScaleY(), 0.3f)));
		
		// The falling piece goes behind its siblings, and the original meat is removed so only the
		// two halves remain.
		actorBot.toBack();
		meat.remove();
	}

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
        
        fallDemo = GActor.get(findActor("fall")).visible(false).get();
        delayWin = 1f;
    }
    
    @Override
    public void win() {
    	super.win();
    	effectCut();
    }
}
