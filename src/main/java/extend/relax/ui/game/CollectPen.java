/*
 * A catch game in which pens of five colours drop at random into grPen while the player drags the
 * cup sideways through the "touch" actor. Each pen carries its own per-frame action that tests its
 * bounds against the cup's bounds. Catching a pen of index 0 adds to the count and swaps in the
 * "collectpen_cup_N" image. Catching any other pen greys the cup and that pen and loses. Reaching
 * winCount wins, and replay resets the timer to 60, the count and the pens.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;


public class CollectPen extends ToptopGame {
	Actor cup;
	int count;
	Group grPen;
	int winCount = 10;
	String[] penTextures = {"green", "cyan", "purple", "red", "yellow"};
	Label lbDesc;

	private void setCount(int count) {
		this.count = count;
		// The cup's bottom centre is saved before the image is swapped, so the resized cup stays
		// standing on the same spot instead of growing from its old corner.
		Vector2 vector2 = new Vector2(cup.getX(Align.center), cup.getY(Align.bottom));
		GActor.get(cup)
			.drawableResize("collectpen_cup_" + this.count)
			.pos(vector2.x, vector2.y, Align.bottom);
		if (this.count == winCount) {
			win();
		}
		// Shows the pens still needed; for example, winCount 10 and count 3 gives "Collect green
		// pens: 7".
		lbDesc.setText("Collect green pens: " + (winCount - this.count));
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		cup = findActor("cup");
		grPen = findActor("grPen");
		lbDesc = findActor("lbDesc");
		GActor.get(findActor("touch")).visible(true).addListener(new ClickListener() {
			Vector2 move = new Vector2();
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// move keeps the offset from the cup's centre to the touch point, so a drag moves
				// the cup by the finger's travel instead of snapping its centre under the finger.
				move.set(event.getStageX(), event.getStageY());
				move.sub(cup.getX(Align.center), cup.getY(Align.center));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				// If the touch was 50 right of the centre and the finger is now at 500, the centre
				// goes to 450, which is clamped to 360.
				float clamp = MathUtils.clamp(event.getStageX() - move.x, -360, 360);
				cup.setX(clamp, Align.center);
			}
		}).get();
		// Runs forever on grPen, spawning one pen every half second; the end check only stops new
		// pens, not the loop.
		grPen.addAction(Actions.forever(Actions.sequence(Actions.delay(0.5f), Actions.run(() -> {
			if (end) return;
			randomPen();
		}))));
	}

	Actor randomPen() {
		// Each of the five colours is equally likely, so about one pen in five is the scoring
		// colour; the index is also stored as the actor's name.
		int index = MathUtils.random(0, penTextures.length-1);
		// A pen starts at a random x in -300..300 at y 800, falls 1300 in one second and then
		// removes itself.
		Actor penActor = GActor.img("collectpen_pen_" + penTextures[index]).name(index +"")
			.parent(grPen).pos(MathUtils.random(-300, 300), 800)
			.action(Actions.sequence(Actions.moveBy(0, -1300, 1), Actions.removeActor()))
			.get();
		GActor.get(penActor).action(new Action() {
			@Override
			public boolean act(float delta) {
				// The shared scratch rectangles are refilled from scratch on every frame, so no
				// earlier value is relied on.
				Rectangle p1 = Rectangle.tmp;
				Rectangle p2 = Rectangle.tmp2;
				p1.set(penActor.getX(), penActor.getY(), penActor.getWidth(), penActor.getHeight());
				p2.set(cup.getX(), cup.getY(), cup.getWidth(), cup.getHeight());
				if (!end) {
					if (p1.overlaps(p2)) {
						if (index == 0) {//if good pen
							GSound.playEffect("collectpen_collect");
							setCount(count + 1);
							penActor.remove();
						}
						else {
							cup.setColor(ToptopUtils.GRAY_COLOR);
							penActor.setColor(ToptopUtils.GRAY_COLOR);
							// Clearing the pen's actions stops its fall and its removal, so the
							// losing pen stays where it hit the cup.
							penActor.clearActions();
							lose();
						}
						// Returning true ends this check, so a pen scores or loses at most once;
						// false keeps it checking on the next frame.
						return true;
					}
				}
				return false;
			}
		}).get();
		return penActor;
	}

	@Override
	public void replay() {
		super.replay();
		setTime(60);
		// setCount(0) also puts back the "collectpen_cup_0" image and resets the label.
		setCount(0);
		// Removes the pens still falling, and their actions go with them.
		grPen.clearChildren();
		cup.setColor(Color.WHITE);
	}
}
