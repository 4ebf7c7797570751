/*
 * Static front for one libGDX Preferences store named gameData. Reads go straight to the store.
 * Every write, removal and clear also asks QueueProcess to schedule a flush. Those flushes are
 * keyed by one name, so many writes before the posted run collapse into a single flush. Call flush
 * directly to save at once.
 */
package game.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Pref {
    static Preferences pref;
    static String pref_name = "gameData";

    static {
        // Runs when the class is first used, so Gdx.app must already be set by then.
        pref = Gdx.app.getPreferences(pref_name);
    }

    public static void  clear(){
        pref.clear();
        QueueProcess.get().addFlush();
    }

    public static boolean contains(String key){
        return pref.contains(key);
    }

    public static void flush(){
        pref.flush();
    }

    public static boolean getBoolean(String key,boolean val){
        return pref.getBoolean(key,val);
    }

    public static int getInteger(String key,int val){
        return pref.getInteger(key,val);
    }

    public static long getLong(String key,long val){
        return pref.getLong(key,val);
    }

    public static String getString(String key,String val){
        return pref.getString(key,val);
    }

    public static void putBoolean(String key,boolean val){
        pref.putBoolean(key,val);
        QueueProcess.get().addFlush();
    }

    public static void putInteger(String key,int val){
        pref.putInteger(key,val);
        QueueProcess.get().addFlush();
    }

    public static void putLong(String key,long val){
        pref.putLong(key,val);
        QueueProcess.get().addFlush();
    }

    public static void putString(String key,String val){
        pref.putString(key,val);
        QueueProcess.get().addFlush();
    }

    public static void remove(String key){
        pref.remove(key);
        QueueProcess.get().addFlush();
    }
}
