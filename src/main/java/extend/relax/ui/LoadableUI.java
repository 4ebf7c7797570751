/*
 * Screen whose layout comes from JSON. setData stores the text and asset nodes, parses the text
 * into the Group kept in clone (a non-Group root makes the cast throw), makes it visible and calls
 * loadView. The base loadView marks this screen as currentGame, removes the overlay and stops
 * looping sounds; MenuUI overrides it.
 */
package extend.relax.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectSet;

import editor.object.ActorParser;

import game.core.load.serialize.AssetNode;
import game.core.scene2d.GSound;
import game.core.scene2d.UI;

public class LoadableUI extends UI {
    public static LoadableUI currentGame;
    public String data;
    public ObjectSet<AssetNode> assetNodes;
    public Group clone;

    public void delay(float time, Runnable runnable) {
        addAction(Actions.delay(time, Actions.run(runnable)));
    }

    public void loadView() {
        currentGame = this;
        overlay.remove();
        GSound.stopLoopSounds();
    }

    public void setData(String json, ObjectSet<AssetNode> assetNodes) {
        data = json;
        this.assetNodes = assetNodes;
        clone = (Group) ActorParser.jsonToActor(data);
        clone.setVisible(true);
        loadView();
    }
}
