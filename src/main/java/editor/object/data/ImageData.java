package editor.object.data;

/**
 * An image; texture is the name given to LoaderImp.getTextureRegion.
 */
public class ImageData implements IData {
    /**
     * Written back from the drawable name, the atlas region or a matching texture.
     */
    public String texture;
}
