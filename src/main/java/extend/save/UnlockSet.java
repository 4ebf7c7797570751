/*
 * Groups one integer set per mini-game and is saved as part of UserData.
 */
package extend.save;

import com.badlogic.gdx.utils.IntSet;

public class UnlockSet {

    /**
     * Every set starts empty, so a fresh record holds no values for any game; an IntSet keeps each
     * int once, so adding a value that is already present changes nothing.
     */
    public IntSet
        disc                = new IntSet(),
        catchGame           = new IntSet(),
        cut                 = new IntSet(),
        fidget              = new IntSet(),
        hammer              = new IntSet(),
        hanoi               = new IntSet(),
        hydraulic           = new IntSet(),
        knife               = new IntSet(),
        slice               = new IntSet(),
        tooth               = new IntSet(),

        flappyBird          = new IntSet(),
        animalRun           = new IntSet(),
        spikeDodge          = new IntSet(),

        carrom              = new IntSet(),
        stickHero           = new IntSet(),
        bottleFlip          = new IntSet(),
        shootUp             = new IntSet(),

        basketball          = new IntSet(),
        basketballShoot     = new IntSet(),
        dunkShot            = new IntSet(),

        fruitMaster         = new IntSet();
}
