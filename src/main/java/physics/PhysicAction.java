package physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Moves the actor by its velocity under gravity. With bounce on, it bounces off the bottom of the
 * stage; with bounce off, it ends once the actor has fallen out below the stage.
 */
public class PhysicAction extends Action {
    public static final float GRAVITY = -1000;
    public Vector2 velocity = new Vector2();
    boolean bounce;

    public PhysicAction velocity(Vector2 velocity) {
        this.velocity.set(velocity);
        return this;
    }

    public void addVelocity(Vector2 add) {
        velocity.add(add);
    }

    public void setBounce(boolean bounce) {
        this.bounce = bounce;
    }

    @Override
    public boolean act(float delta) {
        // Velocity changes before the move, so gravity already acts in the first frame.
        velocity.y += GRAVITY * delta;
        target.moveBy(velocity.x * delta, velocity.y * delta);
        Stage stage = target.getStage();
        // Off a stage there is no bottom to test, so the action keeps running.
        if (stage == null) return false;
        // The bottom edge of the camera's view, turned into the parent's coordinates so it can be
        // compared with getY().
        float bottom = target.getParent().stageToLocalCoordinates(new Vector2(0,
                stage.getCamera().position.y - stage.getHeight() / 2)).y;
        if (target.getY() > bottom) return false;
        if (bounce) {
            target.setY(bottom);
            // The velocity is made upward rather than flipped, so a frame that is still at the
            // bottom cannot send the actor down again.
            velocity.y = Math.abs(velocity.y);
            return false;
        }
        // Ends only once the actor lies wholly below the bottom and is still falling.
        return target.getY() + target.getHeight() < bottom && velocity.y < 0;
    }
}
