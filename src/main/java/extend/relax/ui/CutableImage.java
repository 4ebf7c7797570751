/*
 * Actor that draws a texture region as vertical strips split at cut positions, leaving a gap of
 * dst pixels after each cut. xPositions holds the strip start offsets in local pixels, beginning
 * at 0 and strictly increasing; cut appends to it and draw reads it.
 */
package extend.relax.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;

import game.core.load.LoaderImp;

public class CutableImage extends Actor {
    TextureRegion textureRegion;
    FloatArray xPositions;
    int dst = 1;

    public CutableImage(String texturePath) {
        this(LoaderImp.getTextureRegion(texturePath));
    }

    public CutableImage(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
        xPositions = FloatArray.with(0);
    }

    /**
     * Accepts a cut only if it is more than dst pixels right of the last one and inside the
     * region: with the last cut at 30 and dst 1, local x 31 is rejected and 32 accepted.
     */
    public boolean cut(float screenX) {
        int x = (int) (screenX-getX());
        if (x<=xPositions.peek()+dst || x>=textureRegion.getRegionWidth()) {
            return false;
        }
        xPositions.add(x);
        return true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(Color.WHITE);
        // The region width is appended as a temporary end marker and removed after the loop. Cuts
        // [0, 30] on a 100-wide region draw strips 0 to 29 and 30 to 100, since every strip but
        // the last loses dst.
        xPositions.add(textureRegion.getRegionWidth());
        for (int i = 0; i < xPositions.size - 1; i++) {
            float u = (textureRegion.getRegionX() + xPositions.get(i)) / textureRegion.getTexture().getWidth();
            float u2 = (textureRegion.getRegionX() + xPositions.get(i + 1)) / textureRegion.getTexture().getWidth();
            float v = textureRegion.getV();
            float v2 = textureRegion.getV2();
            float width = xPositions.get(i + 1) - xPositions.get(i);
            if (i < xPositions.size - 2) {
                width -= dst;
            }
            batch.draw(textureRegion.getTexture(),
                    getX() + xPositions.get(i),
                    getY(),
                    width,
                    textureRegion.getRegionHeight(),
                    u, v2, u2, v
            );
        }
        xPositions.removeIndex(xPositions.size - 1);
    }

    public void setDst(int dst) {
        this.dst = dst;
    }
}
