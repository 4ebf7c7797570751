/*
 * Main menu that opens each mini game from a scrollable grid of buttons. A static map, filled once
 * when the class loads, links game class simple names to classes; each button in the grGame group
 * is matched by its actor name and opens its game through SceneAssetLoader.showUI. loadView
 * attaches the parsed layout, sets up the scroll pane and repositions the buttons into two
 * columns. It then wires the sound toggle, the rate button and the random-play button.
 */
package extend.relax.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;

import extend.eventsystem.EventType;
import extend.relax.ui.game.AnimalSpin;
import extend.relax.ui.game.Archery;
import extend.relax.ui.game.ArrowRock;
import extend.relax.ui.game.Athlete;
import extend.relax.ui.game.Balloon;
import extend.relax.ui.game.BoxBuilder;
import extend.relax.ui.game.BoxConnect;
import extend.relax.ui.game.BoxMemory;
import extend.relax.ui.game.Boxing;
import extend.relax.ui.game.CarPark;
import extend.relax.ui.game.CircleCut;
import extend.relax.ui.game.CircleRoad;
import extend.relax.ui.game.CollectPen;
import extend.relax.ui.game.ColorCream;
import extend.relax.ui.game.ConnectDot;
import extend.relax.ui.game.CupSwap;
import extend.relax.ui.game.DifferentBox;
import extend.relax.ui.game.ElectricMouse;
import extend.relax.ui.game.FaceMerge;
import extend.relax.ui.game.FixShape;
import extend.relax.ui.game.GrillFish;
import extend.relax.ui.game.HairMan;
import extend.relax.ui.game.KnifeApple;
import extend.relax.ui.game.MemoryCard;
import extend.relax.ui.game.Mole;
import extend.relax.ui.game.Mosquito;
import extend.relax.ui.game.MoveCircle;
import extend.relax.ui.game.PaintHouse;
import extend.relax.ui.game.PaintMoney;
import extend.relax.ui.game.ShootMonster;
import extend.relax.ui.game.Wheel;
import extend.relax.ui.game.bar.BombWire;
import extend.relax.ui.game.bar.MonkeyRotate;
import extend.relax.ui.game.bar.Soccer;
import extend.relax.ui.game.bar.ThighCut;
import extend.relax.ui.game.box2dgame.Cannon;
import extend.relax.ui.game.box2dgame.ChickenJump;
import extend.relax.ui.game.box2dgame.DropEgg;
import extend.relax.ui.game.box2dgame.HoldEgg;
import extend.relax.ui.game.box2dgame.PigFood;
import extend.relax.ui.game.caro.Tictactoe;
import extend.relax.ui.game.move.AppleBoy;
import extend.relax.ui.game.move.BirdWing;
import extend.relax.ui.game.move.Cake;
import extend.relax.ui.game.move.Coke;
import extend.relax.ui.game.move.Cream;
import extend.relax.ui.game.move.CutMeat;
import extend.relax.ui.game.move.Cutter;
import extend.relax.ui.game.move.Fork;
import extend.relax.ui.game.move.FrogPrince;
import extend.relax.ui.game.move.Glove;
import extend.relax.ui.game.move.Hamburger;
import extend.relax.ui.game.move.Hammer;
import extend.relax.ui.game.move.LawnMower;
import extend.relax.ui.game.move.LittleRed;
import extend.relax.ui.game.move.MilkTea;
import extend.relax.ui.game.move.Needle;
import extend.relax.ui.game.move.Pumpkin;
import extend.relax.ui.game.move.Ring;
import extend.relax.ui.game.move.SaveCat;
import extend.relax.ui.game.move.SavePrince;
import extend.relax.ui.game.move.Screw;
import extend.relax.ui.game.move.Stomach;
import extend.relax.ui.game.move.TeddyBear;
import extend.relax.ui.game.move.TomatoTree;
import extend.relax.ui.game.move.Tooth;
import extend.relax.ui.game.move.WoodNail;
import extend.relax.ui.game.move.ZombieBrain;
import extend.relax.ui.game.slice.Slice;
import extend.relax.ui.toptop.ToptopGame;
import extend.save.GameSetting;
import extend.world.util.WorldController;

import game.core.load.LoaderImp;
import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

import extend.eventsystem.EventDispatcher;

import platform.ScreenCapture;

public class MenuUI extends LoadableUI {
    /**
     * Keyed by getSimpleName, so a button actor must be named exactly like its game class to open
     * it.
     */
    public static ObjectMap<String, Class> mapGame = new ObjectMap<>();
    Actor btSound;
    Group grGames;

    /**
     * Publishes the instance through GlobalVar.menuUI; GlobalVar.init resets it to null.
     */
    public MenuUI() {
        GlobalVar.menuUI = this;
    }

    static {
        // Runs once when the class is loaded, so the map is filled before any menu is built.
        addGame();
    }

