/*
 * JSNI bridges for a browser build. Each method runs the JavaScript in its comment block,
 * forwarding its arguments to a sound_instances object on the page's window ($wnd), so that object
 * must exist on the page before any call. Sounds are addressed by the id string given to
 * loadSound, and consolelog also goes through the same object.
 */
package game.core.util;

public class H5 {
    public static native void loadSound(String filePath,String id)
    /*-{
        $wnd.sound_instances.loadSound(filePath,id)
    }-*/;

    public static native void playLoopSound(String id)
    /*-{
        $wnd.sound_instances.playLoopSound(id)
    }-*/;

    public static native void playSound(String id)
    /*-{
        $wnd.sound_instances.playSound(id)
    }-*/;

    public static native void pauseAllSound()
    /*-{
        $wnd.sound_instances.pauseAllSound()
    }-*/;

    public static native void resumeAllSound()
    /*-{
        $wnd.sound_instances.resumeAllSound()
    }-*/;

    public static native void stopAllSound()
    /*-{
        $wnd.sound_instances.stopAllSound()
    }-*/;

    public static native void stopSound(String id)
    /*-{
        $wnd.sound_instances.stopSound(id)
    }-*/;

    public static native void pauseSound(String id)
    /*-{
        $wnd.sound_instances.pauseSound(id)
    }-*/;

    public static native void resumeSound(String id)
    /*-{
        $wnd.sound_instances.resumeSound(id)
    }-*/;

    public static native void setVolume(String id, float volume)
    /*-{
        $wnd.sound_instances.setVolume(id,volume)
    }-*/;

    public static native void consolelog(String text)
    /*-{
        $wnd.sound_instances.consolelog(text)
    }-*/;
}
