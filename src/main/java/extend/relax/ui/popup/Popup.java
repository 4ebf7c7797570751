/*
 * Base popup: load finds this class's layout by its simple class name in the Popup scene file,
 * builds it, and wires an optional close button. show attaches the popup to the stage root before
 * the base show. The show and hide animations scale it with a bounce.
 */
package extend.relax.ui.popup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import editor.object.ActorParser;
import editor.sceneloader.Scene;

import game.core.init.GStage;
import game.core.scene2d.GActor;
import game.core.scene2d.UI;
import game.core.util.FileUtil;
import game.core.util.JsonUtil;

public class Popup extends UI {
	@Override
	public void load() {
		super.load();
		// A subclass gets its own layout only if the scene file holds an entry with its exact
		// simple class name.
		Actor ui = ActorParser.jsonToActor(getUIData(getClass().getSimpleName()));
		addActor(ui);
		ui.setVisible(true);
		Scene.instantiate(ui);

		btX = findActor("btX");
		if (btX != null) {
			GActor.get(btX).effBtn().addListener(() -> {
				hide();
			});
		}
	}

	static String getUIData(String name) {
		String textJson = FileUtil.readString("save/editor/scene/Popup.scene");
		JsonValue json = JsonUtil.jsonReader.parse(textJson);
		// Entries sit under dataArray[1][1], and an entry matches when the name of its first
		// dataArray item equals name. The file is read and parsed on every call, and an empty
		// string is returned when nothing matches.
		JsonValue sceneRoot = json.get("dataArray").get(1).get(1);
		for (int i = 0; i < sceneRoot.size; i++) {
			if (sceneRoot.get(i).get("dataArray").get(0).get("name").asString().equals(name))
				return sceneRoot.get(i).toJson(JsonWriter.OutputType.json);
		}
		return "";
	}

	Actor btX;

	public static Popup showPopup() {
		Popup p = new Popup();
		p.show();
		return p;
	}

	@Override
	public void show() {
		GStage.get().getStage().getRoot().addActor(this);
		super.show();
	}

	@Override
	public Action animationHide() {
		return Actions.scaleTo(0, 0, 0.3f, Interpolation.bounceOut);
	}

	@Override
	public Action animationShow() {
		return Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut));
	}

	public Popup title(String text) {
		return this;
	}

	public Popup desc(String text) {
		((Label) findActor("lbDesc")).setText(text);
		return this;
	}

	public Popup bt1(String text, Runnable run) {
		return this;
	}

	public Popup bt2(String text, Runnable run) {
		return this;
	}
}
