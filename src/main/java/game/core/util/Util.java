/*
 * Mixed game helpers: a capped frame delta, an on-screen FPS counter and a floating notice built
 * with GActor, run-with-fallback, loops over libGDX Arrays through a one-argument callback, a
 * key-value pair, a full-screen capture through ScreenCapture, and a back or escape key check.
 */
package game.core.util;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;


import game.core.init.GStage;
import game.core.scene2d.GActor;

import com.badlogic.gdx.Gdx;

import platform.ScreenCapture;

public class Util {
    /**
     * Caps the delta at 1/30 s, so a 0.2 s frame after a stall advances the game by only about
     * 0.033 s; getRawDeltaTime gives the uncapped value.
     */
    public static float getDeltaTime(){
        return Math.min(Gdx.graphics.getDeltaTime(),1/30f);
    }
    public static float getRawDeltaTime(){
        return (Gdx.graphics.getDeltaTime());
    }

    public static void showFPS(){
        com.badlogic.gdx.utils.StringBuilder text = new com.badlogic.gdx.utils.StringBuilder();
        Label fps_label = GActor.label("",new BitmapFont())
                .parent(GStage.get().getStage().getRoot())
                .posByScreen(Align.topRight,Align.topRight)
                .moveBy(-20,-30)
                .color(Color.RED)
                .alignLabel(Align.right)
                .visible(true)
                .get();

        // act returns false, so the action never finishes and is never removed; each frame it
        // rewrites the label from one reused StringBuilder.
        fps_label.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                int fps = Gdx.graphics.getFramesPerSecond();
                text.clear();
                text.append("FPS: ").append(fps);
                fps_label.setText(text);
                return false;
            }
        });

    }

    /**
     * On any Exception it runs the fallback and then prints the stack trace; Errors, and
     * exceptions thrown by the fallback itself, still propagate.
     */
    public static void tryCatch(java.lang.Runnable runnable,java.lang.Runnable fallback){
        try{
            runnable.run();
        }catch (Exception e){
            fallback.run();
            e.printStackTrace();
        }
    }

    /**
     * Array helpers
     **/
    public static <T> void forEach(Array<T> array, Runnable<T> cb){
        for (int i = 0; i < array.size; i++) {
            cb.run(array.get(i));
        }
    }
    /**
     * Visits the indices from..to inclusive, clamped to the array. Example: size 5, from -2 and to
     * 10 visit 0..4, and a from greater than to visits nothing.
     */
    public static <T> void forLoop(Array<T> array,int from,int to, Runnable<T> cb){
        int first = Math.max(0,from);
        int last = Math.min(to,array.size-1);

        for (int i = first; i <= last; i++) {
            cb.run(array.get(i));
        }
    }
    /**
     * The same loop as forEach, under a second name.
     */
    public static <T> void foreach(Array<T> array, Runnable<T> cb){
        for (int i = 0; i < array.size; i++) {
            cb.run(array.get(i));
        }
    }

    public static <T> Array<T> array(T... items){
        Array<T> array = new Array<>();
        for (int i = 0; i < items.length; i++) {
            array.add(items[i]);
        }

        return array;
    }
    /**
     * Array helpers
     **/

    public static void showNotify(String text){
        showNotify(text,GStage.get().getStage().getRoot());
    }

    /**
     * Adds a label in the font named font_white at 0,0 of parent, slightly scaled down and
     * ignoring touches. It rises 400 units over 2 seconds and then removes itself.
     */
    public static void showNotify(String text,Group parent){
        GActor.label(text,"font_white")
                .parent(parent)
                .pos(0,0)
                .fontScl(0.8f)
                .touchable(false)
                .action(Actions.sequence(
                        Actions.moveBy(0,400,2),
                        Actions.removeActor()
                ));
    }

    public static class KeyValue<K,V> {
        public K k;
        public V v;

        public KeyValue(K k, V v) {
            this.k = k;
            this.v = v;
        }
    }

    // lambda
    public interface Runnable<T>{
        void run(T p);
    }

    /**
     * Captures the whole back buffer, from 0,0 to the current screen size, through the platform
     * ScreenCapture.
     */
    public static Pixmap getScreenshot(){
        return ScreenCapture.get().capture(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
    }

    /**
     * True only on the frame the back key or Escape goes down, so holding either key does not
     * repeat.
     */
    public static boolean isBackButton(){
        return Gdx.input.isKeyJustPressed(Input.Keys.BACK) ||
                Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE);
    }

}
