/*
 * TextField subclass with the two constructors of its parent and no behavior of its own.
 */
package game.core.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public class GTextField extends TextField {

	public GTextField(String text, Skin skin) {
		super(text, skin);
	}

	public GTextField(String text, TextFieldStyle style) {
		super(text, style);
	}

}
