package extend.eventsystem;

/**
 * What a listener is told: the type, and the data the sender attached, if any.
 */
public class Event {
    public EventType type;
    /**
     * Null when sent through dispatch(type) without data.
     */
    public Object data;

    public Event(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
