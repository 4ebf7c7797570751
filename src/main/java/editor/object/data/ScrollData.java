package editor.object.data;

/**
 * A scroll pane; its content is set by the code that looks it up.
 */
public class ScrollData implements IData {
}
