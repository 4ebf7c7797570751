/*
 * Callback that receives each UIEvent sent by a UIEventSignal.
 */
package game.core.scene2d.uievent;

public interface IEventListener {
	void onEvent(UIEvent type);
}
