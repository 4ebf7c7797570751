/*
 * Runs a shooting round: a monster moves toward the tank for 20 seconds, and each tap fires a
 * bullet that costs it one hit point when it reaches the monster. The HP bar is rescaled from
 * monsterHP on every change. The player wins when HP drops to exactly 0 and loses if the monster
 * reaches the tank first. loadView captures the bullet and board templates that replay and shoot
 * rebuild from.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class ShootMonster extends ToptopGame {
    Group grView;
    String bulletData;
    String grGameData;
     Actor monster;
     Image bar;
    float barW;
    int monsterHP;
    /**
     * At 50 hits, each hit shrinks the bar by 2% of barW.
     */
    final int initHp = 50;

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grView = findActor("grView");
        bulletData = getDataAndRemove(findActor("bullet"));
        grGameData = getDataAndRemove(findActor("grGame"));
        bar = findActor("bar");
        // The full bar width is recorded once, so the scaling in setHp always refers to full
        // health.
        barW = bar.getWidth();
        GActor.get(findActor("touch"))
                .visible(true)
                .addListener(() -> {
                    shoot();
                });
    }

    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        Actor tank = findActor("tank");

        monster = findActor("monster");
        // The monster moves to x 0 so that its bottom meets the tank's top. Arriving greys the
        // tank, stops the monster and ends the round as a loss.
        GActor.get(monster)
                .action(Actions.sequence(
                        Actions.moveToAligned(0, tank.getY(Align.top), Align.bottom, 20),
                        Actions.run(() -> {
                            tank.setColor(ToptopUtils.GRAY_COLOR);
                            monster.clearActions();
                            lose();
                        })
                ));
        // Resets the HP and refills the bar to 50/50 = 1.0 of its width.
        setHp(initHp);
    }

    void setHp(int hp) {
        this.monsterHP = hp;
        // Only the exact value 0 triggers the win and the monster's fade and removal.
        if (monsterHP == 0) {
            monster.addAction(Actions.sequence(
                    Actions.fadeOut(0.3f),
                    Actions.removeActor()
            ));
            win();
        }
        // For example, 37 HP draws the bar at 37/50 = 0.74 of barW.
        GUI.setProgress(bar, hp / (float) initHp, barW);
    }

    void shoot() {
        // Each shot builds a new bullet from the stored JSON, so bullets are independent actors.
        Actor bullet = ActorParser.jsonToActor(bulletData);
        GActor.get(bullet).parent(grView)
                .action(Actions.moveBy(0, 1000, 1.0f))
        .action(new Action() {
            @Override
            public boolean act(float delta) {
                if (bullet.getY(Align.top) > monster.getY(Align.center)) {
                    setHp(monsterHP - 1);
                    bullet.remove();
                    GSound.playEffect("shootmonster_hit");
                    return true;
                }
                return false;
            }
        });
    }
}
