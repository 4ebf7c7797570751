/*
 * Button made of a background image and a label centered on it; the group takes the image's size
 * and the label is fitted to the image width minus 70.
 */
package game.core.scene2d;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.core.util.GUI;

public class GTextButton extends GGroup {

	public Image bg_img;
	public Label title_label;

	public GTextButton(Image bg_img, Label title_label) {
		this.bg_img = bg_img;
		addActor(bg_img);
		bg_img.setPosition(0, 0, Align.center);
		this.title_label = title_label;
		addActor(title_label);
		// The label gets 70 units less width than the background, so fitting shrinks the text to
		// leave side margins.
		title_label.setSize(bg_img.getWidth() - 70, bg_img.getHeight());
		GUI.fitLabel(title_label, 1);
		title_label.setPosition(0, 0, Align.center);
		title_label.setTouchable(Touchable.disabled);
		setSize(bg_img.getWidth(), bg_img.getHeight());

		GActor.get(bg_img).centerAt(this);
		// Centering and fitting run again after the group has been sized to the background.
		GActor.get(title_label).centerAt(this).fitLabel(1);
	}

}
