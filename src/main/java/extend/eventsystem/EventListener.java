/*
 * Receives the events of each type it was registered for with EventDispatcher.
 */
package extend.eventsystem;

public interface EventListener {
    void onNotify(Event event);
}
