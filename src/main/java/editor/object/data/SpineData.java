package editor.object.data;

/**
 * A spine actor; skeleton is the name given to LoaderImp.getSkeletonData.
 */
public class SpineData implements IData {
    public String skeleton;
    public String animation;
    /**
     * Passed with skeleton and animation to GSpine.create.
     */
    public boolean loop = true;
}
