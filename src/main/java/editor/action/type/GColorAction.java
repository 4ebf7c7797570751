/*
 * Turns the saved colour text into a colour action; GTemporalAction.build sets its duration and
 * interpolation afterwards.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import game.core.util.GUI;

/**
 * Tints the actor to an RRGGBBAA colour.
 */
public class GColorAction extends GTemporalAction {
    /**
     * The default is opaque white.
     */
    public String color = "ffffffff";

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.color(GUI.newColor(color));
    }
}
