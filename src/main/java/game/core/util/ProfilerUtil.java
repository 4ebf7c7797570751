/*
 * Lazily created singleton. When AppType.isDevMode is set at the first get, it enables a
 * GLProfiler. Each log call then prints draw calls, texture bindings and the stage batch's render
 * calls and resets the counters. It also keeps the highest draw-call count seen and logs that
 * count when it rises. Outside dev mode no profiler is made and log returns at once.
 */
package game.core.util;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.profiling.GLProfiler;

import game.core.init.GStage;

import com.badlogic.gdx.Gdx;

public class ProfilerUtil {
    GLProfiler glProfiler;
    private static ProfilerUtil instance;
    public static ProfilerUtil get(){
        if(instance == null){
            instance = new ProfilerUtil();
        }
        return instance;
    }


    private ProfilerUtil() {
        init();
    }

    private void init(){
        if(!AppType.isDevMode) return;

        glProfiler = new GLProfiler(Gdx.graphics);
        glProfiler.enable();
    }

    int maxDrawCall = 0;

    /**
     * profiler automatically
     */
    public void log(){
        if(glProfiler == null) return;

        int last_max_draw_call = maxDrawCall;
        maxDrawCall = Math.max(maxDrawCall,glProfiler.getDrawCalls());
        if(maxDrawCall > last_max_draw_call){
            Debug.Log("max drawcalls",maxDrawCall);
        }

        Debug.Log("start");
        Debug.Log("drawcall",glProfiler.getDrawCalls());
        Debug.Log("texture binding",glProfiler.getTextureBindings());

        // Requires the stage to have been built with a PolygonSpriteBatch; any other batch type
        // makes this cast throw.
        PolygonSpriteBatch polygonSpriteBatch = (PolygonSpriteBatch) GStage.get().getStage().getBatch();
        Debug.Log("renderCalls",polygonSpriteBatch.renderCalls);

        Debug.Log("end");
        // Resetting makes the next log report counts since this call rather than a running total.
        glProfiler.reset();
    }

}
