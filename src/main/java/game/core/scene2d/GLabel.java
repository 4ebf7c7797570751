/*
 * Label whose font scale follows its actor scale and which refits its text after each change; the
 * single-argument setFontScale keeps the font scale at 0.1 or more.
 */
package game.core.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.core.util.GUI;

public class GLabel extends Label {

	public GLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	@Override
	public void setFontScale(float fontScale) {
		super.setFontScale(Math.max(0.1f, fontScale));
	}

	@Override
	public void setScale(float scaleXY) {
		super.setScale(scaleXY);
		// Scale changes are mirrored into the font scale through the two-argument setter, which
		// does not pass through the 0.1 floor below.
		setFontScale(scaleXY, scaleXY);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		setFontScale(scaleX, scaleY);
	}

	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		setFontScaleX(scaleX);
	}

	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		setFontScaleY(scaleY);
	}

	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		// A Float stored under the "fit" key makes each new text refit with that value; with
		// nothing stored the text stays as set.
		Float fitWidth = (Float) GActor.getUserObject(this, "fit");
		if (fitWidth != null) {
			GUI.fitLabel(this, fitWidth);
		}
	}

}
