/*
 * Animates an Image by swapping its drawable each frame for the key frame at the running time,
 * using regions loaded by name. The Animation is built once, on the first act, so frames, duration
 * and playMode must be set before the action first runs.
 */
package animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import game.core.load.LoaderImp;

/**
 * Plays the frames prefix+from .. prefix+to on the target Image; it ends when a non-looping
 * animation has played out.
 */
public class FrameAction extends Action {
    final Array<TextureRegion> frames = new Array<>();
    float frameDuration = 0.1f, time;
    Animation.PlayMode playMode = Animation.PlayMode.NORMAL;
    Animation<TextureRegion> animation;

    public FrameAction frames(String prefix, int from, int to) {
        frames.clear();
        // Both ends count: from 1 to 3 loads prefix1, prefix2 and prefix3, while a from above to
        // leaves the list empty.
        for (int i = from; i <= to; i++) frames.add(LoaderImp.getTextureRegion(prefix + i));
        return this;
    }

    public FrameAction duration(float frameDuration) {
        this.frameDuration = frameDuration;
        return this;
    }

    public FrameAction playMode(Animation.PlayMode playMode) {
        this.playMode = playMode;
        return this;
    }

    @Override
    public boolean act(float delta) {
        if (animation == null) animation = new Animation<>(frameDuration, frames, playMode);
        time += delta;
        if (target instanceof Image) ((Image) target).setDrawable(new TextureRegionDrawable(animation.getKeyFrame(time)));
        // Only NORMAL and REVERSED can finish; any looping mode keeps the action running until it
        // is removed.
        return animation.isAnimationFinished(time) && playMode != Animation.PlayMode.LOOP
                && playMode != Animation.PlayMode.LOOP_PINGPONG && playMode != Animation.PlayMode.LOOP_RANDOM
                && playMode != Animation.PlayMode.LOOP_REVERSED;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
