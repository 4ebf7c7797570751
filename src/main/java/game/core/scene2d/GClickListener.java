/*
 * Click listener that reacts only to the first touch pointer (0) and leaves clicked empty for
 * subclasses to fill. canClick is set on enter and cleared on exit of that pointer, so it tells
 * whether the first pointer is over the actor.
 */
package game.core.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 只响应第一个触点（pointer 0）的点击监听
 */
public class GClickListener extends ClickListener {

    protected boolean canClick = false;

    /**
     * Empty, so subclasses that call super.clicked add only their own effect.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        if (pointer != 0) {
            return;
        }
        canClick = true;
        super.enter(event, x, y, pointer, fromActor);
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        if (pointer != 0) {
            return;
        }
        canClick = false;
        super.exit(event, x, y, pointer, toActor);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false leaves the touch unclaimed, so this listener gets no touchUp or drag for
        // other pointers.
        if (pointer != 0) {
            return false;
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != 0) {
            return;
        }
        super.touchUp(event, x, y, pointer, button);
    }

}
