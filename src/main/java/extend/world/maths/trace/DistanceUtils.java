/*
 * Computes the shortest distance from a point to a line segment by projecting the point onto the
 * segment and clamping the projection to the nearer end when it falls outside.
 */
package extend.world.maths.trace;

import com.badlogic.gdx.math.Vector2;

class DistanceUtils {
    public static float pointToSegmentDistance(Vector2 p, Vector2 p1, Vector2 p2) {
        Vector2 v = TextureConverter.vectorSub(p2, p1);
        Vector2 w = TextureConverter.vectorSub(p, p1);

        float c1 = TextureConverter.vectorDot(w, v);
        if (c1 <= 0)
            return pointDistance(p, p1);

        float c2 = TextureConverter.vectorDot(v, v);
        if (c2 <= c1)
            return pointDistance(p, p2);

        // b is the projection's fraction along the segment; p1=(0,0), p2=(4,0), p=(2,3) gives
        // c1=8, c2=16, b=0.5, foot (2,0), distance 3.
        float b = c1 / c2;
        Vector2 pb = TextureConverter.vectorAdd(p1, TextureConverter.vectorMul(v, b));
        return pointDistance(p, pb);
    }

    public static float pointDistance(Vector2 v1, Vector2 v2) {
        return TextureConverter.vectorSub(v1, v2).len();
    }
}
