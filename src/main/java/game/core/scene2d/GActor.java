/*
 * Builds and configures scene2d actors through chained calls on one shared wrapper. Every static
 * factory creates an actor, binds it to the single static instance gActor and returns that
 * instance, so a chain always works on the actor bound last. A returned GActor must be finished
 * with before another factory or get call rebinds it. Instance methods act on the bound actor and
 * return the wrapper, and type-specific ones such as setText, wrap or child do nothing when the
 * actor is of another type. Positions assume (0,0) at the stage center, with layout written for
 * the Config design size and mapped onto the real half-stage extents.
 */
package game.core.scene2d;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.init.Config;
import game.core.init.GStage;
import game.core.load.LoaderImp;
import game.core.util.GUI;

import editor.provider.ToolProvider;

/**
 * 链式封装 Actor 的常用操作<br>
 */
public class GActor {
    /**
     * The one wrapper that every factory and get call rebinds. It must be declared before
     * pivotActor, since static fields initialize in order and createPivotActor already calls get
     * on it.
     */
    public static GActor gActor = new GActor();
    /**
     * Actor that ignores input, spans the whole stage and is centered at the origin. posByScreen
     * uses it as the reference for screen edges and corners. Its size is read from the stage when
     * the class is first loaded.
     */
    static Actor pivotActor = createPivotActor();
    /**
     * Actor the chain currently acts on; setActor replaces it on each factory or get call.
     */
    Actor actor;

    public static GActor btn(TextureRegion texture) {
        return img(texture).effBtn();
    }

    public static GActor btn(Texture texture) {
        return img(texture).effBtn();
    }

    public static GActor btn(String texture) {
        return img(texture).effBtn();
    }

    public static GActor btnWithTrack(String normal, String push) {
        return img(normal).effBtn(push);
    }

    public static GActor btnWithTrack(String texture) {
        return img(texture).effBtn(texture);
    }

    /**
     * Expects two loaded regions named by the key plus " normal" and " push". The button starts on
     * the normal region, swaps to push while pressed, and also gets the effBtn effect.
     */
    public static GActor btnTextureState(String texture) {
        return btn(texture + " normal").btnTextureState(texture + " normal", texture + " push");
    }

    static Actor createPivotActor() {
        return get(new Actor()).stretch().touchable(false).get();
    }

    /**
     * Binds the shared wrapper to an existing actor without touching its position or origin,
     * unlike newActor.
     */
    public static GActor get(Actor actor) {
        return gActor.setActor(actor);
    }

    /**
     * Keeps a design-space point at the same distance from the chosen stage edges on the actual
     * stage, with (0,0) at the stage center. Example with Config.HEIGHT 720, halfStageH 400, y 300
     * and Align.top: dy = 360 - 300 = 60, so the result y is 400 - 60 = 340. An axis whose edge
     * flag is not set in align keeps its value, and the input vector is copied, not changed.
     */
    public static Vector2 getPivot(Vector2 pos, int align) {
        Vector2 retPosition = new Vector2(pos);
        if (Align.isTop(align)) {
            float dy = Config.HEIGHT / 2 - (retPosition.y);
            retPosition.y = GStage.get().halfStageH - dy;
        } else if (Align.isBottom(align)) {
            float dy = -Config.HEIGHT / 2 - (retPosition.y);
            retPosition.y = -GStage.get().halfStageH - dy;
        }
        if (Align.isLeft(align)) {
            float dx = -Config.WIDTH / 2 - (retPosition.x);
            retPosition.x = -GStage.get().halfStageW - dx;
        } else if (Align.isRight(align)) {
            float dx = Config.WIDTH / 2 - (retPosition.x);
            retPosition.x = GStage.get().halfStageW - dx;
        }
        return retPosition;
    }

    /**
     * Reads one entry from the key-value map kept in the actor's user object. Returns null when
     * the user object is absent, is not an ObjectMap, or has no such key.
     */
    public static Object getUserObject(Actor actor, String key) {
        Object userObject = actor.getUserObject();
        if (userObject != null && userObject instanceof ObjectMap) {
            ObjectMap map = (ObjectMap) userObject;
            return map.get(key);
        }
        return null;
    }

    public static GActor group() {
        return newActor(new GGroup());
    }

