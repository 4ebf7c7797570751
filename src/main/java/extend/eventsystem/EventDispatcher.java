package extend.eventsystem;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Tells the listeners of a type, at once and in the order they registered.
 */
public class EventDispatcher {
    /**
     * Static and shared program-wide; emptied lists stay in the map.
     */
    static ObjectMap<EventType, Array<EventListener>> listeners = new ObjectMap<>();

    public static void register(EventListener listener, EventType... types) {
        for (EventType type : types) addListener(listener, type);
    }

    public static void addListener(EventListener listener, EventType type) {
        Array<EventListener> list = listeners.get(type);
        if (list == null) listeners.put(type, list = new Array<>());
        // Identity check, so a listener added twice for one type is told once.
        if (!list.contains(listener, true)) list.add(listener);
    }

    public static void unregister(EventListener listener) {
        // Removes the listener from every type.
        for (Array<EventListener> list : listeners.values()) list.removeValue(listener, true);
    }

    public static void dispatch(EventType type) {
        dispatch(type, null);
    }

    /**
     * Listeners are read from a copy, so they may unregister while being told.
     */
    public static void dispatch(EventType type, Object data) {
        Array<EventListener> list = listeners.get(type);
        if (list == null) return;
        Event event = new Event(type, data);
        // A new Event per dispatch; listeners added while dispatching are not told this time.
        for (EventListener listener : new Array<>(list)) listener.onNotify(event);
    }
}
