/*
 * Builds skeleton actors from loaded skeleton data, all sharing one renderer that is made on first
 * use. Each actor keeps its skeleton name, animation and loop flag even when no data was found,
 * but it then stays without a skeleton, and its act and draw do nothing until one is set.
 */
package editor.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.utils.SkeletonActor;

import game.core.load.LoaderImp;
import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

/**
 * Spine actors of the scenes.
 */
public class GSpine {
    static SkeletonRenderer renderer;

    public static PooledSkeletonActor create(String skeleton, String animation, boolean loop) {
        // The single renderer is created on the first call and reused by every later actor.
        if (renderer == null) renderer = new SkeletonRenderer();
        SkeletonLoader.GSkeletonData data = LoaderImp.getSkeletonData(skeleton);
        PooledSkeletonActor actor = new PooledSkeletonActor();
        actor.skeletonName = skeleton;
        actor.animation = animation;
        actor.loop = loop;
        actor.setRenderer(renderer);
        if (data != null) {
            actor.setSkeleton(new Skeleton(data.skeletonData));
            actor.setAnimationState(new AnimationState(data.animationStateData));
            // A null or unknown animation name is skipped rather than passed to setAnimation,
            // which leaves the actor with no animation set on track 0.
            if (animation != null && data.skeletonData.findAnimation(animation) != null)
                actor.getAnimationState().setAnimation(0, animation, loop);
        }
        return actor;
    }

    /**
     * A skeleton actor that remembers what it was built from, so it can be written back.
     */
    public static class PooledSkeletonActor extends SkeletonActor {
        public String skeletonName, animation;
        public boolean loop;

        @Override
        public void act(float delta) {
            // With no skeleton, because no data was found, the parent has nothing to update, so
            // the call is skipped.
            if (getSkeleton() != null) super.act(delta);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Drawing is skipped for the same reason when there is no skeleton.
            if (getSkeleton() != null) super.draw(batch, parentAlpha);
        }
    }
}
