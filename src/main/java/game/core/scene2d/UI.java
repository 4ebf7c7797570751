/*
 * Base popup: a dimming overlay sits behind a content group, and subclass actors are routed into
 * that group. show adds the popup to its parent, runs the show animation and calls reload. hide
 * hides the overlay at once and removes the popup after the hide animation. Listeners on
 * uiEventSignal hear SHOW or HIDE before either one starts.
 */
package game.core.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.uievent.UIEvent;
import game.core.scene2d.uievent.UIEventSignal;
import game.core.util.GUI;

public class UI extends GGroup {

	public Image overlay;
	public Group groupUI;

	/** Notifies listeners of UIEvent.SHOW and UIEvent.HIDE */
	public UIEventSignal uiEventSignal = new UIEventSignal();
	public String name = "";
	/**
	 * Default parent used by the no-argument constructor; it must be set before such a UI is
	 * built.
	 */
	static public GGroup uiGroup;
	Group uiParent;

	public UI() {
		this(uiGroup);
	}

	public UI(Group uiGroup) {
		this.uiParent = uiGroup;
		// The overlay is added before groupUI so it draws behind the content.
		addOverlay();
		super.addActor(groupUI = GActor.group().get());
		// load runs inside the constructor, so a subclass override runs before that subclass's own
		// field initializers.
		load();
	}

	@Override
	public void addActor(Actor actor) {
		// Subclass content goes into groupUI, which the animations act on; the overlay and groupUI
		// themselves use super.addActor.
		groupUI.addActor(actor);
	}

	public Action animationHide() {
		return Actions.run(() -> {
		});
	}

	public Action animationShow() {
		return Actions.run(() -> {
		});
	}

	public void hide() {
		uiEventSignal.notifyEvent(UIEvent.HIDE);

		overlay.setVisible(false);
		setTouchable(Touchable.disabled);

		// Removal is queued after the hide animation on groupUI, so the popup stays on stage until
		// that animation ends.
		SequenceAction s = Actions.sequence(animationHide(), Actions.run(() -> {
			remove();
		}));
		groupUI.addAction(s);

	}

	/** Đặt tên class UI, ko set thì là mặc định "" */
	public <T extends UI> T setUIName(String name) {
		this.name = name;
		// The cast is unchecked, so a wrong T fails only where the result is used.
		return (T)this;
	}

	public void setUIParent(Group uiParent) {
		this.uiParent = uiParent;
	}

	public void show() {
		uiEventSignal.notifyEvent(UIEvent.SHOW);

		clearActions();
		overlay.setVisible(true);
		uiParent.addActor(this);

		setTouchable(Touchable.enabled);
		// Clearing groupUI's actions cancels a hide still in progress, so its queued removal
		// cannot run after the popup is shown again.
		groupUI.clearActions();
		groupUI.addAction(animationShow());
		// A tiny act step applies the first frame of the show animation before the popup is drawn.
		act(0.00001f);
		reload();

	}

	final void addOverlay() {
		super.addActor(overlay = GActor.get(getOverlay()).visible(true).stretch().pos(0, 0).get());
	}

	public static Image getOverlay() {
		// Black, 80%-opaque image drawn from the default region and centered on the origin.
		Image overlay = new Image(GUI.getDefaultRegion());
		overlay.setColor(Color.BLACK);
		overlay.getColor().a = 0.8f;
		overlay.setPosition(0, 0, Align.center);
		return overlay;
	}

	/**
	 * Hook run once from the constructor; reload runs on each show.
	 */
	public void load() {

	}

	public void onBackButton() {

	}

	public void reload() {

	}

}
