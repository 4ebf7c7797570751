package editor.object.component;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import editor.object.GameObject;

/**
 * A behaviour attached to a scene actor through its GameObject. set runs when the actor is built,
 * start once when the scene is instantiated, update every frame while started and active.
 */
public class Component {
    /**
     * Transient so the Json serializer skips it; set when the component is attached.
     */
    public transient Actor actor;
    public transient GameObject gameObject;
    /**
     * Saved. While false, update is skipped, but start still runs.
     */
    public boolean active = true;

    /**
     * Overrides must call super first, as PivotComponent does, or actor is still null.
     */
    public void set(GameObject gameObject) {
        this.gameObject = gameObject;
        this.actor = gameObject.actor;
    }

    /**
     * Runs once per GameObject; Scene.instantiate skips objects already started.
     */
    public void start() {
    }

    public void update(float delta) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The editor's inspector view of this component; none at run time.
     */
    public Actor getEditorActor(Runnable onChange) {
        return null;
    }

    /**
     * Drawn over the scene in the editor only.
     */
    public void onEditorDraw(Batch batch) {
    }
}
