/*
 * The same rebuild-on-replay pattern as the other move games: the stored "grGame" data is parsed
 * into "grView" each replay. The difference is that movingGame is called here with 200 and true.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Ring extends ToptopGame {

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	String grGameData;
	Group grView;

	@Override
	public void replay() {
		super.replay();
		setTime();

		// Clearing grView before adding keeps a single layout copy per replay.
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		ToptopUtils.movingGame(this, 200, true);
	}

}
