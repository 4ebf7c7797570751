/*
 * Maps an actor's origin to the nearest of nine anchors. Each axis falls into low, middle or high,
 * and the declaration order of the constants makes row * 3 + col the index.
 */
package editor.object;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * The anchor where an actor's origin sits, one of the nine Align points.
 */
public enum GAlign {
    bottomLeft(Align.bottomLeft), bottom(Align.bottom), bottomRight(Align.bottomRight),
    left(Align.left), center(Align.center), right(Align.right),
    topLeft(Align.topLeft), top(Align.top), topRight(Align.topRight);

    public final int align;

    GAlign(int align) {
        this.align = align;
    }

    public static GAlign getAlign(Actor actor) {
        int col = step(actor.getOriginX(), actor.getWidth());
        int row = step(actor.getOriginY(), actor.getHeight());
        return values()[row * 3 + col];
    }

    static int step(float origin, float size) {
        // A zero size counts as middle. For width 100 and originX 100 the column is 2, and with
        // height 50 and originY 0 the row is 0, giving index 2, bottomRight.
        if (size == 0 || origin == size / 2) return 1;
        return origin <= 0 ? 0 : origin >= size ? 2 : 1;
    }
}
