/*
 * A one-stroke puzzle. The name of each level's first "paths" child spells the route as digits,
 * each digit naming a dot. loadLevel draws a grey line for each consecutive pair and records it in
 * mapConnect under both dots. While a touch is held, entering a dot that joins the last dot by an
 * unused line adds it to the path and turns that line green. Greening as many lines as were drawn
 * wins. Releasing the touch earlier greys the path's lines and clears it.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import editor.object.ActorParser;
import game.core.util.Debug;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class ConnectDot extends ToptopGame {
	Group grView, levels, dots;
	/**
	 * currentPaths holds the dots in the order they were reached, and currentLines holds the lines
	 * already turned green in this stroke.
	 */
	Array<Actor> currentPaths = new Array<>(), currentLines = new Array<>();
	/**
	 * Maps a dot to its neighbours, each neighbour mapped to the line between them; a line is
	 * stored under both of its ends.
	 */
	ObjectMap<Actor, ObjectMap<Actor, Actor>> mapConnect = new ObjectMap<>();
	Array<Actor> lines = new Array<>();

	//xóa cũ
	private void resetDots() {
		for (Actor line : currentLines) {
			GActor.get(line).drawable("connectdot_line_grey");
		}
		currentLines.clear();
		currentPaths.clear();
	}

	/**
	 * The inner map is made the first time a dot gets a neighbour.
	 */
	void addConnection(Actor a, Actor b, Actor line) {
		if (!mapConnect.containsKey(a)) {
			mapConnect.put(a, new ObjectMap<>());
		}

		mapConnect.get(a).put(b, line);
	}

	void connect(Actor dot) {
		currentPaths.add(dot);
		if (currentPaths.size >= 2) {
			// After the add, the second-last entry is the previous dot, so this finds the line
			// just crossed; canConnect has already checked that it exists.
			Actor branches = mapConnect.get(dot).get(currentPaths.get(currentPaths.size-2));
			GActor.get(branches).drawable("connectdot_line_green");
			currentLines.add(branches);
			GSound.playEffect("connectdot_boxconnect_node");
		}
	}

	boolean canConnect(Actor btn) {
		// The first dot of a stroke can be any dot.
		if (currentPaths.size == 0)
			return true;
		return canConnect(btn, currentPaths.peek());
	}

	boolean canConnect(Actor btn, Actor targetBtn) {
		if (btn == targetBtn)
			return false;
		// A dot with no entry in mapConnect gives null from the outer get, and the exception this
		// causes is taken as "cannot connect".
		try {
			Actor branches = mapConnect.get(btn).get(targetBtn);
			// Compared by identity; a line already green is refused, so going straight back along
			// A-B after drawing it does nothing.
			if (branches != null && !currentLines.contains(branches, true))
				return true;
		}catch (Exception e) {}
		return false;
	}

	private void loadLevel(int level) {
		grView.clearChildren();
		// The level is cloned, so the template under levels stays untouched for the next replay.
		Group g = (Group) ActorParser.cloneActor(levels.getChild(level));
		grView.addActor(g);
		dots = g.findActor("dots");
		resetDots();

		// The lines go into their own group, which is sent to the back so that the lines draw
		// under the dots.
		Group grB = GActor.group().parent(grView).get();
		grB.toBack();

		Group paths = g.findActor("paths");
		String path = paths.getChild(0).getName();
		mapConnect.clear();
		lines.clear();
		// For the path "0120" this runs three times, for the pairs 0-1, 1-2 and 2-0; each
		// character is read as a single digit, naming a dot "0" to "9".
		for (int i = 0; i < path.length() - 1; i++) {
			Actor start = dots.findActor("" + Integer.parseInt("" + path.charAt(i)));
			Actor end = dots.findActor("" + Integer.parseInt("" + path.charAt(i + 1)));

			Actor branches = GActor.img("connectdot_line_grey").parent(grB).get();
			// vec runs from the start dot to the end dot in stage space. The line gets vec's
			// length as its height, is pinned by its bottom to the start dot's centre, and is
			// turned by vec's angle to the Y axis so that it points at the end dot.
			Vector2 vec = GUI.actorStagePos(end).sub(GUI.actorStagePos(start));
			branches.setHeight(vec.len());
			GActor.get(branches).origin(Align.bottom).pos(start, Align.center, Align.bottom).rotate(vec.angleDeg(Vector2.Y));
			lines.add(branches);
			addConnection(start, end, branches);
			addConnection(end, start, branches);
		}

		Array<Actor> dotArray = dots.getChildren();
		// A one-element array lets every dot's listener read and change the same "touch held"
		// flag.
		boolean[] mouseDown = {false};
		for (Actor dot : dotArray) {
			dot.addListener(new ClickListener() {

				@Override
				public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
					super.enter(event, x, y, pointer, fromActor);

					if (!mouseDown[0])
						return;

					if (canConnect(dot)) {
						connect(dot);
						Debug.Log(currentLines.size + "/" + lines.size);
						// Wins when the count of green lines matches the count of lines drawn for
						// the level.
						if (currentLines.size == lines.size) {
							win();
						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					mouseDown[0] = true;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					// After a win the finished path stays green; otherwise releasing starts the
					// stroke over.
					if (!end)
						resetDots();
					mouseDown[0] = false;
				}
			});
		}
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		levels = findActor("levels");
		grView = findActor("grView");
		levels.remove();
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		loadLevel(0);
	}
}
