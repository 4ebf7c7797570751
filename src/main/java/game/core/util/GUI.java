/*
 * Static helpers for scene2d actors and texture regions. They move an actor between groups without
 * a visible jump, shrink a label's font to fit, crop a region to show a progress fraction, and
 * swap an Image's region while keeping its anchor point in place. Several methods use the static
 * tmpVec as scratch space, so a vector held across one of these calls can be overwritten by the
 * next, and calls should not overlap. The white default region is built when the class loads, so
 * the class must first be used after the graphics context exists.
 */
package game.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.core.load.LoaderImp;

public class GUI {
    /**
     * Scratch vector shared by addActorNotChangePosition, setProgress, setProgressHeight and the
     * five-argument setRegion; what it holds is valid only until the next of these calls.
     */
    static Vector2 tmpVec = new Vector2();

    /**
     * The actor's centre in its parent's coordinates, as a new vector.
     */
    public static Vector2 actorPos(Actor actor) {
        return new Vector2(actor.getX(Align.center), actor.getY(Align.center));
    }

    /**
     * Maps the actor's own centre (half width, half height in local space) into stage coordinates,
     * so the actor's and its ancestors' transforms are applied. The result is in stage space,
     * whereas actorPos gives parent space.
     */
    public static Vector2 actorStagePos
            (Actor actor){
        return actor.localToStageCoordinates
                (new Vector2().set(actor.getWidth()/2,actor.getHeight()/2));
    }

    /**
     * Moves child into target and keeps its centre at the same place on screen. The centre is read
     * in stage space before addActor, because changing the parent changes what local coordinates
     * mean. It is then converted into the new parent's space and applied with centre alignment.
     * stageToLocalCoordinates rewrites the passed vector in place, which here is tmpVec.
     */
    public static void addActorNotChangePosition
            (Actor child, Group target) {
        Vector2 stagePos = child.localToStageCoordinates(tmpVec.set(child.getWidth()/2,child.getHeight()/2));

        target.addActor(child);
        Vector2 posInTarget = child.getParent().stageToLocalCoordinates(stagePos);
        child.setPosition(posInTarget.x, posInTarget.y, Align.center);
    }
    /**
     * A 20x20 solid white region, so a colour tint on it shows as exactly that colour; it is
     * created during class initialisation.
     */
    private static TextureRegion default_region = GUI.createRegion(20,20);

    /**
     * The Pixmap is freed once its pixels are uploaded into the Texture; the Texture is not
     * disposed here and stays in use by the returned region.
     */
    static TextureRegion createRegion(int width,int height){
        Pixmap pix = new Pixmap(width,height, Pixmap.Format.RGBA8888);
        pix.setColor(Color.WHITE);
        pix.fillRectangle(0,0,width,height);
        Texture tex = new Texture(pix);
        pix.dispose();
        return new TextureRegion(tex);
    }

    /**
     * Applies scale, then shrinks it by width/prefWidth if the text at that scale is wider than
     * the label. Example: scale 1, width 100, prefWidth 150 gives 1*100/150 ≈ 0.667. This only
     * ever shrinks; a label that is already wide enough keeps the given scale.
     */
    public static void fitLabel(Label label,float scale){
        label.setFontScale(scale);
        if(label.getWidth() < label.getPrefWidth()){
            label.setFontScale
                    (label.getFontScaleX()*label.getWidth()/label.getPrefWidth());
            return;
        }
    }

    public static TextureRegion getDefaultRegion(){
        return default_region;
    }


    /**
     * Each name is passed straight to LoaderImp to look up the three drawables and the font; the
     * style draws its text in white.
     */
    public static TextField.TextFieldStyle getTextFieldStyle
            (String cursor,String sel,String background,String font){
        TextureRegionDrawable cursor_drawable = new TextureRegionDrawable(LoaderImp.getTextureRegion(cursor));
        TextureRegionDrawable sel_drawable = new TextureRegionDrawable(LoaderImp.getTextureRegion(sel));
        TextureRegionDrawable background_drawable = new TextureRegionDrawable(LoaderImp.getTextureRegion(background));
        BitmapFont bitmapFont = LoaderImp.getFont(font);

        return new TextField.TextFieldStyle(bitmapFont,Color.WHITE,cursor_drawable,sel_drawable,background_drawable);
    }

    /**
     * Returns a new region over the same texture that starts at the source's left edge and keeps
     * its full height. Its width is width*process, with process clamped to 0..1 and the result
     * truncated to int. width is the full-bar width in texels and is not read from the region.
     * Example: width 200, process 0.42 gives 84.
     */
    public static TextureRegion getTextureRegionProgress
            (TextureRegion textureRegion, float process, float width){
        process = MathUtils.clamp(process,0,1);
        int height =  textureRegion.getRegionHeight();
        Texture texture = textureRegion.getTexture();
        return new TextureRegion(texture,
                textureRegion.getRegionX(),textureRegion.getRegionY(),
                (int)(width*process),textureRegion.getRegionHeight());
    }

    /**
     * r, g and b are on a 0-255 scale and are divided by 255, while alpha is already 0-1 and
     * passes through unchanged. Example: (255, 128, 0, 1) gives about (1, 0.502, 0, 1).
     */
    public static Color newColor(float r, float g, float b, float alpha){
        return new Color(r/255f,g/255f,b/255f,alpha);
    }

    public static void setFilterLinear(Texture texture){
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }


