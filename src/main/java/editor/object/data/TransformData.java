package editor.object.data;

/**
 * Whether a group applies its transform to its children when drawn.
 */
public class TransformData implements IData {
    /**
     * toData writes this entry only for transform groups other than GGroup.
     */
    public boolean transform = true;
}
