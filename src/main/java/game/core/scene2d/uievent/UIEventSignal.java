/*
 * Holds listeners in the order they were added and calls each one synchronously when notifyEvent
 * runs; duplicates are not filtered.
 */
package game.core.scene2d.uievent;

import com.badlogic.gdx.utils.Array;

public class UIEventSignal {
	public Array<IEventListener> listeners = new Array<>();

	public void addListener(IEventListener listener) {
		listeners.add(listener);
	}

	public void notifyEvent(UIEvent event) {
		for (IEventListener listener : listeners) {
			listener.onEvent(event);
		}
	}
}
