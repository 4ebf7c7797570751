/*
 * Plain x, y pair; the Vector2 constructor copies both coordinates.
 */
package extend.world.box2d;

import com.badlogic.gdx.math.Vector2;

public class Point {

    public float x, y;

    public Point(Vector2 pos) {
        x   = pos.x;
        y   = pos.y;
    }

    public Point() {

    }
}
