package editor.action;

import editor.action.type.IAction;

/**
 * A named action of an ActionComponent.
 */
public class ActionData {
    /**
     * Name of the action; action holds its saved form.
     */
    public String name;
    public IAction action;
}
