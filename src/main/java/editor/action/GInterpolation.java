/*
 * Maps each easing name a scene may store to the libGDX Interpolation constant it stands for, so a
 * saved name can be turned back into its curve with valueOf and the interpolation field.
 */
package editor.action;

import com.badlogic.gdx.math.Interpolation;

/**
 * The interpolations a scene may name for a timed action.
 */
public enum GInterpolation {
    linear(Interpolation.linear), smooth(Interpolation.smooth), fade(Interpolation.fade),
    pow2(Interpolation.pow2), pow2In(Interpolation.pow2In), pow2Out(Interpolation.pow2Out),
    sine(Interpolation.sine), sineIn(Interpolation.sineIn), sineOut(Interpolation.sineOut),
    circle(Interpolation.circle), exp5(Interpolation.exp5),
    elastic(Interpolation.elastic), elasticIn(Interpolation.elasticIn), elasticOut(Interpolation.elasticOut),
    swing(Interpolation.swing), swingIn(Interpolation.swingIn), swingOut(Interpolation.swingOut),
    bounce(Interpolation.bounce), bounceIn(Interpolation.bounceIn), bounceOut(Interpolation.bounceOut);

    /**
     * This is the library's own constant, which GTemporalAction.build hands to the action it
     * makes.
     */
    public final Interpolation interpolation;

    GInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
