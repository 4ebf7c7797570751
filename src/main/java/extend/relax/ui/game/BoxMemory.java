/*
 * A memory game that flashes a random sequence of bubbles and then asks the player to tap them
 * back in the same order. replay hides every bubble and picks 4 to 7 distinct ones. One action
 * sequence on grBubble lights each one yellow for a second, with a sound. When the sequence
 * finishes, start arms a click listener on every bubble. id indexes the next expected bubble in
 * randomActors: a wrong tap loses, and tapping the last one wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedSet;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class BoxMemory extends ToptopGame {

    Group grBubble;

    Array<Actor> randomActors = new Array<>();
    int           id;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grBubble = findActor("grBubble");
    }

    @Override
    public void replay() {
        super.replay();
        // Removing the previous round's listeners stops old click handlers from firing during the
        // new playback.
        for(Actor ac : grBubble.getChildren()) GActor.get(ac).opacity(0).clearListener();

        OrderedSet<Actor> actors = new OrderedSet<>();
        // The int overload of MathUtils.random includes both bounds, so 4, 5, 6 or 7 bubbles are
        // chosen; grBubble needs at least that many children or get throws.
        int random = MathUtils.random(4,7);
        // Shuffling a copy picks distinct bubbles without reordering the group's own children.
        Array<Actor> actors2 = new Array<>(grBubble.getChildren());
        actors2.shuffle();
        for(int i=0;i<random;i++) actors.add(actors2.get(i));
        randomActors.clear();

        // Total playback is one second plus one second per bubble, e.g. 5 bubbles give 6 seconds
        // before start runs.
        ParallelAction sq = Actions.sequence();
        sq.addAction(Actions.delay(1.0f));
        for(Actor ac : actors) {
            randomActors.add(ac);
            sq.addAction(Actions.run(() -> {
                GActor.get(ac).drawable("bubblememory_yellow").opacity(1);
                GSound.playEffect("bbmemory_alert");
            }));
            sq.addAction(Actions.delay(1.0f));
            sq.addAction(Actions.run(() -> GActor.get(ac).opacity(0)));
        }
        sq.addAction(Actions.run(this::start));
        grBubble.addAction(sq);
    }

    /**
     * Listeners are attached only here, so taps during playback do nothing.
     */
    void start() {
        setTime();
        id=0;
        for(Actor ac : grBubble.getChildren()) {
            ac.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playEffect("bbmemory_click");
                    if(randomActors.get(id) == ac) {
                        if(id == randomActors.size-1) win();
                        else id++;
                    } else lose();
                    // This runs after win or lose too, so every tapped bubble ends up shown in
                    // purple.
                    GActor.get(ac).opacity(1).drawable("bubblememory_purple");
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }
}