    /**
     * Crops the bar's current region to width*process texels from its left and resizes the Image
     * to match, keeping its left edge and vertical centre. The drawable must be a
     * TextureRegionDrawable or the cast throws. The crop's x and y are read from the current
     * drawable, and width must be the full-bar width, because it is not taken from the region.
     */
    public static void setProgress(Image bar, float process, float width){
        process = MathUtils.clamp(process,0,1);
        float height =  bar.getHeight();
        Vector2 pos = tmpVec.set(bar.getX(Align.left),bar.getY(Align.center));
        TextureRegionDrawable drawable = (TextureRegionDrawable)bar.getDrawable();
        TextureRegion textureRegion = drawable.getRegion();
        Texture texture = textureRegion.getTexture();

        TextureRegion new_rg = new TextureRegion
                (texture, textureRegion.getRegionX(),
                        textureRegion.getRegionY(), (int)(width*process),
                        textureRegion.getRegionHeight());

        bar.setDrawable(new TextureRegionDrawable(new_rg));
        bar.setSize(width*process,height);
        bar.setPosition(pos.x,pos.y,Align.left);
    }

    /**
     * Vertical fill that keeps the bottom percent of full_region. In texture space y grows
     * downward, so the kept part starts at regionY + fullHeight - newHeight. Example: full height
     * 100 at regionY 40 with percent 0.3 keeps 30 texels starting at y 110. x and width come from
     * the current region. The Image is resized to that height and re-anchored at its bottom
     * centre, so it grows upward.
     */
    public static void setProgressHeight(Image bar, float percent,TextureRegion full_region){
        percent = MathUtils.clamp(percent,0,1);
        float width =  bar.getWidth();
        Vector2 pos = tmpVec.set(bar.getX(Align.center),bar.getY(Align.bottom));

        TextureRegionDrawable drawable = (TextureRegionDrawable)bar.getDrawable();
        TextureRegion textureRegion = drawable.getRegion();
        Texture texture = textureRegion.getTexture();

        int new_region_height = (int)(full_region.getRegionHeight()*percent);
        TextureRegion new_rg = new TextureRegion
                (texture, textureRegion.getRegionX(),
                        full_region.getRegionY()+(full_region.getRegionHeight()-new_region_height),
                        textureRegion.getRegionWidth(),new_region_height);

        bar.setDrawable(new TextureRegionDrawable(new_rg));
        bar.setSize(width,new_region_height);
        bar.setPosition(pos.x,pos.y,Align.bottom);

    }

    /**
     * Keeps the image's current width and centre; the height follows the new region's aspect
     * ratio.
     */
    public static void setRegion(Image image,TextureRegion newRegion){
        setRegion(image,newRegion,false);
    }

    /**
     * Parses RRGGBB or RRGGBBAA hex with an optional leading '#', and alpha defaults to opaque.
     * Example: "#FF8000" gives (1, 128/255, 0, 1). If parsing fails, for example on null, empty or
     * too-short text, it prints the stack trace and returns the shared Color.WHITE instance, which
     * callers should copy before changing.
     */
    public static Color newColor(String text){
        try {
            if(text.charAt(0) == '#'){
                text = text.substring(1);
            }

            int red = Integer.valueOf( text.substring( 0, 2 ), 16 );
            int green = Integer.valueOf( text.substring( 2, 4 ), 16 );
            int blue = Integer.valueOf( text.substring( 4, 6 ), 16 );
            int alpha = 255;

            if(text.length() == 8){
                alpha = Integer.valueOf( text.substring( 6, 8 ), 16 );
            }

            return new Color(red/255f,green/255f,blue/255f,alpha/255f);
        }catch (Exception e){
            e.printStackTrace();
        }

        return Color.WHITE;
    }

    public static void setRegion(Image image,TextureRegion newRegion, boolean setDefaultSize){
        setRegion(image,newRegion,setDefaultSize, Align.center);
    }

    public static void setRegion(Image image,TextureRegion newRegion, boolean setDefaultSize,int align){
        setRegion(image,newRegion,setDefaultSize,false ,align);
    }

    /**
     * Swaps the drawable, then sizes it in one of three ways. With setDefaultSize it takes the
     * region's pixel size. With scalebyHeight it keeps the current height and scales the width by
     * the same factor. Otherwise it keeps the current width and scales the height. Example with
     * the width kept: an image of 100x50 and a region of 40x80 give factor 100/40 = 2.5 and a size
     * of 100x200. The point chosen by align is saved first and restored after the resize, and the
     * origin is re-centred so rotation and scale pivot on the new centre.
     */
    public static void setRegion(Image image, TextureRegion newRegion, boolean setDefaultSize, boolean scalebyHeight, int align){
        float width =  image.getWidth();
        float height =  image.getHeight();

        tmpVec.set(image.getX(align),image.getY(align));

        image.setDrawable(new TextureRegionDrawable(newRegion));
        if(setDefaultSize){
            image.setSize(newRegion.getRegionWidth(),newRegion.getRegionHeight());
        }else{
            if(scalebyHeight){
                float fixScl = 1*height/newRegion.getRegionHeight();
                image.setSize(newRegion.getRegionWidth()*fixScl,height);
            }else{
                float fixScl = 1*width/newRegion.getRegionWidth();
                image.setSize(width,newRegion.getRegionHeight()*fixScl);
            }
        }
        image.setPosition(tmpVec.x,tmpVec.y,align);
        image.setOrigin(Align.center);
    }

}
