/*
 * Subclasses only make the bare libGDX action, and build then gives it the saved duration and
 * interpolation, so those two settings always come from this class and not from the subclass.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import editor.action.GInterpolation;

/**
 * An action that runs over a duration with an interpolation.
 */
public abstract class GTemporalAction implements IAction {
    public float duration;
    public GInterpolation interpolation = GInterpolation.linear;

    protected abstract TemporalAction create(Actor actor);

    @Override
    public Action build(Actor actor) {
        TemporalAction action = create(actor);
        action.setDuration(duration);
        action.setInterpolation(interpolation.interpolation);
        return action;
    }

    /**
     * Helper for the wrapping actions: a missing inner action stays null instead of being built.
     */
    static Action build(IAction action, Actor actor) {
        return action == null ? null : action.build(actor);
    }
}