    /**
     * Sizes the image to the region's pixel size, so it draws at 1:1 until resized.
     */
    public static GActor img(TextureRegion texture) {
        Image image = new Image();
        image.setDrawable(new TextureRegionDrawable(texture));
        image.setSize(texture.getRegionWidth(), texture.getRegionHeight());
        return newActor(image);
    }

    public static GActor img(NinePatch patch) {
        return newActor(new Image(patch));
    }

    public static GActor img(Texture texture) {
        return img(new TextureRegion(texture));
    }

    public static GActor img(String texture) {
        return img(LoaderImp.getTextureRegion(texture));
    }

    public static boolean isActorOriginCenter(Actor actor) {
        return actor.getOriginX() == actor.getWidth() / 2 && actor.getOriginY() == actor.getHeight() / 2;
    }

    /**
     * Uses the font loaded as "font_white".
     */
    public static GActor label(String text) {
        return label(text, "font_white");
    }

    public static GActor label(String text, String font) {
        return label(text, LoaderImp.getFont(font));
    }

    /**
     * The label starts with white text, centered, and sized to its preferred size for that text
     * and font.
     */
    public static GActor label(String text, BitmapFont font) {
        Color color = Color.WHITE;
        GLabel label = new GLabel(text, new Label.LabelStyle(font, color));
        label.setText(text);
        label.setStyle(new Label.LabelStyle(font, color));
        label.setAlignment(Align.center);
        label.setSize(label.getPrefWidth(), label.getPrefHeight());
        return newActor(label).setText(text);
    }

    /**
     * The font comes from the tool provider under "FONT".
     */
    public static GActor labelLanguage(String key) {
        return label(key, ToolProvider.get().getFont("FONT")).language(key);
    }

    /**
     * Every new actor starts with its center at (0,0) and its origin at its center, so scale and
     * rotation pivot around the middle.
     */
    public static GActor newActor(Actor actor) {
        return gActor.setActor(actor).setDefault();
    }

    public static GActor particle(String particlePath) {
        return newActor(new GParticle(particlePath));
    }

    public static GActor scroll() {
        return newActor(new ScrollPane(null));
    }

    public static GActor scroll(Table table) {
        return newActor(new ScrollPane(table));
    }

    /**
     * Adds or replaces one entry in the actor's user-object map. A user object that is not an
     * ObjectMap is replaced by a new map, and the old value is dropped.
     */
    public static void setUserObject(Actor actor, String key, Object value) {
        Object userObject = actor.getUserObject();
        ObjectMap map;
        if (userObject != null && userObject instanceof ObjectMap) {
            map = (ObjectMap) userObject;
        } else {
            map = new ObjectMap();
            actor.setUserObject(map);
        }
        map.put(key, value);
    }

    /**
     * The table's content is aligned to its top.
     */
    public static GActor table() {
        return newActor(new Table().top());
    }

    public static GActor textArea(String bg, String arrow, String font, String fontColor) {
        return newActor(new TextArea("", GUI.getTextFieldStyle(bg, arrow, font, fontColor)));
    }

    /**
     * img and label rebind the shared wrapper, but both get() calls run as arguments before
     * newActor rebinds it to the button, so the returned wrapper holds the button.
     */
    public static GActor textBtn(TextureRegion texture, String text, BitmapFont font) {
        return newActor(new GTextButton(img(texture).get(), label(text, font).get())).effBtn();
    }

    public static GActor textBtn(String texture, String text, String font) {
        return textBtn(LoaderImp.getTextureRegion(texture), text, LoaderImp.getFont(font));
    }

    public static GActor textBtn(String texture, String text) {
        return textBtn(texture, text, "font_white");
    }

    /**
     * textBtn returns the shared wrapper, so the button is taken out with get() and rebound with
     * get(textButton) around the language call; this way the returned wrapper holds the button.
     */
    public static GActor textBtnLanguage(String texture, String key) {
        GTextButton textButton = textBtn(texture, key, "font_white").get();
        get(textButton).language(key);
        return get(textButton);
    }

    public static GActor textField(String bg, String arrow, String font, String fontColor) {
        return newActor(new GTextField("", GUI.getTextFieldStyle(bg, arrow, font, fontColor)));
    }

    public GActor action(Action action) {
        actor.addAction(action);
        return this;
    }

    public GActor addButtonControls() {
        return this;
    }

