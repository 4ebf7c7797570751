/*
 * Walks the corners of a TileGrid's solid cells with marching squares, keeping only corners where
 * the walk turns, then thins them with Ramer-Douglas-Peucker against the grid's scale; the vector
 * helpers return new vectors.
 */
package extend.world.maths.trace;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Traces the outline of the solid cells of a TileGrid into a polygon.
 */
public class TextureConverter {

    /**
     * The outline of the first solid blob (marching squares over cell corners), simplified so no
     * dropped corner lies farther than the grid's scale from the kept outline. Empty for an
     * invalid or empty grid.
     */
    public static Array<Vector2> createPolygon(TileGrid grid) {
        Array<Vector2> outline = new Array<>();
        if (!grid.isDataValid()) return outline;
        int start = -1;
        // The scan is row-major, so no solid cell comes before the start cell in its row or in any
        // lower row; its lower-left corner therefore has state 8 and the walk first steps up.
        for (int i = 0; i < grid.width * grid.height && start < 0; i++) if (grid.isSolidIndex(i)) start = i;
        if (start < 0) return outline;
        int sx = start % grid.width, sy = start / grid.width, x = sx, y = sy, dx = 0, dy = 0;
        // Caps the walk at two steps per grid corner.
        int limit = (grid.width + 1) * (grid.height + 1) * 2;
        do {
            // Bits for the four cells around corner (x, y): (x-1, y-1) is 1, (x, y-1) is 2, (x-1,
            // y) is 4 and (x, y) is 8.
            int state = (grid.isSolidCell(x - 1, y - 1) ? 1 : 0) | (grid.isSolidCell(x, y - 1) ? 2 : 0)
                    | (grid.isSolidCell(x - 1, y) ? 4 : 0) | (grid.isSolidCell(x, y) ? 8 : 0);
            int pdx = dx, pdy = dy;
            switch (state) {
                case 1: case 5: case 13: dx = 0; dy = -1; break;
                case 8: case 10: case 11: dx = 0; dy = 1; break;
                case 4: case 12: case 14: dx = -1; dy = 0; break;
                case 2: case 3: case 7: dx = 1; dy = 0; break;
                // Saddle states: the direction the walk came in picks the turn.
                case 6: dx = pdy == -1 ? -1 : 1; dy = 0; break;
                case 9: dy = pdx == 1 ? -1 : 1; dx = 0; break;
                // States 0 and 15 end the trace and return the corners so far, unsimplified.
                default: return outline;
            }
            // Only turns are kept: in a 3x3 grid with just the centre cell solid, the walk adds
            // (1,1), (1,2), (2,2), (2,1) and stops back at (1,1).
            if (dx != pdx || dy != pdy) outline.add(new Vector2(x, y));
            x += dx;
            y += dy;
        } while ((x != sx || y != sy) && --limit > 0);
        return simplify(outline, grid.getScale());
    }

    static Array<Vector2> simplify(Array<Vector2> points, float tolerance) {
        // Fewer than four points come back as they are; otherwise both ends are kept and the
        // recursion keeps each farthest point beyond tolerance.
        if (points.size < 4) return points;
        boolean[] keep = new boolean[points.size];
        keep[0] = keep[points.size - 1] = true;
        simplify(points, 0, points.size - 1, tolerance, keep);
        Array<Vector2> result = new Array<>();
        for (int i = 0; i < points.size; i++) if (keep[i]) result.add(points.get(i));
        return result;
    }

    static void simplify(Array<Vector2> points, int from, int to, float tolerance, boolean[] keep) {
        float max = 0;
        int index = -1;
        for (int i = from + 1; i < to; i++) {
            float d = DistanceUtils.pointToSegmentDistance(points.get(i), points.get(from), points.get(to));
            if (d > max) {
                max = d;
                index = i;
            }
        }
        if (index < 0 || max <= tolerance) return;
        keep[index] = true;
        simplify(points, from, index, tolerance, keep);
        simplify(points, index, to, tolerance, keep);
    }

    public static Vector2 vectorSub(Vector2 a, Vector2 b) {
        return new Vector2(a.x - b.x, a.y - b.y);
    }

    public static Vector2 vectorAdd(Vector2 a, Vector2 b) {
        return new Vector2(a.x + b.x, a.y + b.y);
    }

    public static Vector2 vectorMul(Vector2 a, float s) {
        return new Vector2(a.x * s, a.y * s);
    }

    public static float vectorDot(Vector2 a, Vector2 b) {
        return a.x * b.x + a.y * b.y;
    }
}
