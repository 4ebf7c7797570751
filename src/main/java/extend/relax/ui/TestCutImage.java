/*
 * Sets up a manual check of CutableImage. A background image and a cuttable picture are placed on
 * the main stage, and every touch on the stage calls cut with the touch's stage x.
 */
package extend.relax.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.core.scene2d.GActor;

import game.core.init.GStage;

public class TestCutImage {
    public TestCutImage() {
        GActor.img(new TextureRegion(new Texture("games/BG.jpg")))
                .parent(GStage.get().getStage().getRoot())
                .pos(0f, 0f);

        TextureRegion category = new TextureRegion(new Texture("games/television.png"));
        CutableImage t = new CutableImage(category);
        GActor.get(t)
                .parent(GStage.get().getStage().getRoot())
                .pos(-300f, -300f);
        GStage.get().getStage().addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                t.cut(event.getStageX());
                // Calling super keeps ClickListener's press tracking, and its return value decides
                // whether this listener receives the later events of the touch.
                return super.touchDown(event, x, y, pointer, button);
            }
        });

    }
}
