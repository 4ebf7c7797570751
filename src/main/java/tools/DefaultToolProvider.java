/*
 * Answers the editor's tool requests at runtime: fonts come from LoaderImp by name, and hiding an
 * actor for recording only toggles its visibility.
 */
package tools;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

import editor.provider.ToolProvider;

import game.core.load.LoaderImp;

/**
 * The runtime's tools, served by LoaderImp.
 */
public class DefaultToolProvider extends ToolProvider {
    @Override
    public BitmapFont getFont(String name) {
        return LoaderImp.getFont(name);
    }

    @Override
    public void hideToRecord(Actor actor) {
        actor.setVisible(false);
    }

    @Override
    public void unhideToRecord(Actor actor) {
        actor.setVisible(true);
    }
}
