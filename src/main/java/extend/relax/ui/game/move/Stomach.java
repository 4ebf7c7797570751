/*
 * A cutting game. replay rebuilds the layout and calls the local movingGame, which shuttles the
 * "move" cutter between the first two "pos" markers at 200 px/s. Tapping "touch" drives the
 * wobbling cutter for two seconds across to the "target" line. endMove then splits the "piece"
 * image at the cutter's height into two images. The lower part drops to "piecePos". If its top
 * lands within 30 px of the boy's bottom, the boy walks into the "wc" and the face pops up before
 * win; otherwise the game is lost.
 */
package extend.relax.ui.game.move;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

import animation.FrameAction;

public class Stomach extends ToptopGame {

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

		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		movingGame(this, 200, false);

		Actor face = findActor("face");
		// The face stays hidden until the success sequence in endMove scales it in.
		face.setVisible(false);

	}

	void endMove() {
		Image piece = findActor("piece");
		Image piecePos = findActor("piecePos");

		float moveHeight = findActor("move").getY(Align.center);
		// h is the distance from the piece's top down to the cut line. Region rows count downward,
		// so rg1 (rows 0 to h) is the upper part and rg2 the rest. Example: top 500 and cutter 380
		// give h 120.
		int h = (int) (piece.getY(Align.top) - moveHeight);

		TextureRegion rg = ((TextureRegionDrawable) piece.getDrawable()).getRegion();
		TextureRegion rg1 = new TextureRegion(rg, 0, 0, rg.getRegionWidth(), h);
		TextureRegion rg2 = new TextureRegion(rg, 0, h, rg.getRegionWidth(), rg.getRegionHeight() - h);

		Actor boy = findActor("boy");

		// The upper part stays where it is, with its bottom on the cut line.
		GActor.img(rg1).parent(piece.getParent()).x(piece.getX(), Align.left).y(moveHeight,
				Align.bottom);

		Actor p2 = GActor.img(rg2).parent(piece.getParent()).get();

		Actor wc = findActor("wc");

		GSound.playEffect("stomach_drophit");
		// The lower part starts with its top on the cut line and then slides over 0.5s until its
		// bottom centre is at piecePos.
		GActor.get(p2).origin(Align.bottom).x(piece.getX(), Align.left).y(moveHeight, Align.top)
				.action(sequence(moveToAligned(piecePos.getX(Align.bottom), piecePos.getY(Align.bottom), Align.bottom, .5f),
						run(() -> {

							// in is decided once, when the drop ends: a 20 px gap counts as
							// inside, 30 px does not.
							boolean in = Math.abs(p2.getY(Align.top) - boy.getY(Align.bottom)) < 30;
							boy.addAction(new FrameAction().frames("stomach_char_", 0, 2).duration(.1f)
									.playMode(Animation.PlayMode.LOOP));
							// The boy walks until his left edge meets piecePos's right edge, with
							// the walking frames looping throughout.
							boy.addAction(sequence(
									moveToAligned(piecePos.getX(Align.right), boy.getY(Align.center), Align.left,
											.3f),
									run(() -> {
										if (in) {
											boy.addAction(sequence(
													moveToAligned(wc.getX(Align.center), boy.getY(Align.center),
															Align.center, 1),
													run(() -> {
														GActor.get(wc).drawableResize("stomach_16_WC public_open door",
																Align.left);
													}), Actions.delay(.3f), fadeOut(.3f), run(() -> {
														GActor.get(wc).drawableResize("stomach_12_WC public_close door",
																Align.left);
													}), Actions.delay(.5f), run(() -> {
														Actor face = findActor("face");
														face.toFront();
														GActor.get(face).scl(0).visible(true);
														face.addAction(Actions.scaleTo(1, 1, .3f, Interpolation.bounceOut));
													}), Actions.delay(.4f), run(() -> {
														win();
													})));

										} else {
											// clearActions also stops the looping walk frames
											// before lose.
											boy.clearActions();
											lose();
										}
									})
							));

						})));

		// The source image is removed at once, leaving only the two split images.
		piece.remove();
	}

	void movingGame(ToptopGame srcGame, float speed, boolean auto) {
		// An exception from a missing actor is swallowed here. The game then has no shuttling
		// cutter and no tap handler.
		try {
			final Group grGame = srcGame.findActor("grGame");
			final Actor move = grGame.findActor("move");
			final Group grMove = grGame.findActor("grMove");
			final Group pos = grMove.findActor("pos");

			// Every pos child is collected, but only the first two are used. One cycle runs p1 to
			// p2 and back, each leg taking distance divided by speed, e.g. 400 px at 200 px/s is
			// 2s.
			Array<Vector2> a = new Array();
			for (Actor child : pos.getChildren()) {
				a.add(GUI.actorPos(child));
			}

			Vector2 p1 = a.first();
			GActor.get(move).pos(p1);

			ParallelAction seq = sequence();
			Vector2 p2 = a.get(1);
			float t = p2.dst(p1) / speed;
			seq.addAction(moveToAligned(p2.x, p2.y, Align.center, t));
			seq.addAction(moveToAligned(p1.x, p1.y, Align.center, t));

			move.addAction(forever(seq));

			Actor target = grMove.findActor("target");
			grMove.setVisible(false);

			Actor touch = srcGame.findActor("touch");
			GActor.get(touch).visible(true).addListener(new ClickListener() {

				void finishCutting(Actor move) {
					endMove();
					// This clear also ends the forever wobble that was added next to the cut move.
					move.clearActions();
					GSound.stopEffect("stomach_cutting_loop");
				}

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					touch.setVisible(false);
					move.clearActions();
					ParallelAction seq = sequence();
					// A shuttle with under 30 px of vertical difference counts as horizontal. In
					// that case the cut keeps the current x and travels to target's y; otherwise
					// it keeps the current y.
					boolean horizontal = Math.abs(p1.y - p2.y) < 30;
					Vector2 des = GUI.actorPos(target);
					if (horizontal) {
						des.x = move.getX(Align.center);
					} else {
						des.y = move.getY(Align.center);
					}

					GSound.playEffect("stomach_cutting_loop", true);
					seq.addAction(moveToAligned(des.x, des.y, Align.center, 2));
					seq.addAction(run(() -> {
						finishCutting(move);
					}));
					move.addAction(seq);
					move.addAction(forever(sequence(Actions.rotateBy(+30, .1f), Actions.rotateBy(-30, .1f))));
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		} catch (Exception e) {
		}
	}

}
