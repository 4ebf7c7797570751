/*
 * A puzzle in which tapping an arrow fires it along its own direction, and it may pop only
 * balloons whose name matches its own. Each `replay` rebuilds the scene from stored JSON and gives
 * each arrow a one-time tap listener. That listener starts the flight and a per-frame overlap
 * watcher. Hitting a matching balloon swaps in a short burst animation and removes the balloon.
 * Hitting a non-matching one stops the arrow and loses. Once no balloons remain, the "corgi" actor
 * bounces to the centre and the round is won.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import game.core.scene2d.GActor;
import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class Balloon extends ToptopGame {
    Group grGame, grView;
    String grGameData;
    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grView = findActor("grView");
        grGameData = getDataAndRemove(findActor("grGame"));
    }

    @Override
    public void replay() {
        super.replay();
        delayWin = 1;
        setTime();
        grGame = (Group) ActorParser.jsonToActor(grGameData);
        grView.clearChildren();
        grView.addActor(grGame);
        Group balloons = grGame.findActor("balloons");
        Group arrows = grGame.findActor("arrow");
        for(Actor arrow : arrows.getChildren()){
            GActor.get(arrow).addListener(()->{
                // The direction is the unit x axis rotated by the arrow's angle, scaled to 1500. A
                // rotation of 90 gives (0, 1500), a straight climb over one second, after which
                // the arrow is removed.
                Vector2 shot = new Vector2(1, 0).rotateDeg(arrow.getRotation());
                shot.scl(1500);
                arrow.addAction(Actions.sequence(
                        Actions.moveBy(shot.x, shot.y, 1),
                        Actions.removeActor()
                ));
                arrow.addAction(new Action() {

                    @Override
                    public boolean act(float delta) {
                        Rectangle rectTarget = Rectangle.tmp2;

                        // The arrow's box is the axis-aligned bounds of the polygon from
                        // `CarPark.getBoundingPolygon`. Balloons use a plain position-and-size
                        // box.
                        Rectangle rectArrow = CarPark.getBoundingPolygon(arrow).getBoundingRectangle();


                        for(Actor target : balloons.getChildren()){
                            rectTarget.set(target.getX(), target.getY(), target.getWidth(), target.getHeight());
                            if(rectArrow.overlaps(rectTarget)){
                                // Arrows and balloons are paired only by equal names, so "red"
                                // pops only "red".
                                if(arrow.getName().equals(target.getName())){
                                    // The burst image is placed at the balloon, grows from scale 0
                                    // to 1 in 0.2 s, fades out, and removes itself.
                                    GActor.img("balloon_" + target.getName() + "_break")
                                            .parent(grGame)
                                            .pos(target)
                                            .scl(0)
                                            .action(Actions.sequence(
                                                    Actions.scaleTo(1, 1, 0.2f),
                                                    Actions.fadeOut(0.2f),
                                                    Actions.removeActor()
                                            ));
                                    target.remove();
                                    GSound.playEffect("balloon_Pop");
                                    // The `!end` check keeps the corgi animation and the win from
                                    // running once the round has already ended.
                                    if(balloons.getChildren().size == 0 && !end){
                                        GActor.get(findActor("corgi"))
                                                .action(Actions.parallel(
                                                Actions.scaleTo(2, 2, 0.5f, Interpolation.bounceOut),
                                                Actions.moveToAligned(0, 0, Align.center, 0.5f, Interpolation.bounceOut)
                                                ));
                                        win();
                                    }
                                }else{
                                    // Clearing stops both the flight and the `removeActor`
                                    // sequence, so the arrow stays where it struck.
                                    arrow.clearActions();
                                    lose();
                                }
                            }
                        }
                        // The watcher never finishes by itself. It stops when the arrow's actions
                        // are cleared.
                        return false;
                    }
                });

                // The listeners are removed inside the tap handler, so each arrow can be fired
                // only once.
                arrow.clearListeners();

            }).get();

        }



    }






}
