/*
 * An arrow-sticking game in which each tap fires the current arrow upward at a continuously
 * rotating group. When the arrow's top passes `yStick`, it is moved into that group's `grArrow`,
 * so it turns with the group. It is then tested against the arrows already stuck there, and a new
 * arrow is built from stored JSON. The round is won when `target` arrows are stuck and lost on a
 * collision. `setGame` rebuilds the whole play area from the `grGame` data on each `replay`.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Archery extends ToptopGame {
    Actor arrow, state1, state2;
    Group grArrow, spin, grView, grGame;
    String arrowData, grGameData;
    Actor tree;
    Label lbDesc;
    float yStick;


    /**
     * The number of arrows that must stick. `updateDesc` shows `target` minus the current count,
     * so with 20 and 5 stuck the label reads "15 hits".
     */
    int target = 20;
    private void checkStick() {
        // By this point the new arrow is already a child of `grArrow`, so it must skip itself.
        for(Actor other : grArrow.getChildren()){
            if(arrow == other) continue;

            // Compares the arrows' top-centre points; closer than 10 units counts as a collision.
            Vector2 a1 = new Vector2(arrow.getX(Align.center), arrow.getY(Align.top));
            Vector2 a2 = new Vector2(other.getX(Align.center), other.getY(Align.top));

            float dist = a1.dst(a2);
            if(dist < 10){
                // A colliding arrow is taken out of the rotating group into `grGame` at its stage
                // position and upright, then drops 1000 units.
                Vector2 pos = GUI.actorStagePos(arrow);

                GActor.get(arrow)
                    .parent(grGame)
                    .pos(pos)
                    .rotate(0)
                    .action(Actions.moveBy(0, -1000, 1));

                lose();
                return;
            }
        }
        GSound.playEffect("archery_hit");
    }

    private void shoot() {
        // Taps are ignored once the round has ended.
        if(end) return;

        setBowStatePrepare(false);

        // Two actions run together: the climb of 1000 units in 0.5 s, and a watcher that returns
        // false every frame. The watcher keeps going until `clearActions` removes both actions.
        arrow.addAction(Actions.moveBy(0, 1000, 0.5f));
        arrow.addAction(new Action() {

            @Override
            public boolean act(float delta) {
                if(arrow.getY(Align.top) > yStick){
                    arrow.clearActions();

                    // The order matters: `checkStick` needs the arrow already inside `grArrow`,
                    // and `newArrow` replaces the `arrow` field the two earlier calls rely on.
                    stickArrow();
                    checkStick();
                    newArrow();
                }
                return false;
            }
        });




    }

    private void stickArrow() {
        // A fixed stage point is turned, in place, into the rotating group's local frame, so the
        // arrow lands at the same screen spot whatever the group's current angle.
        Vector2 p = new Vector2(0, 10);
        spin.stageToLocalCoordinates(p);

        grArrow.addActor(arrow);
        arrow.setPosition(p.x, p.y, Align.center);
        // Counter-rotating by the group's angle makes the arrow upright on screen at the moment it
        // sticks. From then on it turns with the group.
        arrow.setRotation(-spin.getRotation());

    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grView = findActor("grView");
        grGameData = getDataAndRemove(findActor("grGame"));
        GActor.get(findActor("touch")).visible(true).addListener(()-> shoot());
        lbDesc = findActor("lbDesc");
    }



    @Override
    public void replay() {
        super.replay();
        setTime();
        setGame();

    }

    void newArrow(){
        arrow = ActorParser.jsonToActor(arrowData);
        grGame.addActor(arrow);

        setBowStatePrepare(true);

        updateDesc();
    }

    void setBowStatePrepare(boolean isPrepare) {
        state1.setVisible(!isPrepare);
        state2.setVisible(isPrepare);
    }

    void updateDesc(){
        // `grArrow` holds only stuck arrows, because the new arrow is added to `grGame`, not
        // `grArrow`.
        int count = target-grArrow.getChildren().size;
        lbDesc.setText(count + " hits");
        if(grArrow.getChildren().size == target){
            win();
        }

    }

    void setGame(){
        grView.clearChildren();
        grView.addActor( ActorParser.jsonToActor(grGameData));
        grGame = grView.findActor("grGame");

        spin = findActor("spin");
        spin.addAction(Actions.forever(Actions.rotateBy(2)));

        tree = spin.findActor("tree");
        grArrow = spin.findActor("grArrow");
        // The hit line sits half the tree's height below the group's y. For example, a y of 600
        // and a tree height of 200 give 500.
        yStick = spin.getY() - tree.getHeight()/2;


        Group bow = findActor("bow");
        state1 = bow.findActor("state1");
        state2 = bow.findActor("state2");

        // The arrow template is read from the freshly built copy each round, and `newArrow` parses
        // a new arrow from it.
        arrowData = getDataAndRemove(findActor("arrow"));

        newArrow();
    }








}
