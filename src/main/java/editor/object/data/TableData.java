package editor.object.data;

/**
 * A table whose children are laid out in rows of the given number of columns.
 */
public class TableData extends GroupData {
    /**
     * Values below 1 are read as 1 when breaking rows.
     */
    public int columns = 1;
    public float space;
}
