/*
 * A stacking game in which a new box sways sideways and a tap drops it. The box must overlap the
 * box beneath it. Any overhang is trimmed off as falling pieces, and the next box takes the
 * trimmed width. The round is won when `grBox` holds `countWin` boxes and lost on a complete miss.
 * The newest box is always the last child of `grBox`, and the box beneath it is the second to
 * last. `lastBox`, `cutSuccess` and `isPerfect` all rely on this. Each box is an image named after
 * a random child of the "box" prefab.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class BoxBuilder extends ToptopGame {
    Group grBox, boxPrefab;
    Label lbDesc;
    Actor perfect, curBox;

    /**
     * The stack size that wins, counting the current box.
     */
    int countWin = 15;
    private void cut(){
        curBox.clearActions();

        // The success and perfect checks use the box's untrimmed position. `cutBox` runs only
        // after them.
        if(cutSuccess()){
            GSound.playEffect("boxbuilder_match");
            update();

            if(isPerfect()){
                showPerfect();
            }
            // The first box has nothing beneath it, so nothing is trimmed.
            if(grBox.getChildren().size >= 2)
                cutBox(curBox, lastBox());

            if(grBox.getChildren().size == countWin){
                win();
            }else{
                newBox();
            }
        }else{
            lose();
        }
    }

    /**
     * Trims `actor` to the horizontal span of `real`. Example: `real` spans 100–300 and `actor`
     * spans 80–280. Then the drop is 20, the width becomes 180, x moves to 100, and the falling
     * piece ends at 100, covering 80–100. The right edge (280) is inside, so only the left is cut.
     */
    private void cutBox(Actor actor, Actor real) {
        float left = real.getX();
        if(actor.getX() < left){
            float drop = real.getX() - actor.getX();
            actor.setWidth(actor.getWidth() - drop);
            actor.setX(left);
            getDropPiece(actor, drop).setX(actor.getX(), Align.right);
        }
        if(actor.getX(Align.right) > real.getX(Align.right)){
            float drop = actor.getX(Align.right) - real.getX(Align.right);
            actor.setWidth(actor.getWidth() - drop);
            actor.setX(real.getX(Align.right), Align.right);
            // The right-hand piece starts at the trimmed box's new right edge.
            getDropPiece(actor, drop).setX(actor.getX(Align.right), Align.left);
        }
    }

    private void showPerfect() {
        GSound.playEffect("boxbuilder_perfect_sound");
        // The label is placed at the box, raised 150 units, and set to scale 0. It grows in over
        // 0.5 s and hides again after a further second.
        GActor.get(perfect)
                .clearAction()
                .visible(true)
                .pos(curBox)
                .scl(1)
                .moveY(150)
                .scl(0)
                .action(Actions.sequence(
                        Actions.scaleTo(1, 1, 0.5f),
                        Actions.delay(1),
                        Actions.visible(false)
                ));

    }

    boolean cutSuccess(){
        // With one box or none in the stack, the first box always counts as a success.
        if(grBox.getChildren().size <= 1) return true;
        Actor lastBox = lastBox();

        float left = curBox.getX();
        float right = curBox.getX(Align.right);



        // The tap succeeds if either edge falls inside the lower box's span. Example: below is
        // 100–300 and the current box is 310–510. The left edge (310) is outside and the right
        // edge (510) is not below 300, so the round is lost.
        if(left >= lastBox.getX() && left <= lastBox.getX(Align.right)) return true;
        return right < lastBox.getX(Align.right) && right >= lastBox.getX();
    }

    Actor getDropPiece(Actor actor, float width){
        // The piece reuses the box's drawable name, is parented to the game itself, drops 100
        // units and fades out over 0.5 s, then removes itself.
        return GActor.img(actor.getName())
                .parent(this)
                .size(width, actor.getHeight())
                .pos(actor)
                .action(Actions.moveBy(0, -100, 0.5f))
                .action(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()))
                .get();
    }


    boolean isPerfect(){
        if(grBox.getChildren().size <= 1) return false;
        // A drop is perfect when the centres are less than 10 units apart, for example 203 against
        // 200.
        return Math.abs(curBox.getX(Align.center) - lastBox().getX(Align.center)) < 10;
    }

    Actor lastBox(){
        // Index size-2 skips the newest box, so at least two children must exist.
        return grBox.getChildren().get(grBox.getChildren().size-2);
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grBox = findActor("grBox");
        boxPrefab = findActor("box");
        // The prefab is taken off the stage. Only its children's names are used, to pick box
        // images.
        boxPrefab.remove();
        perfect  = findActor("perfect");
        perfect.setVisible(false);
        lbDesc = findActor("lbDesc");

        GActor.get(findActor("touch"))
                .visible(true)
                .addListener(()->{
                    cut();
                });
    }

    void newBox(){
        String s = boxPrefab.getChildren().random().getName();
        Image box = GActor.img(s)
                .name(s)
                .parent(grBox)
                .pos(MathUtils.random(-150, 150), -500)
                .get();
        curBox = box;
        // The box is added before it is raised, so the count includes it. With a height of 50, the
        // third box moves from -500 to -350.
        box.moveBy(0, box.getHeight()*grBox.getChildren().size);

        if(grBox.getChildren().size > 1){
            // The new box inherits the width of the box below, which `cutBox` has already trimmed.
            box.setWidth(lastBox().getWidth());
        }
        box.addAction(new Action() {
            // The sway runs at 400 units per second, starting in a random direction.
            float swaySpeed = (MathUtils.randomBoolean()?1:-1)*400;
            @Override
            public boolean act(float delta) {
                box.moveBy(swaySpeed * delta, 0);

                // The box reverses only while its centre is past 330 minus half its width and
                // still moving outward. This stops it flipping back and forth every frame while
                // outside. For a 100-wide box the turn point is ±280.
                if(Math.abs(box.getX(Align.center)) > 330 - box.getWidth()/2
                    && box.getX(Align.center)*swaySpeed > 0){
                    swaySpeed*=-1;
                }
                return false;
            }
        });
    }

    @Override
    public void replay() {
        super.replay();
        setTime();

        grBox.clearChildren();
        grBox.clearActions();
        grBox.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                return false;
            }
        });
        update();
        newBox();
    }
    void update(){
        // The count includes the box that is still swaying.
        lbDesc.setText("Require: " + countWin + "\nCurrent: " + grBox.getChildren().size);
    }


}
