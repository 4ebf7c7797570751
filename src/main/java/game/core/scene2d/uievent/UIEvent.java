/*
 * Events a UI reports to its listeners when it shows or hides.
 */
package game.core.scene2d.uievent;

public enum UIEvent {
	SHOW, HIDE
}
