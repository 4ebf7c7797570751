package editor.object.data;

/**
 * A label; font is the name given to LoaderImp.getFont, align an Align bit mask.
 */
public class LabelData implements IData {
    public String text = "";
    public String font;
    /**
     * 1 is Align.center; passed to Label.setAlignment.
     */
    public int align = 1;
    public boolean wrap;
}
