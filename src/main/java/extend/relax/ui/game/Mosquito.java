/*
 * Runs a tap-the-mosquito round. The mosquito group hops endlessly between random points. Each
 * touch on the touch actor is tested against a hit box that follows the group. Twenty hits win,
 * which swaps the live animation for the dead image and stops the hopping.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.utils.SkeletonActor;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class Mosquito extends ToptopGame {

	Group grMosquito;
	SkeletonActor spine;
	Rectangle rect;
	int countSmash;
	int countSmashWin = 20;

	private void smash(float x, float y) {
		// The hit box is sized from the bound actor and re-centred on the group's position at each
		// touch.
		rect.setCenter(grMosquito.getX(), grMosquito.getY());
		if (rect.contains(x, y)) {
			countSmash++;
			// Using == makes the win fire once, on exactly the twentieth hit.
			if (countSmash == countSmashWin) {
				GSound.playEffect("mosquito_die");
				win();
			}
		}
	}

	@SuppressWarnings("SuspiciousNameCombination")
	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grMosquito = findActor("grMosquito");
		spine = grMosquito.findActor("mosquito");
		Actor bound = grMosquito.findActor("bound");
		rect = new Rectangle();
		rect.setSize(bound.getWidth(), bound.getHeight());
		bound.remove();

		Actor touch = findActor("touch");
		GActor.get(touch).visible(true).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				smash(event.getStageX(), event.getStageY());
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	void moveMosquito() {
		float x = MathUtils.random(-300, 300);
		float y = MathUtils.random(-500, 500);
		Vector2 target = new Vector2(x, y);
		float speed = 200;
		// time applies to each half of the trip. From (0,0) to (300,400) the distance is 500, so
		// each half takes 2.5 s and the whole hop takes 5 s plus the 0.1 s pause.
		float time = target.dst(grMosquito.getX(), grMosquito.getY()) / speed;
		Vector2 mid = new Vector2((target.x + grMosquito.getX()) / 2, (target.y + grMosquito.getY()) / 2);
		// Clearing first keeps only one hop loop running when replay calls this again.
		grMosquito.clearActions();
		// The final run step calls this method again, so the loop continues until win clears the
		// actions.
		grMosquito.addAction(Actions.sequence(
				Actions.moveTo(mid.x, mid.y, time, Interpolation.bounceOut),
				Actions.moveTo(target.x, target.y, time, Interpolation.bounceIn),
				Actions.delay(.1f),
				Actions.run(() -> moveMosquito()))
		);
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		countSmash = 0;
		grMosquito.findActor("dead").setVisible(false);
		spine.setVisible(true);
		moveMosquito();
	}

	@Override
	public void win() {
		super.win();
		spine.setVisible(false);
		grMosquito.findActor("dead").setVisible(true);
		grMosquito.clearActions();
	}
}
