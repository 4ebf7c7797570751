/*
 * Static helpers shared by the mini-games. One group of helpers tests and animates a knot by fixed
 * child order, and two others crop an image into a progress bar from one edge. movingGame builds
 * the bouncing-piece level from named actors and hands tap handling to DragSnapListener.
 */
package extend.relax.ui.toptop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import game.core.scene2d.GActor;
import game.core.util.GUI;

public class ToptopUtils {
	public static Color GRAY_COLOR = GUI.newColor("4F4949FF");

	/**
	 * Relies on fixed child order in the group; the check passes when child 2 lies horizontally
	 * within child 1, using left and right edges.
	 */
	public static boolean checkKnot(Group g) {
		Actor bg = g.getChild(2);
		Actor move = g.getChild(1);
		return bg.getX() >= move.getX() && bg.getX(Align.right) <= move.getX(Align.right);
	}

	/**
	 * Fills the caller's rectangle with the actor's size centred on its stage position and returns
	 * that same rectangle.
	 */
	public static Rectangle getRect(Actor a, Rectangle rect) {
		rect.setSize(a.getWidth(), a.getHeight()).setCenter(GUI.actorStagePos(a));
		return rect;
	}

	/**
	 * Places the knot (child 2) at a random x within child 0's horizontal span and starts it in a
	 * random direction. It then moves speed units every frame, not scaled by delta. The turn limit
	 * is half of child 0's width minus 10, e.g. 140 for a width of 300.
	 */
	public static void moveKnot(Group g, float speed) {
		Actor bg = g.getChild(0);
		Actor knot = g.getChild(2);
		GActor.get(knot).clearAction().x(MathUtils.random(bg.getX(), bg.getX(Align.right))).action(new Action() {
			float movedX = speed * ((MathUtils.randomBoolean() ? 1 : -1));
			float maxMoveX = (bg.getWidth() / 2 - 10);

			@Override
			public boolean act(float delta) {
				// reverse direction once the knot passes the allowed range on its current side
				if (movedX * knot.getX() > 0 && Math.abs(knot.getX(Align.center)) > maxMoveX) {
					movedX *= -1;
				}
				knot.moveBy(movedX, 0);
				return false;
			}
		});
	}

	/**
	 * This speed is used by the one-argument movingGame, which runs with animate off.
	 */
	public static final float DEFAULT_SPEED = 200;

	public static void movingGame(ToptopGame game) {
		movingGame(game, DEFAULT_SPEED, false);
	}

	/**
	 * Keeps the image's top centre fixed and sets its height to fillTex's region height times
	 * process clamped to 0..1. The source region keeps the current x and width but takes its y
	 * from fillTex, e.g. a height of 200 at 0.25 gives 50.
	 */
	public static void setProgressHeightReverse(Image img, float process, TextureRegion fillTex) {
		process = MathUtils.clamp(process, 0, 1);
		float width = img.getWidth();
		Vector2 pos = new Vector2().set(img.getX(Align.center), img.getY(Align.top));
		TextureRegionDrawable trd = (TextureRegionDrawable) img.getDrawable();
		TextureRegion region = trd.getRegion();
		Texture texture = region.getTexture();
		int drawHeight = (int) (fillTex.getRegionHeight() * process);

		TextureRegion nregion = new TextureRegion(texture, region.getRegionX(), fillTex.getRegionY(), region.getRegionWidth(),
				drawHeight);
		img.setDrawable(new TextureRegionDrawable(nregion));
		img.setSize(width, drawHeight);
		img.setPosition(pos.x, pos.y, Align.top);
	}

	/**
	 * Shows the rightmost maxProgress times value pixels of the current region, clamped to 0..1,
	 * with the right edge anchored. For example, 400 at 0.5 takes 200 pixels ending at the
	 * region's right edge, so that edge stays the same across repeated calls.
	 */
	public static void setProgressReverse(Image progress, float value, float maxProgress) {
		value = MathUtils.clamp(value, 0, 1);
		float height = progress.getHeight();
		Vector2 pos = new Vector2().set(progress.getX(Align.right), progress.getY(Align.center));
		TextureRegionDrawable trd = (TextureRegionDrawable) progress.getDrawable();
		TextureRegion region = trd.getRegion();
		Texture texture = region.getTexture();
		maxProgress *= value;
		int x = (int) maxProgress;
		TextureRegion nregion = new TextureRegion(texture, region.getRegionX() + region.getRegionWidth() - x,
				region.getRegionY(), x, region.getRegionHeight());
		progress.setDrawable(new TextureRegionDrawable(nregion));
		progress.setSize(maxProgress, height);
		progress.setPosition(pos.x, pos.y, Align.right);
	}

	public static void movingGame(final ToptopGame game, final float speed, boolean animate) {
		// Expects grGame to hold move and grMove, grMove to hold pos, target and win, and the
		// screen to hold touch. Any exception ends setup quietly, possibly after only part of it
		// has run.
		try {
			final Group gameGroup = game.findActor("grGame");
			final Actor move = gameGroup.findActor("move");

			Group grMove = gameGroup.findActor("grMove");
			Group pos = grMove.findActor("pos");

			Array<Vector2> posList = new Array<Vector2>();
			for (Actor a : pos.getChildren())
				posList.add(GUI.actorPos(a));

			// Only the first two markers are used: move bounces forever between them at speed
			// units per second.
			Vector2 startPos = posList.first();
			GActor.get(move).pos(startPos);
			// Actions.sequence returns a SequenceAction, so the two moves run one after the other,
			// e.g. markers 400 apart at speed 200 take 2 s each way.
			ParallelAction pa = Actions.sequence();
			Vector2 pos1 = posList.get(1);
			float duration = pos1.dst(startPos) / speed;
			pa.addAction(Actions.moveToAligned(pos1.x, pos1.y, Align.center, duration));
			pa.addAction(Actions.moveToAligned(startPos.x, startPos.y, Align.center, duration));
			move.addAction(Actions.forever(pa));

			final Actor target = grMove.findActor("target");

			// grMove is hidden, and its children serve only for their positions and bounds.
			grMove.setVisible(false);
			final Actor win = grMove.findActor("win");
			final Actor touch = game.findActor("touch");
			GActor.get(touch).visible(true).addListener(new DragSnapListener(touch, move, startPos, pos1, target, speed, win, game,
					gameGroup, animate));
		} catch (Exception e) {}
	}
}
