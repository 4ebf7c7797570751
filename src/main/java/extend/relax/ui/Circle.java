/*
 * Component that makes a custom-draw actor render a radial sprite of a texture. set loads the
 * region by path, wraps it in a RadialSpriteActor and replaces the actor's draw callback, which
 * moves the sprite to the actor's position each frame before drawing it. The game object's actor
 * must be a GCustomDrawActor or the cast throws.
 */
package extend.relax.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import editor.actor.GCustomDrawActor;
import editor.object.GameObject;
import editor.object.component.Component;

import game.core.load.LoaderImp;

import radial.RadialSprite;
import radial.RadialSpriteActor;

public class Circle extends Component {
    public String texture = "";
    public float percent = 1;
    /**
     * Transient, so Json skips it; set rebuilds it.
     */
    public transient RadialSpriteActor radialSpriteActor;

    @Override
    public void set(GameObject gameObject) {
        super.set(gameObject);
        TextureRegion textureRegion = LoaderImp.getTextureRegion(texture);
        radialSpriteActor = new RadialSpriteActor(new RadialSprite(textureRegion));
        GCustomDrawActor actor = (GCustomDrawActor) gameObject.actor;
        actor.cbDraw = (batch, parentAlpha) -> {
            radialSpriteActor.setPosition(actor.getX(), actor.getY());
            radialSpriteActor.draw(batch, parentAlpha);
        };
    }
}
