/*
 * A path-drawing puzzle in which `loadView` picks one random level for good and wires each dot to
 * connect when the pointer enters it. `connect` checks `canConnect`, then records the dot, colours
 * it red, and draws a line back to the previous dot. After each connection the round is won if
 * every non-"no" dot is in the path and the last is "end". Otherwise it is lost if no dot can be
 * added next. `replay` clears the path and lines, recolours the dots blue, and recounts
 * `countWin`.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import game.core.scene2d.GActor;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class BoxConnect extends ToptopGame {
    Group grLine, grLevel;
    /**
     * The dots in connection order, where `peek` gives the most recent.
     */
    Array<Actor> connectedDots = new Array<>();
    int countWin;
    private void connect(Actor dot){
        if(!canConnect(dot)) return;

        GSound.playEffect("boxconnect_node");
        connectedDots.add(dot);
        GActor.get(dot).drawable("boxconnect_box_red");

        if(connectedDots.size >= 2){
            Vector2 prev = GUI.actorPos(connectedDots.get(connectedDots.size-2));
            Vector2 cur = GUI.actorPos(dot);

            // `delta` points from the current dot back to the previous one. The line is anchored
            // at its bottom on the current dot's centre, sized to that length, and turned by its
            // angle from the y axis. For a previous dot 80 units directly above, the result is a
            // vertical line of length 80 at angle 0.
            Vector2 delta = prev.sub(cur);
            float angle = delta.angleDeg(Vector2.Y);

            Actor line = GActor.img("boxconnect_red_lane")
                .parent(grLine)
                .get();

            GActor.get(line)
                .size(line.getWidth(), delta.len())
                .origin(Align.bottom)
                .pos(dot.getX(Align.center), dot.getY(Align.center), Align.bottom)
                .rotate(angle);
        }
        if(checkWin()){
            win();
        }else if(checkLose()){
            lose();
        }

    }

    boolean canConnect(Actor dot){
        // The comparison is by identity, so each dot can join the path at most once.
        if(connectedDots.contains(dot, true)) return false;

        if(dot.getName().equals("no")) return false;

        // The path must begin at the dot named "start".
        if(connectedDots.size == 0){
            if(!dot.getName().equals("start"))
                return false;
        }else{
            // The next dot must lie within twice a dot's width of the last one. For 40-wide dots
            // that is up to 80 units, inclusive.
            if(GUI.actorPos(connectedDots.peek()).dst(GUI.actorPos(dot)) > dot.getWidth()*2){
                return false;
            }
        }



        return true;
    }

    boolean checkLose(){
        // The round is lost only when no dot in the level can be connected next. `connect` calls
        // this only after `checkWin` fails.
        for(Actor dot : grLevel.getChildren()){
            if(canConnect(dot)) return false;
        }
        return true;
    }

    boolean checkWin(){
        if(connectedDots.size != countWin) return false;
        // A full path that does not end on "end" is not a win.
        return connectedDots.peek().getName().equals("end");
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);

        Group grView = findActor("grView");
        Group levels = findActor("levels");
        findActor("demo").remove();
        // The level is chosen once here and kept for every `replay`. The unused levels are
        // discarded with their container.
        GActor.get(levels.getChildren().random())
            .parent(grView)
                .visible(true)
        ;
        levels.remove();

        grLine = findActor("grLine");
        grLevel = findActor("level");

        for(Actor dot : grLevel.getChildren()){
            // `enter` fires as the pointer moves onto a dot, so dragging across dots connects them
            // in turn.
            dot.addListener(new ClickListener(){
                @Override
                public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                    super.enter(event, x, y, pointer, fromActor);
                    connect(dot);
                }
            });
        }
    }

    @Override
    public void replay() {
        super.replay();
        setTime();

        grLine.clearChildren();
        connectedDots.clear();

        // Dots named "no" are left out, so 12 dots including 3 "no" give 9.
        countWin = grLevel.getChildren().size;

        for(Actor dot : grLevel.getChildren()){
            if(dot.getName().equals("no")){
                countWin--;
            }else{
                GActor.get(dot).drawable("boxconnect_box_blue");
            }
        }
    }






}