    /**
     * Runs the runnable on each completed click; a null runnable leaves just a plain click
     * listener.
     */
    public GActor addListener(final Runnable runnable) {
        actor.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        return this;
    }

    public GActor addListener(ClickListener listener) {
        actor.addListener(listener);
        return this;
    }

    public GActor alignLabel(int align) {
        if (actor instanceof Label) {
            ((Label) actor).setAlignment(align);
        } else if (actor instanceof TextField) {
            ((TextField) actor).setAlignment(align);
        } else if (actor instanceof TextArea) {
            ((TextArea) actor).setAlignment(align);
        }
        return this;
    }

    /**
     * Swaps the bound Image between the normal and push regions: push on touch down, normal on
     * touch up. GClickListener makes only the first pointer count. Both regions are looked up
     * once, here, and the cast needs the actor to be an Image at touch time.
     */
    public GActor btnTextureState(String normal, String push) {
        final Actor target = actor;
        final TextureRegion regionUp = LoaderImp.getTextureRegion(normal);
        final TextureRegion regionDown = LoaderImp.getTextureRegion(push);
        target.addListener(new GClickListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                GUI.setRegion((Image) target, regionUp, true, Align.center);
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GUI.setRegion((Image) target, regionDown, true, Align.center);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        return this;
    }

    /**
     * Places this actor's center on the other actor's center. Each value is in its own actor's
     * parent coordinates, so the two centers coincide on screen only when both actors share a
     * coordinate space.
     */
    public GActor centerAt(Actor actor) {
        this.actor.setPosition(actor.getX(Align.center), actor.getY(Align.center), Align.center);
        return this;
    }

    public GActor child(Actor child) {
        if (actor instanceof Group) {
            ((Group) actor).addActor(child);
        }
        return this;
    }

    public GActor clearAction() {
        actor.clearActions();
        return this;
    }

    public GActor clearListener() {
        actor.clearListeners();
        return this;
    }

    public GActor color(Color color) {
        actor.setColor(color);
        return this;
    }

    public GActor debug(boolean debug) {
        actor.setDebug(debug);
        return this;
    }

    public GActor debugAll() {
        if (actor instanceof Group) {
            ((Group) actor).debugAll();
        }
        return this;
    }

    public GActor drawable(String texture) {
        if (actor instanceof Image) {
            ((Image) actor).setDrawable(new TextureRegionDrawable(LoaderImp.getTextureRegion(texture)));
        }
        return this;
    }

    public GActor drawableResize(String drawableRes) {
        return drawableResize(drawableRes, Align.center);
    }

    /**
     * Swaps in a new region and resizes to its pixel size while keeping the point at align fixed.
     * Example with Align.center: a 100x50 image centered at (0,0), swapped to a 40x40 region,
     * stays centered at (0,0) and spans -20..20 on each axis. Non-Image actors are left unchanged.
     */
    public GActor drawableResize(String drawableRes, int align) {
        if (actor instanceof Image) {
            Vector2 oldPos = new Vector2(actor.getX(align), actor.getY(align));
            TextureRegion textureRegion = LoaderImp.getTextureRegion(drawableRes);
            ((Image) actor).setDrawable(new TextureRegionDrawable(textureRegion));
            actor.setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
            actor.setPosition(oldPos.x, oldPos.y, align);
        }
        return this;
    }

    /**
     * While the tool provider is recording, only registers the actor to be hidden for the
     * recording and adds no hover or click effect. Otherwise it adds the fade effect.
     */
    public GActor effBtn() {
        if (ToolProvider.get().recording) {
            hideUIToRecord();
        } else {
            return effBtnFade();
        }
        return this;
    }

    public GActor effBtn(String push) {
        return effBtn().trackBtn(push);
    }

    /**
     * Fades the actor to alpha 0.7 while the first pointer hovers and back to 1 on exit, and plays
     * "ui_button_click" on each click. Alpha is written straight into the actor's color, so any
     * alpha set earlier is overwritten to 1 on exit.
     */
    public GActor effBtnFade() {
        final Actor target = actor;
        target.addListener(new GClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GSound.playEffect("ui_button_click");
            }

            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
                target.getColor().a = .7f;
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                super.exit(event, x, y, pointer, toActor);
                target.getColor().a = 1;
            }
        });
        return this;
    }

    /**
     * Enlarges the actor by 1.3 while it is pressed with the left button of the first pointer,
     * then restores the scale saved at touch down on release. Example: scale 0.5 becomes 0.65
     * while pressed and 0.5 again after.
     */
    public GActor effBtnScl() {
        final Actor c = actor;
        c.addListener(new GClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }

            // Scale saved at the latest accepted touch down and restored at touch up.
            float sx, sy;

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Other buttons and pointers return false, so the press is not claimed and no
                // scale is saved or changed.
                if (button != Buttons.LEFT) {
                    return false;
                }
                if (pointer != 0) {
                    return false;
                }
                sx = c.getScaleX();
                sy = c.getScaleY();
                c.setScale(sx * 1.3f, sy * 1.3f);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                c.setScale(sx, sy);
            }
        });
        return this;
    }

    /**
     * Stores the width under the "fit" user-object key, then reassigns the label's current text.
     */
    public GActor fitLabel(float wid) {
        if (actor instanceof Label) {
            setUserObject(actor, "fit", wid);
            ((Label) actor).setText(((Label) actor).getText());
        }
        return this;
    }

    public GActor fitWrap(float desScale) {
        return fitWrap(desScale, .01f);
    }

    /**
     * Shrinks the font scale from desScale by dStep until the laid-out text fits within the
     * label's width and height. Example with desScale 1 and dStep .01: it tries 1, 0.99, 0.98 and
     * stops at the first that fits. layout() runs after each setFontScale so the glyph layout
     * reflects the new scale. If no scale fits before zero, the last positive scale tried stays
     * set.
     */
    public GActor fitWrap(float desScale, float dStep) {
        if (actor instanceof Label) {
            Label label = (Label) actor;
            GlyphLayout layout = label.getGlyphLayout();
            do {
                label.setFontScale(desScale);
                label.layout();
                if (layout.width <= label.getWidth() && layout.height <= label.getHeight()) {
                    break;
                }
                desScale -= dStep;
            } while (desScale > 0);
        }
        return this;
    }

    /**
     * Adds an action that never completes because act returns false. Every frame it moves the
     * actor's bottom-left corner, not its center, to the target's center plus the offset, until
     * the action is removed, for example by clearAction.
     */
    public GActor follow(Actor follow, float deltaX, float deltaY) {
        final Actor owner = actor;
        final Actor target = follow;
        owner.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                owner.setPosition(target.getX(Align.center) + deltaX, target.getY(Align.center) + deltaY);
                return false;
            }
        });
        return this;
    }

    /**
     * Replaces the label style with a new one that holds only the font, so the new style has no
     * font color.
     */
    public GActor font(BitmapFont font) {
        if (actor instanceof Label) {
            Label.LabelStyle style = new Label.LabelStyle();
            style.font = font;
            ((Label) actor).setStyle(style);
        }
        return this;
    }

    /**
     * Applies the factor twice: to the font scale and to the actor's own scale.
     */
    public GActor fontScl(float fontsc) {
        if (actor instanceof Label) {
            ((Label) actor).setFontScale(fontsc);
            actor.setScale(fontsc);
        }
        return this;
    }

    /**
     * Unchecked cast to whatever type the caller assigns; a wrong type fails with
     * ClassCastException at the caller.
     */
    public <T> T get() {
        return (T) actor;
    }

    /**
     * The class argument only fixes the return type; the cast is the same as in get().
     */
    public <T> T get(Class<T> clazz) {
        return (T) actor;
    }

    /**
     * Keeps the center fixed and sets the height from the current width using the region's aspect
     * ratio. Example: a 200x100 region gives ratio 2, so width 300 yields height 150. The actor
     * must be an Image with a TextureRegionDrawable, or the casts throw.
     */
    public GActor heightByWidth() {
        Vector2 oldPos = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
        TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
        final float ratio = (float) region.getRegionWidth() / region.getRegionHeight();
        actor.setHeight(actor.getWidth() / ratio);//重新适配高度
        return pos(oldPos);
    }

    public GActor hideUIToRecord() {
        if (ToolProvider.get().recording) {
            ToolProvider.get().hideToRecord(actor);
        }
        return this;
    }

    public GActor language(String key) {
        return this;
    }

    public GActor moveBy(float x, float y) {
        actor.moveBy(x, y);
        return this;
    }

    /**
     * Moves relative to the current position, not to an absolute x; moveY does the same on y.
     */
    public GActor moveX(float nextTo) {
        actor.moveBy(nextTo, 0);
        return this;
    }

    public GActor moveY(float nextTo) {
        actor.moveBy(0, nextTo);
        return this;
    }

    public GActor name(String name) {
        actor.setName(name);
        return this;
    }

    public GActor opacity(float opa) {
        actor.getColor().a = opa;
        return this;
    }

    public GActor origin(int align) {
        actor.setOrigin(align);
        return this;
    }

    public GActor origin(float originX, float originY) {
        actor.setOrigin(originX, originY);
        return this;
    }

    public GActor parent(Group parent) {
        if (parent != null) {
            parent.addActor(actor);
        }
        return this;
    }

    /**
     * Applies the same edge mapping as getPivot to the actor's matching edge. The top, bottom,
     * left or right edge keeps its distance from the design-size edge on the actual stage.
     */
    public GActor pivot(int align) {
        if (Align.isTop(align)) {
            float dy = Config.HEIGHT / 2 - actor.getY(Align.top);
            actor.setY(GStage.get().halfStageH - dy, Align.top);
        } else if (Align.isBottom(align)) {
            float dy = -Config.HEIGHT / 2 - actor.getY(Align.bottom);
            actor.setY(-GStage.get().halfStageH - dy, Align.bottom);
        }
        if (Align.isLeft(align)) {
            float dx = -Config.WIDTH / 2 - actor.getX(Align.left);
            actor.setX(-GStage.get().halfStageW - dx, Align.left);
        } else if (Align.isRight(align)) {
            float dx = Config.WIDTH / 2 - actor.getX(Align.right);
            actor.setX(GStage.get().halfStageW - dx, Align.right);
        }
        return this;
    }

    public GActor pos(Actor actor) {
        return pos(actor.getX(Align.center), actor.getY(Align.center));
    }

    public GActor pos(float x, float y) {
        actor.setPosition(x, y, Align.center);
        return this;
    }

    public GActor pos(float x, float y, int align) {
        actor.setPosition(x, y, align);
        return this;
    }

    public GActor pos(Vector2 point) {
        return pos(point.x, point.y);
    }

    public GActor posByParent(float x, float y) {
        return posByParent(x, y, Align.center);
    }

    public GActor pos(Actor actor, int align, int alignTarget) {
        this.actor.setPosition(actor.getX(align), actor.getY(align), alignTarget);
        return this;
    }

    /**
     * Takes x and y as offsets from the parent's center, so the actor must already have a parent.
     */
    public GActor posByParent(float x, float y, int align) {
        actor.setPosition(x + actor.getParent().getWidth() / 2, y + actor.getParent().getHeight() / 2, align);
        return this;
    }

    /**
     * Puts this actor's thisAlign point on pivotActor's align point. Because pivotActor spans the
     * stage around (0,0), Align.topLeft for both pins the actor into the stage's top-left corner.
     */
    public GActor posByScreen(int align, int thisAlign) {
        return pos(pivotActor, align, thisAlign);
    }

    /**
     * Mirrors the other actor's center across the y axis; reflectY and reflectXY mirror it across
     * the x axis and the origin.
     */
    public GActor reflectX(Actor actor) {
        return pos(-actor.getX(Align.center), actor.getY(Align.center));
    }

    public GActor reflectXY(Actor actor) {
        return pos(-actor.getX(Align.center), -actor.getY(Align.center));
    }

    public GActor reflectY(Actor actor) {
        return pos(actor.getX(Align.center), -actor.getY(Align.center));
    }

    public GActor rotate(float rotate) {
        actor.setRotation(rotate);
        return this;
    }

    public GActor rotateBy(float rotateBy) {
        actor.rotateBy(rotateBy);
        return this;
    }

    public GActor run(IActorRunable runable) {
        runable.run(actor);
        return this;
    }

    public GActor scl(float scl) {
        actor.setScale(scl);
        return this;
    }

    public GActor scl(float sx, float sy) {
        actor.setScale(sx, sy);
        return this;
    }

    public GActor sclBy(float scl) {
        actor.scaleBy(scl);
        return this;
    }

    /**
     * Multiplies width and height; scale and origin stay as they were.
     */
    public GActor sclSize(float scale) {
        actor.setSize(actor.getWidth() * scale, actor.getHeight() * scale);
        return this;
    }

    public GActor sclX(float sx) {
        actor.setScaleX(sx);
        return this;
    }

    public GActor sclY(float sy) {
        actor.setScaleY(sy);
        return this;
    }

    public GActor setActor(Actor actor) {
        this.actor = actor;
        return this;
    }

    public GActor setDefault() {
        actor.setPosition(0, 0, Align.center);
        actor.setOrigin(Align.center);
        return this;
    }

    public GActor setText(String text) {
        if (actor instanceof Label) {
            ((Label) actor).setText(text);
        } else if (actor instanceof TextField) {
            ((TextField) actor).setText(text);
        } else if (actor instanceof TextArea) {
            ((TextArea) actor).setText(text);
        }
        return this;
    }

    /**
     * Keeps a centered origin centered. Example: a 100x100 actor with origin (50,50) resized to
     * 40x20 gets origin (20,10), while an off-center origin keeps its old coordinates.
     */
    public GActor size(float w, float h) {
        boolean change = isActorOriginCenter(actor);
        actor.setSize(w, h);
        if (change) {
            origin(Align.center);
        }
        return this;
    }

    /**
     * Makes the actor cover the whole stage, centered at (0,0).
     */
    public GActor stretch() {
        return stretchW().stretchH().pos(0, 0);
    }

    /**
     * Keeps the old center x and centers the actor vertically at 0.
     */
    public GActor stretchH() {
        Vector2 old = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
        actor.setHeight(GStage.get().getStage().getHeight());
        pos(old.x, 0);
        return this;
    }

    public GActor stretchW() {
        Vector2 old = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
        actor.setWidth(GStage.get().getStage().getWidth());
        pos(0, old.y);
        return this;
    }

    public GActor texture(TextureRegion texture) {
        if (actor instanceof Image) {
            GUI.setRegion((Image) actor, texture);
        }
        return this;
    }

    public GActor texture(String texture) {
        return texture(LoaderImp.getTextureRegion(texture));
    }

    public GActor touchable(Touchable touch) {
        actor.setTouchable(touch);
        return this;
    }

    /**
     * false gives Touchable.disabled, which also blocks input to children, rather than
     * childrenOnly.
     */
    public GActor touchable(boolean touch) {
        actor.setTouchable(touch ? Touchable.enabled : Touchable.disabled);
        return this;
    }

    public GActor trackBtn(String push) {
        return addListener(() -> {
        });
    }

    public GActor transform(boolean transform) {
        if (actor instanceof Group) {
            ((Group) actor).setTransform(transform);
        }
        return this;
    }

    public GActor unHideUIToRecord() {
        if (ToolProvider.get().recording) {
            ToolProvider.get().unhideToRecord(actor);
        }
        return this;
    }

    /**
     * Returns a new vector on each call.
     */
    public Vector2 vecPos() {
        return new Vector2(actor.getX(Align.center), actor.getY(Align.center));
    }

    public GActor visible(boolean visible) {
        actor.setVisible(visible);
        return this;
    }

    /**
     * Keeps the center fixed and sets the width from the height using the region's height/width
     * ratio. Example: a 200x100 region gives ratio 0.5, so height 50 yields width 100.
     */
    public GActor widthByHeight() {
        Vector2 oldPos = new Vector2(actor.getX(Align.center), actor.getY(Align.center));

        TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
        float ratio = (float) region.getRegionHeight() / region.getRegionWidth();
        actor.setWidth(actor.getHeight() / ratio);//重新适配宽度
        return pos(oldPos);
    }

    public GActor wrap(boolean wrap) {
        if (actor instanceof Label) {
            ((Label) actor).setWrap(wrap);
        }
        return this;
    }

    /**
     * Places the actor's center on x; y(y) does the same vertically.
     */
    public GActor x(float x) {
        return x(x, Align.center);
    }

    public GActor x(float x, int align) {
        actor.setX(x, align);
        return this;
    }

    public GActor y(float y) {
        return y(y, Align.center);
    }

    public GActor y(float y, int align) {
        actor.setY(y, align);
        return this;
    }

    /**
     * Callback for run, which hands it the bound actor in the middle of a chain.
     */
    public interface IActorRunable {
        void run(Actor actor);
    }
}
