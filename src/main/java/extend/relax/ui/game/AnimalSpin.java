/*
 * A tap-timing game in which a spinning actor turns without stopping, and a tap wins when the spin
 * is close to upright. `loadView` builds the view once and attaches the tap listener. Each
 * `replay` restarts the spin from a random angle in a random direction. A tap then judges the
 * angle at that moment.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

public class AnimalSpin extends ToptopGame{
    Actor spin;
    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);

        spin = findActor("spin");
        GActor.get(findActor("touch"))
                .visible(true)
                .addListener(new ClickListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        spin.clearActions();
                        // Java's % keeps the sign of the dividend, so -45 % 360 is -45. Adding 360
                        // gives 315, which puts every angle in [0, 360).
                        float d = spin.getRotation() % 360;
                        if(d < 0)
                            d+=360;
                        // The winning window is 60 degrees wide and centred on 0: 345 wins and 40
                        // loses. After a win the spin snaps to 0, so it shows as upright.
                        if(d < 30 || d>330){
                            win();
                            spin.setRotation(0);
                        }else{
                            lose();
                        }

                        return super.touchDown(event, x, y, pointer, button);
                    }
                });
    }

    @Override
    public void replay() {
        super.replay();
        setTime();

        // A `rotateBy` with no duration finishes within one frame, and `forever` restarts it, so
        // the spin turns 3 degrees each frame, clockwise or counter-clockwise at random.
        int s = 3;
        if(MathUtils.randomBoolean()){
            s=-3;
        }
        GActor.get(spin).clearAction()
                .rotate(MathUtils.random(0, 360))
                .action(Actions.forever(Actions.rotateBy(s)))
        ;

    }


}
