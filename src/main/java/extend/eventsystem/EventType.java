/*
 * Kinds of events passed to EventDispatcher; MenuUI dispatches MENU_SHOW when shown.
 */
package extend.eventsystem;

public enum EventType {
    END_GAME,
    MENU_SHOW,
    LANGUAGE_CHANGED,
    SETTING_CHANGED,
    ASSET_DOWNLOAD
}
