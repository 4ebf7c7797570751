/*
 * Sizes itself to the region and draws the sprite at its position, tinting the batch with its
 * colour times the parent alpha.
 */
package radial;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Shows a RadialSprite; value is the part of the turn to show, progress the part shown (0..1).
 */
public class RadialSpriteActor extends Actor {
    final RadialSprite sprite;
    public float value;
    /**
     * Recomputed from value by setValue and on each draw; drawing itself uses value.
     */
    public float progress;

    public RadialSpriteActor(RadialSprite sprite) {
        this.sprite = sprite;
        setSize(sprite.region.getRegionWidth(), sprite.region.getRegionHeight());
    }

    public void setValue(float value) {
        this.value = value;
        progress = MathUtils.clamp(value, 0, 1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        progress = MathUtils.clamp(value, 0, 1);
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        // value goes through unclamped; the sprite clamps it.
        sprite.draw(batch, getX(), getY(), value);
    }
}
