package editor.object.component;

import game.core.scene2d.GActor;

/**
 * Gives the actor the press effect of a button.
 */
public class ButtonComponent extends Component {
    @Override
    public void start() {
        super.start();
        // Applied at start, so only instantiated scenes get the press effect.
        GActor.get(actor).effBtn();
    }
}
