/*
 * A tapping game in which `count` starts at `TARGET`, and each tap during the round lowers it by
 * one and briefly swaps the man's two sprites. The label shows the weight lifted so far, (`TARGET`
 * - `count`) x 100 kg. The round is won when `count` reaches zero.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class Athlete extends ToptopGame{
    Group man;
    Label lbCur;
    int count;
    final int TARGET = 100;
    void fall(boolean isUp){
        // Child 0 is the standing pose and child 1 the down pose, so `man` must have at least two
        // children in that order.
        man.getChild(0).setVisible(isUp);
        man.getChild(1).setVisible(!isUp);

    }

    String getKg(int kg){
        // The weight is scaled by 100, so `getKg(100)` gives "10000kg".
        return kg*100 + "kg";
    }

    void lift(){
        if(end) return;

        setCount(count - 1);

        // Clearing first makes quick taps restart the 0.1 s dip instead of stacking several swaps.
        man.clearActions();
        man.addAction(Actions.sequence(
                Actions.run(()-> fall(false)),
                Actions.delay(0.1f),
                Actions.run(()-> fall(true))
        ));

        GSound.playEffect("athlete_upandown");
    }
    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        man = findActor("man");
        lbCur = findActor("lbCur");
        GActor.get(findActor("lbTarget")).setText("TARGET\n" + getKg(TARGET));

        GActor.get(findActor("touch")).visible(true)
                .addListener(()->{
                    lift();
                });

    }


    @Override
    public void replay() {
        super.replay();
        setTime();
        fall(true);
        setCount(TARGET);
    }

    void setCount(int count){
        this.count = count;
        // The win is checked before the label updates, and the label then shows the full target
        // weight.
        if(count == 0){
            win();
        }
        lbCur.setText(getKg(TARGET-this.count));
    }
}
