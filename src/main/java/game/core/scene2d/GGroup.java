/*
 * Group that stops updating while hidden or paused and keeps its transform flag in step with its
 * scale and rotation. Transform starts off, and each scale setter and rotation change recomputes
 * it. Children are drawn through a transform matrix only while the group is scaled or rotated.
 */
package game.core.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

/**
 * 可暂停的 Group，仅在有缩放或旋转时开启 transform<br>
 */
public class GGroup extends Group {
    private boolean pause;

    public GGroup() {
        setTransform(false);
    }

    /**
     * Returning early skips the group's own actions and every child's act, so a hidden or paused
     * subtree freezes in place.
     */
    @Override
    public void act(float delta) {
        if (!isVisible()) {
            return;
        }
        if (pause) {
            return;
        }
        super.act(delta);
    }

    /**
     * Example: scale (1,1) with rotation 0 turns transform off, while scale 1.2 or rotation 15
     * turns it on. The comparisons are exact, so a scale tweened to 0.9999 keeps transform on.
     */
    void checkTransform() {
        boolean hasNotScale = (getScaleX() == 1 && getScaleY() == 1);
        boolean hasNotRotate = (getRotation() == 0);
        setTransform(!hasNotScale || !hasNotRotate);
    }

    public Vector2 getCenterPosition() {
        return new Vector2(getX(Align.center), getY(Align.center));
    }

    public boolean isPause() {
        return pause;
    }

    /**
     * Group calls this hook on every rotation change, so setRotation and rotateBy are covered here
     * without overriding them.
     */
    @Override
    protected void rotationChanged() {
        super.rotationChanged();
        checkTransform();
    }

    @Override
    public void scaleBy(float scale) {
        super.scaleBy(scale);
        checkTransform();
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        checkTransform();
    }

    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        checkTransform();
    }

    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);
        checkTransform();
    }

    @Override
    public void scaleBy(float scaleX, float scaleY) {
        super.scaleBy(scaleX, scaleY);
        checkTransform();
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        checkTransform();
    }

    public String toString() {
        return "GGroup";
    }
}
