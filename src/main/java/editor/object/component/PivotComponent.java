package editor.object.component;

import editor.object.GAlign;
import editor.object.GameObject;

/**
 * Puts the actor's origin at one of its nine anchor points.
 */
public class PivotComponent extends Component {
    public GAlign align = GAlign.center;

    @Override
    public void set(GameObject gameObject) {
        super.set(gameObject);
        // Runs in set, after ActorParser applies the size, so it overrides the saved origin.
        actor.setOrigin(align.align);
    }
}
