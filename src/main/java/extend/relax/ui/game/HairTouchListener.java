/*
 * Forwards each click to HairMan.hit along with the references it was built with, and keeps no
 * state of its own.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each tap of HairMan's touch area plants one hair.
 */
class HairTouchListener extends ClickListener {
    final HairMan hairMan;
    final Vector2 offset, vec, target, center;
    final Actor hand, hair;
    final Group game;
    /**
     * Passed in rather than created here, so the count is shared with the code that built the
     * listener and with every call to hit.
     */
    final AtomicInteger count;
    final int total;

    HairTouchListener(HairMan hairMan, Vector2 offset, Vector2 vec, Actor hand, Actor hair, Group game,
            Vector2 target, Vector2 center, AtomicInteger count, int total) {
        this.hairMan = hairMan;
        this.offset = offset;
        this.vec = vec;
        this.hand = hand;
        this.hair = hair;
        this.game = game;
        this.target = target;
        this.center = center;
        this.count = count;
        this.total = total;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The click's x and y are not passed on; hit receives only the stored references.
        HairMan.hit(hairMan, offset, vec, hand, hair, game, target, center, count, total);
    }
}
