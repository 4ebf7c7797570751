/*
 * A one-shot game in which each tap pushes the arrow upward toward a star, past a rotating group
 * of obstacles. Each `replay` rebuilds the scene from stored JSON, starts the group at a random
 * angle, and attaches a per-frame watcher to the arrow. Each frame the watcher first tests the
 * arrow against every obstacle in "collide". An overlap loses the round and sends the arrow
 * falling. The star is tested next, and an overlap there stops the arrow and the wheel and wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;

public class ArrowRock extends ToptopGame {
    Actor arrow, star;
    Group spin, grView;
    String grGameData;
    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);

        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
        GActor.get(findActor("touch")).visible(true).addListener(()->{
            shot();
        });
    }

    private void shot() {
        // Every tap adds another 1500-unit, one-second climb, and these run alongside the watcher
        // action.
        arrow.addAction(Actions.moveBy(0, 1500, 1));
    }

    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        star = findActor("star");

        arrow = findActor("arrow");
        spin = findActor("spin");
        spin.setRotation(MathUtils.random(0, 360));
        spin.addAction(Actions.forever(Actions.rotateBy(2)));

        Group collide = spin.findActor("collide");
        // Alpha 0 hides the obstacles, but they still take part in the overlap tests below.
        collide.getColor().a = 0;

        arrow.addAction(new Action() {
            // `Rectangle.tmp` and `tmp2` are libGDX's shared static scratch rectangles, so their
            // values are overwritten each frame.
            Rectangle arrowBounds = Rectangle.tmp;
            Rectangle targetBounds = Rectangle.tmp2;

            @Override
            public boolean act(float delta) {
                // The arrow's box comes from its own position and size, with no rotation taken
                // into account.
                arrowBounds.set(arrow.getX(), arrow.getY(), arrow.getWidth(), arrow.getHeight());

                for(Actor target : collide.getChildren()){
                    Vector2 pos = GUI.actorStagePos(target);
                    targetBounds.setSize(target.getWidth(), target.getHeight());
                    // The size is set before `setCenter`, so the box is centred on the point
                    // `GUI.actorStagePos` returns for the obstacle.
                    targetBounds.setCenter(pos.x, pos.y);

                    if(arrowBounds.overlaps(targetBounds)){
                        lose();
                        GActor.get(arrow).clearAction()
                                .rotate(MathUtils.random(-20, 20))
                            .action(Actions.moveBy(0, -1000, 1));
                        // Returning true ends this watcher, so a hit is reported only once.
                        return true;
                    }
                }

                // The star's box uses its own x and y directly, unlike the obstacles, which go
                // through a stage position.
                targetBounds.set(star.getX(), star.getY(), star.getWidth(), star.getHeight());
                if(arrowBounds.overlaps(targetBounds)){
                    arrow.clearActions();
                    // Clearing the arrow's actions stops its climb, and clearing the group's
                    // actions freezes the wheel where it stands.
                    spin.clearActions();
                    win();
                    return true;
                }
                return false;
            }
        });

    }








}
