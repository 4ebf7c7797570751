/*
 * Copies the region's pixels into a row-major cell array, bottom row first, and hands it to
 * TextureConverter as a TileGrid; the result holds a single outline, the one createPolygon traces.
 */
package extend.world.maths;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import extend.world.maths.trace.TextureConverter;
import extend.world.maths.trace.TileGrid;

/**
 * Traces the opaque outline of a texture region, in region pixels with y up.
 */
public class Tracer {
    public static Array<Array<Vector2>> getVertices(TextureRegion region) {
        TextureData data = region.getTexture().getTextureData();
        // consumePixmap needs prepared data; prepare is skipped when it already ran.
        if (!data.isPrepared()) data.prepare();
        Pixmap pixmap = data.consumePixmap();
        int w = region.getRegionWidth(), h = region.getRegionHeight();
        int[] cells = new int[w * h];
        // Pixmap rows run top-down, so y is flipped: with h = 4, cell row 0 reads region row 3.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                cells[x + y * w] = pixmap.getPixel(region.getRegionX() + x, region.getRegionY() + h - 1 - y);
        if (data.disposePixmap()) pixmap.dispose();
        Array<Array<Vector2>> result = new Array<>();
        result.add(TextureConverter.createPolygon(new TileGrid(cells, w, h)));
        return result;
    }
}
