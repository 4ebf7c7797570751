/*
 * Defers work to a run posted to the app's render thread, keyed by name. Adding under a name that
 * is already queued replaces that entry, so repeated requests such as Pref flushes run once per
 * batch. Entries run in insertion order, and then the map is cleared.
 */
package game.core.util;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

import com.badlogic.gdx.Gdx;

/** use for defer work like Flush Pref
 * call later work **/
public class QueueProcess {

    ObjectMap<String,Runnable> map_runables;
    Runnable flush_runable = () -> { Pref.flush(); };

    private static QueueProcess instance;
    public static QueueProcess get(){
        if(instance == null){
            instance = new QueueProcess();
        }

        return instance;
    }

    private QueueProcess(){
        map_runables =  new OrderedMap<>();
    }

    public void add(String name,Runnable runnable){
        map_runables.put(name,runnable);
        // Each add posts its own update, but only the first one to run finds work; the later ones
        // return at the size check.
        Gdx.app.postRunnable(() -> {
            update();
        });
    }

    public void addFlush(){
        add("flush",flush_runable);
    }

    public void update(){
        if(map_runables.size == 0) return;

        for (Runnable runnable : map_runables.values()) {
            runnable.run();
        }

        map_runables.clear();
    }
}
