/*
 * Starts one car on its route when it is first touched. The handler removes the car's listeners so
 * the car can be sent only once, and brings it to the front. It then chains a rotate-then-move
 * step for each PathData point at 500 units per second, ending with onCarParked. A
 * CarCollisionAction runs alongside the route to detect crashes.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.core.util.GUI;

import game.core.scene2d.GSound;

class CarTouchListener extends ClickListener {
    final CarPark park;
    final Actor actor;

    CarTouchListener(CarPark park, Actor actor) {
        this.park = park;
        this.actor = actor;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        actor.clearListeners();
        actor.toFront();

        ParallelAction sq = Actions.sequence();
        CarPark.PathData data = park.mapPath.get(actor);

        // The route starts from the car's current stage position, not from the stored first point.
        Vector2 prePos = GUI.actorStagePos(actor);
        for(int i=1;i<data.points.size;i++) {
            Vector2 curPos = data.points.get(i);
            Vector2 vDir = new Vector2(curPos).sub(prePos);
            // Duration is length / 500, e.g. a 250-long segment takes 0.5 seconds.
            float duration = vDir.len() / 500;
            // The heading uses the same from-+Y convention as the road strips in drawPath, and it
            // is applied instantly at the start of each segment.
            float angle = vDir.angleDeg(Vector2.Y);
            sq.addAction(Actions.run(()-> setCarRotation(actor,angle)));
            sq.addAction(Actions.moveToAligned(curPos.x, curPos.y, Align.center, duration));
            prePos = curPos;
        }
        sq.addAction(Actions.run(()-> onCarParked(actor)));
        actor.addAction(sq);
        actor.addAction(new CarCollisionAction(this));
        return super.touchDown(event, x, y, pointer, button);
    }

    private void onCarParked(Actor actor) {
        // Clearing actions also removes this car's collision action, but moving cars still check
        // against the parked one.
        actor.clearActions();
        // The count is incremented before endMove so that the final car triggers the win.
        park.moveCar++;
        GSound.playEffect("carpark_park");
        park.endMove();
    }

    private static void setCarRotation(Actor ac, float angle) {
        ac.setRotation(angle);
    }
}
