/*
 * A timed move game that rebuilds its play area on every replay and switches a face between scared
 * and smiling. loadView keeps the serialized game group, and each replay parses a fresh copy into
 * grView. That copy goes to the shared moving-game setup, and then the face is set to scared with
 * the stars hidden. win switches the face to smile and shows the stars.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class AppleBoy extends ToptopGame{
	
	String grGameData;
	Group grView;
	Group face, stars;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        
        // The returned string is later passed to ActorParser.jsonToActor, so it is the serialized
        // group that every replay rebuilds from.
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
        
        // face and stars are looked up after the rebuild, because the old actors left with
        // grView's previous children.
        face = findActor("face");
        stars = findActor("stars");
        findActor("grMove").toBack();
        
        setFaceScare(true);
        stars.setVisible(false);
    }
    
    /**
     * Every face child is hidden first, so any extra child stays hidden; only scare (b true) or
     * smile (b false) is shown.
     */
    void setFaceScare(boolean b) {
    	for(Actor a: face.getChildren()) {
    		a.setVisible(false);
    	}
    	face.findActor("scare").setVisible(b);
    	face.findActor("smile").setVisible(!b);
    }
    
    @Override
    public void win() {
    	super.win();
    	setFaceScare(false);
    	stars.setVisible(true);
    }
    
}