    static void addGame() {
        Class[] classes = new Class[]{
                BombWire.class,
                BoxBuilder.class,
                BoxConnect.class,
                BoxMemory.class,
                CarPark.class,
                CollectPen.class,
                CupSwap.class,
                KnifeApple.class,
                MonkeyRotate.class,
                Mosquito.class,
                PigFood.class,
                Soccer.class,
                HoldEgg.class,
                SavePrince.class,
                ElectricMouse.class,
                Cake.class,
                Coke.class,
                Cream.class,
                Cutter.class,
                Fork.class,
                Glove.class,
                Hammer.class,
                MilkTea.class,
                Pumpkin.class,
                Ring.class,
                Screw.class,
                Tooth.class,
                Slice.class,
                Needle.class,
                TeddyBear.class,
                Balloon.class,

                AnimalSpin.class,
                CircleCut.class,
                GrillFish.class,

                AnimalSpin.class,
                Balloon.class,
                Hamburger.class,
                ZombieBrain.class,

                SaveCat.class,
                CutMeat.class,
                DropEgg.class,
                FrogPrince.class,
                AppleBoy.class,
                Athlete.class,
                LittleRed.class,
                Stomach.class,
                TomatoTree.class,
                Wheel.class,
                Mole.class,
                BirdWing.class,

                FixShape.class,
                CircleRoad.class,
                MoveCircle.class,
                DifferentBox.class,

                ShootMonster.class,
                LawnMower.class,
                HairMan.class,
                Archery.class,

                WoodNail.class,
                Boxing.class,
                ArrowRock.class,
                ThighCut.class,

                ConnectDot.class,
                Tictactoe.class,
                MemoryCard.class,
                FaceMerge.class,

                Cannon.class,
                ChickenJump.class,
                ColorCream.class,

                PaintHouse.class,
                PaintMoney.class,
        };
        // A class listed twice, such as AnimalSpin or Balloon, just overwrites its own entry with
        // the same value.
        for (Class aClass : classes) {
            addGame(aClass);
        }
    }

    private void btn(Actor child) {
        Runnable runnable = () -> {
        };
        // The child's name is the lookup key. An unregistered name starting with Slice opens the
        // Slice game with that name stored as Slice.prefab. Any other unregistered name keeps the
        // empty runnable, so the button still animates but opens nothing.
        Class clazz = mapGame.get(child.getName());
        if (clazz == null) {
            if (child.getName().startsWith("Slice")) {
                runnable = () -> {
                    Slice.prefab = child.getName();
                    SceneAssetLoader.showUI(Slice.class);
                };
            }
        } else {
            runnable = () -> {
                SceneAssetLoader.showUI(clazz);
            };
        }
        GActor.get(child).effBtn().unHideUIToRecord().addListener(runnable);
    }

    public static void playMusic(String name) {
        // Leaves the current track playing when it is already the requested one, instead of
        // restarting it.
        if (!GSound.music_name.equals(name)) {
            GSound.playMusic(name);
        }
    }

    @Override
    public void loadView() {
        addActor(clone);
        GSound.stopLoopSounds();
        ScrollPane scr = findActor("scroll");
        scr.setFadeScrollBars(false);
        // Scroll bars stay visible, and the vertical knob uses the roll texture.
        scr.getStyle().vScrollKnob = new TextureRegionDrawable(LoaderImp.getTextureRegion("roll"));
        grGames = findActor("grGame");
        scr.setActor(grGames);
        // Layout uses only the children's origins, so it can run before the buttons are resized to
        // 150 by 150 and given listeners.
        resizeGrGame();
        for (Actor child : grGames.getChildren()) {
            child.setSize(150, 150);
            btn(child);
        }
        // btSound is stored here for updateSetting; each toggle refreshes the icon to the new
        // sound flag, and the call after the binding sets the initial icon.
        GActor.get(btSound = findActor("bt_setting")).effBtn().addListener(() -> {
            GSound.changeSound();
            updateSetting();
        }).get();
        updateSetting();

        GActor.get(findActor("btRate")).effBtn().addListener(() -> GlobalVar.ratePopup.show());

        GActor.get(findActor("bt_play")).effBtn().addListener(ToptopGame::randomGame);
        // Turns the platform banner on each time the menu view loads.
        ScreenCapture.setBannerVisible(true);
    }

    @Override
    public void reload() {
        super.reload();
        WorldController.get().clear();
    }

    /**
     * Fits grGame to its buttons and lines them up in two columns. selectRanked with rank 1
     * returns the highest child under the first comparator and the lowest under the second. The
     * new height is their vertical span plus 400, and every child is shifted so the gap above the
     * top child is kept when child 0 is the top one: height 3000, top at 2800 and bottom at 1800
     * give height 1400 and a shift of -1600, which puts the top child at 1200.
     */
    void resizeGrGame() {
        Actor maxActor = grGames.getChildren().
                selectRanked((actor, t1) -> actor.getY() - t1.getY() > 0 ? -1 : 1, 1);
        float topHeight = grGames.getHeight() - maxActor.getY();
        Actor minActor = grGames.getChildren().
                selectRanked((actor, t1) -> actor.getY() - t1.getY() > 0 ? 1 : -1, 1);
        float bottomHeight = maxActor.getY() - minActor.getY();
        grGames.setHeight(bottomHeight + 400);
        float y = grGames.getHeight() - topHeight - grGames.getChild(0).getY();
        float middle = grGames.getWidth() / 2.0f;
        for (Actor child : grGames.getChildren()) {
            child.moveBy(0, y);
            // Each child's x becomes the centre plus or minus 170, depending on which side it was
            // on. With width 720 that gives 530 or 190, and a child exactly at the centre goes
            // left.
            child.setX(middle +
                    (child.getX() > middle ? 1 : -1) * 170
            );
        }
    }

    @Override
    public void show() {
        super.show();
        // Listeners of MENU_SHOW are notified only after the base show has finished.
        EventDispatcher.dispatch(EventType.MENU_SHOW);
    }

    void updateSetting() {
        // Picks the sound-on or sound-off image from the saved setting flag.
        GActor.get(btSound).drawable(GameSetting.get().isSound ? "04_Sound_btn" : "05_No Sound_btn");
    }

    static void addGame(Class clazz) {
        // Registering a class whose simple name already exists replaces the earlier mapping.
        mapGame.put(clazz.getSimpleName(), clazz);
    }
}
