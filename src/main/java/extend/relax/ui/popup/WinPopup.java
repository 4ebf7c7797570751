package extend.relax.ui.popup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;

import game.core.scene2d.GActor;

public class WinPopup extends Popup {
	@Override
	public void load() {
		super.load();
		findActor("lbLevel").setVisible(false);
		findActor("lbScoreText").setVisible(false);
		findActor("lbScore").setVisible(false);

		GActor
			.get(findActor("ribbon"))
			.action(
				Actions.sequence(
					Actions.scaleTo(0, 1, 0),
					Actions.delay(0.3f),
					Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut)
				)
			);
	}

	public void setStar (int starCount) {
		Group stars = findActor("stars");
		// starCount must not exceed the number of star slots; each clone is added on top of its
		// slot, in the slots' own group, and appears 0.2 seconds after the previous one.
		for (int i = 0; i < starCount; i += 1) {
			GActor.get(ActorParser.cloneActor(stars.getChild(i)))
				.parent(stars)
				.drawable("05_Star")
				.scl(0)
				.action(Actions.sequence(Actions.delay(1f + i * 0.2f), Actions.scaleTo(1, 1, 0.3f)))
			.get();
		}
	}
}
