/*
 * Keeps screen class names in order from least to most recent; re-adding a name moves it to the
 * end, so each name appears once.
 */
package extend.save;

import com.badlogic.gdx.utils.Array;

import extend.relax.ui.LoadableUI;

public class FavoriteGame {

    public Array<String>
        games       = new Array<>();

    public void addGame(LoadableUI ui) {
        String str = ui.getClass().getSimpleName();

        if(games.contains(str, false))
            games.removeValue(str, false);

        games.add(str);
    }
}
