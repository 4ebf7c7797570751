/*
 * Builds a triangle fan from the region's centre to points on its border, swept clockwise from
 * straight up, and draws it as a PolygonRegion; full values and batches that are not a
 * PolygonSpriteBatch draw the whole region instead.
 */
package radial;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * A region drawn as a clock wipe: only the sector from twelve o'clock, clockwise, over
 * value * 360 degrees shows.
 */
public class RadialSprite {
    final TextureRegion region;

    public RadialSprite(TextureRegion region) {
        this.region = region;
    }

    public void draw(Batch batch, float x, float y, float value) {
        value = MathUtils.clamp(value, 0, 1);
        if (value <= 0) return;
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        if (value >= 1 || !(batch instanceof PolygonSpriteBatch)) {
            batch.draw(region, x, y, w, h);
            return;
        }
        // About 64 slices per full turn, at least 2: value 0.25 gives 16 slices, so 17 rim points
        // plus the centre.
        int steps = Math.max(2, MathUtils.ceil(value * 64));
        float[] vertices = new float[(steps + 2) * 2];
        short[] triangles = new short[steps * 3];
        vertices[0] = w / 2;
        vertices[1] = h / 2;
        for (int i = 0; i <= steps; i++) {
            // Angles start at 90 degrees and fall, which turns clockwise.
            float angle = 90 - value * 360 * i / steps;
            float dx = MathUtils.cosDeg(angle), dy = MathUtils.sinDeg(angle);
            // Where the ray from the centre leaves the rectangle.
            float t = Math.min(dx == 0 ? Float.MAX_VALUE : w / 2 / Math.abs(dx), dy == 0 ? Float.MAX_VALUE : h / 2 / Math.abs(dy));
            // With w = 100, h = 50 and angle 45, t = min(70.7, 35.4) = 35.4, so the point is (75,
            // 50) on the top edge.
            vertices[2 + i * 2] = w / 2 + dx * t;
            vertices[3 + i * 2] = h / 2 + dy * t;
        }
        for (int i = 0; i < steps; i++) {
            triangles[i * 3] = 0;
            triangles[i * 3 + 1] = (short) (i + 1);
            triangles[i * 3 + 2] = (short) (i + 2);
        }
        ((PolygonSpriteBatch) batch).draw(new PolygonRegion(region, vertices, triangles), x, y);
    }
}
