/*
 * Static helpers for a scene2d UI: they wire buttons to pause and favorite popups, fade popups in
 * and out, build horizontally scrolling item lists (optionally with lock state), move the shared
 * UI group between the main stage and a StretchStage, convert positions between stages, loop
 * background tiles endlessly, rotate cameras, and add drag-to-rotate listeners. The field curStage
 * is the shared state: setStretchStage and setNormalStage keep it pointing at whichever stage
 * holds UI.uiGroup. isStretchStage and the scroll-list placement read it. The pause popup and
 * showMenu go through setPause, so the game and the world are paused and resumed together.
 */
package extend.relax.ui;


import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.IntSet;

import editor.object.ActorParser;
import editor.provider.ToolProvider;
import editor.sceneloader.Scene;
import game.core.util.GUI;

import extend.relax.ui.guide.Guide;
import extend.relax.ui.popup.Popup;
import extend.save.UserData;
import extend.world.util.WorldController;

import game.core.init.GStage;
import game.core.scene2d.GActor;
import game.core.scene2d.GSound;
import game.core.scene2d.UI;
import game.core.util.AppType;
import game.core.util.Util;

import com.badlogic.gdx.Gdx;

import platform.ScreenCapture;

public class UIUtils {
    /**
     * Offset added above the bottom edge of curStage when placing scroll panes; with a stage 1280
     * high the pane's y becomes -640 + 120 = -520.
     */
    static final float BANNER_DST = 120.0f;
    /**
     * Stage that currently hosts UI.uiGroup; it starts as the main GStage stage and is changed
     * only by setStretchStage and setNormalStage.
     */
    static Stage curStage = GStage.get().getStage();

    public static Actor btMenu(Actor bt) {
        return GActor.get(bt).effBtn().addListener(UIUtils::openMenu).get();
    }



    public static Actor btGuide(Actor bt, LoadableUI ui) {
        Guide.map.containsKey(ui.getClass().getSimpleName().toLowerCase());
        GActor.get(bt).effBtn().addListener(UIUtils::onGuideTap).get();
        return bt;
    }

    public static void showMenuPopup() {
        showMenuPopup(UIUtils::noOp);
    }

    private static void onGuideTap() {

    }
    private static void openMenu() {
        showMenuPopup();
    }

    /**
     * Game and world are paused before the popup appears; CONTINUE resumes through continueGame,
     * while GO OUT reaches showMenu, which unpauses on its own.
     */
    public static void showMenuPopup(Runnable restartCallback) {
        setPause(true);
        Popup.showPopup()
                .title("PAUSE")
                .desc("BACK TO MENU?")
                .bt1("CONTINUE",()-> continueGame(restartCallback))
                .bt2("GO OUT",UIUtils::goToMenu);

    }




    /**
     * The callback runs before unpausing, so any restart work happens while the game and world are
     * still paused.
     */
    private static void continueGame(Runnable restartCallback) {
        restartCallback.run();
        setPause(false);
    }

    private static void goToMenu() {
        showMenu();
    }



    private static void noOp() {
    }

    /**
     * The button starts hidden but still gets its listener, so it only reacts once other code
     * makes it visible.
     */
    public static Actor btFavorite(Actor bt, LoadableUI ui) {
        bt.setVisible(false);
        GActor.get(bt)
                .effBtn().addListener(()->showFavoritePopup(ui));

        return bt;
    }

    private static void showFavoritePopup(LoadableUI ui) {
        Popup.showPopup()
                .title("SET FAVORITE")
                .desc("SET THIS GAME ON TOP IN MENU")
                .bt1("YES", ()->saveFavorite(ui))
                .bt2("CLOSE", UIUtils::onFavoriteClose);
    }

    /**
     * The favorite is saved right after it is added so it persists, and only then is the
     * notification shown.
     */
    private static void saveFavorite(LoadableUI ui) {
        UserData.get().favoriteGame.addGame(ui);
        UserData.get().save();
        Util.showNotify("SET FAVORITE SUCCESS");

    }

    private static void onFavoriteClose() {

    }


    /**
     * The sound plays as soon as the call is made, not when the fade ends.
     */
    public static void showPopup(Actor popup, Group parent) {
        showPopup(popup, parent, false);
        GSound.playEffect("sfx_swooshing");
    }
    /**
     * When delaySound is true the whole fade-in starts 0.5 s late; touch stays disabled until the
     * fade ends, and clearing actions plus resetting opacity cancels a running hidePopup sequence
     * so the popup fades in from zero.
     */
    public static void showPopup(Actor popup, Group parent, boolean delaySound) {
        GActor.get(popup)
                .parent(parent)
                .visible(true)
                .touchable(false).clearAction()
                .opacity(0.0f)
                .action(Actions.sequence(Actions.delay(delaySound ? 0.5f : 0.0f),
                Actions.fadeIn(0.3f),
                Actions.touchable(Touchable.enabled)
        ));
    }

    /**
     * Touch is disabled before the 0.3 s fade so taps cannot reach a vanishing popup; clearing
     * actions first drops a pending fade-in, including its step that would re-enable touch.
     */
    public static void hidePopup(Actor popup) {
        GActor.get(popup)
                .clearAction()
                .touchable(false)
                .action(
                        Actions.sequence(Actions.fadeOut(0.3f),
                                Actions.removeActor()
                        )

                );
    }

    public static Label getTextGuide(String text) {
        return GActor.label(text)
                .wrap(true)
                .size(500, 200)
                .alignLabel(Align.top)
                .touchable(false)
                .pos(0, 0).fontScl(0.5f).get();
    }



    /**
     * Unpauses, moves the UI group back to the main stage, then shows MenuUI, so the menu is never
     * shown on the stretch stage.
     */
    public static void showMenu() {
        setPause(false);
        setNormalStage();
        SceneAssetLoader.showUI(MenuUI.class);
    }




    /**
     * Same as the four-argument version with 20 units of padding around each cell.
     */
    public static void setScroll(Group panel, Group items, ISetScroll scroll) {
        setScroll(panel, items, scroll, 20);
    }



    public static boolean isStretchStage() {
        return  (curStage instanceof StretchStage);
    }

    public static void addActorToWorld(Actor ui) {
        WorldController.get().worldStage.addActor(ui);
        WorldController.get().setWorldActors(ui);
    }

    /**
     * Sums rotations up the parent chain without wrapping; an actor at 30 inside a group at 45
     * under a root at 0 gives 75, and getSimpleRotation brings such sums into 0 to 360.
     */
    static public float getWorldRotation(Actor actor) {
        float rotation = actor.getRotation();
        Actor parent = actor.getParent();
        while (parent != null) {
            rotation += parent.getRotation();
            parent = parent.getParent();
        }

        return rotation;
    }

    public static Scene addSceneToWorld(String uiScene) {
        Scene scene = new Scene(uiScene);
        scene.root.setVisible(true);
        UIUtils.addActorToWorld(scene.root);
        return scene;
    }

    public static void setOrientation(boolean rotate) {
    }




    /**
     * onSetCloneItem is called once per item while the list is built; onSetId receives the tapped
     * item's index.
     */
    public interface ISetScroll {
        void onSetCloneItem(Group clone);
        void onSetId(int id);

    }

    /**
     * Hides the actor at once and shows it again after 3 seconds.
     */
    public static void actionGuide(Actor guide) {
        guide.addAction(Actions.sequence(
                Actions.visible(false),
                Actions.delay(3),
                Actions.visible(true)));

    }

    /**
     * Serializes the panel's "item" template to JSON, removes it, then builds one copy per child
     * of items; each copy receives a clone of the matching item placed at its "view" child with
     * that child's X scale. The panel must hold a "scroll" ScrollPane and an "item" group
     * containing "view", and every child of items must be a Group because of the casts.
     */
    public static void setScroll(Group panel, Group items, ISetScroll scroll, float pad) {
        ScrollPane scrollPane = panel.findActor("scroll");
        Table table = GActor.table().get();
        scrollPane.setActor(table);
        // Only horizontal scrolling stays enabled.
        scrollPane.setScrollingDisabled(false, true);
        Actor dummy = panel.findActor("item");
        String jsonItem = ActorParser.actorToJson(dummy);
        dummy.remove();

        table.left().center();
        for (int i = 0; i < items.getChildren().size; i++) {
            Group img = (Group) ActorParser.jsonToActor(jsonItem);
            img.setOrigin(Align.center);
            table.add(img).pad(pad);
            Actor view = img.findActor("view");
            // Copy of the loop counter so each listener keeps its own index.
            int index = i;
            Group clone = (Group) ActorParser.cloneActor(items.getChild(i));
            GActor.get(clone).parent(img).visible(true).pos(view).scl(view.getScaleX());
            GActor.get(img).effBtn().addListener(() -> notifyId(scroll, index));
            scroll.onSetCloneItem(clone);

            // The placeholder is removed only after its position and scale were copied to the
            // clone.
            view.remove();
        }

        // Placement uses the height of whichever stage curStage points to at call time.
        scrollPane.setY(-curStage.getHeight() / 2 + BANNER_DST);
    }

    private static void notifyId(ISetScroll scroll, int index) {
        scroll.onSetId(index);
    }

    /**
     * Same list building as setScroll, plus lock state: indices in unlock are open, index 0 is
     * always added, and table is kept so update can refresh the lock icons.
     */
    public static class ScrollControl {
        public Table table;
        public IntSet unlock = new IntSet();
        /**
         * A given set is stored by reference, so adding index 0 here and later unlocks also change
         * the caller's set; null gets a fresh set. Cells use -10 padding, so neighbours overlap.
         */
        public void setScroll(Group panel, Group items, ISetScroll scroll, IntSet unlock) {
            if(unlock != null)
                this.unlock = unlock;
            else
                this.unlock = new IntSet();
            this.unlock.add(0);
            ScrollPane scrollPane = panel.findActor("scroll");
            scrollPane.setActor(table = GActor.table().get());
            scrollPane.setScrollingDisabled(false, true);
            Actor dummy = panel.findActor("item");
            String jsonItem = ActorParser.actorToJson(dummy);
            dummy.remove();

            table.left().center();
            for (int i = 0; i < items.getChildren().size; i++) {
                Group img = (Group) ActorParser.jsonToActor(jsonItem);
                img.setOrigin(Align.center);
                table.add(img).pad(-10);
                Actor view = img.findActor("view");
                int index = i;
                Group clone = (Group) ActorParser.cloneActor(items.getChild(i));
                GActor.get(clone).parent(img).visible(true).pos(view).scl(view.getScaleX());
                scroll.onSetCloneItem(clone);

                GActor.get(img).effBtn().addListener(() -> onItemClick(index, scroll));
                view.remove();
            }

            scrollPane.setY(-curStage.getHeight() / 2 + BANNER_DST);
            update();
        }

        /**
         * Unlocked items select at once; a locked one opens the unlock ad, whose second callback
         * unlocks and selects while the first does nothing.
         */
        private void onItemClick(int index, ISetScroll scroll) {
            if (checkUnlock(index))
                scroll.onSetId(index);
            else {
                ScreenCapture.showUnlockAd(ScrollControl::noOp, ()-> unlockItem(index, scroll));
            }
        }

        /**
         * Order: record the index, refresh icons, report the selection, then save user data.
         */
        private void unlockItem(int index, ISetScroll scroll) {
            unlock.add(index);
            update();
            scroll.onSetId(index);
            UserData.get().save();
        }

        private static void noOp() {
        }

        /**
         * The global config flag is checked first, then the user's all-unlocked flag, then the
         * per-index set.
         */
        boolean checkUnlock(int index) {
            if(GameConfig.UNLOCK_ALL_ITEM) return true;
            if(UserData.get().allUnlocked) return true;
            return unlock.contains(index);
        }

        /**
         * Uses each cell's z-index as its item index, which matches because cells were added to
         * the table in loop order; every cell must have "unlock" and "lock" children.
         */
        public void update() {
            for(Actor actor : table.getChildren()) {
                boolean unlock = checkUnlock(actor.getZIndex());
                ((Group) actor).findActor("unlock").setVisible(unlock);
                ((Group) actor).findActor("lock").setVisible(!unlock);

            }
        }
    }



    /**
     * Returns early if already stretched; otherwise registers the stretch stage for updates, moves
     * the UI group onto it and records it in curStage.
     */
    public static void setStretchStage() {
        if(isStretchStage()) return;
        GStage.get().updates.add(StretchStage.get());
        StretchStage.get().addActor(UI.uiGroup);
        curStage = StretchStage.get();

    }

    /**
     * Reverses setStretchStage; toBack draws the UI group behind the main stage's other actors.
     */
    public static void setNormalStage() {
        if(!isStretchStage()) return;
        GStage.get().updates.removeValue(StretchStage.get(), true);
        GStage.get().getStage().addActor(UI.uiGroup);
        UI.uiGroup.toBack();
        curStage = GStage.get().getStage();

    }

    /**
     * Converts in place through screen coordinates and returns the same vector that was passed in.
     */
    public static Vector2 stageToStagePos(Stage stage1, Stage stage2, Vector2 pos) {
        stage1.stageToScreenCoordinates(pos);
        stage2.screenToStageCoordinates(pos);
        return pos;
    }

    public static Vector2 worldToUIPos(Vector2 pos) {
        return stageToStagePos(WorldController.get().worldStage, GStage.get().getStage(), pos);
    }

    /**
     * The overlay is stretched and sent to the back, so it sits behind the parent's other
     * children.
     */
    public static void addOverlay(Group parent) {
        Actor overlay = UI.getOverlay();
        GActor.get(overlay).parent(parent).visible(true).stretch().pos(0, 0);
        overlay.toBack();
    }

    /**
     * The current game may be absent; the world is paused or resumed regardless.
     */
    public static void setPause(boolean pause) {
        if(LoadableUI.currentGame != null)
            LoadableUI.currentGame.setPause(pause);
        WorldController.get().setPause(pause);

    }

    public static Group scrollBackground(Actor background) {
        return scrollBackground(background, false);
    }
    /**
     * Wraps the background in a new group with three clones, four tiles in all, centred at -h, 0,
     * h and 2h; clones one and three are flipped in Y so adjacent edges mirror each other. The
     * background must already have a parent, since the group is put back there at its old z-index.
     */
    public static Group scrollBackgroundVer(Actor background, boolean horizontal) {
        Group oldParent = background.getParent();
        int zIndex = background.getZIndex();
        Group parent = GActor.group().get();
        background.setOrigin(Align.center);
        parent.addActor(background);

        int length = 3;
        for (int i = 0; i < length; i++) {
            Actor actor = ActorParser.cloneActor(background);
            parent.addActor(actor);
            actor.setScaleY(i%2==0 ? -1 : 1);
        }

        parent.getChild(0).setY(-background.getHeight(), Align.center);
        parent.getChild(1).setY(0, Align.center);
        parent.getChild(2).setY(background.getHeight(), Align.center);
        parent.getChild(3).setY(background.getHeight()*2, Align.center);

        // Threshold is half the stage size plus a 100 unit margin; with halfStageH 640 tiles wrap
        // beyond -740 or 740.
        float wrap = horizontal ? GStage.get().halfStageW : GStage.get().halfStageH;
        float bottomWrap = -wrap - 100;
        float topWrap = wrap + 100;
        // moves the tile that left the view to the other end of the strip
        parent.addAction(new Action() {
            float lastY;
            public boolean act(float delta) {


                float y = GUI.actorStagePos(parent).y;
                if(lastY == y)
                    return false;
                // True when the group's stage y dropped since the last frame.
                boolean movingUp = y < lastY;
                lastY = y;

                // Children stay ordered bottom to top: first() is the lowest tile and peek() the
                // highest.
                Actor lastChild = parent.getChildren().first();
                Actor firstChild = parent.getChildren().peek();
                if(movingUp) {
                    // Once the lowest tile's position plus half its height is below bottomWrap, it
                    // moves above the highest tile and to the end of the list, keeping the order;
                    // at most one tile moves per frame.
                    if(GUI.actorStagePos(lastChild).y + lastChild.getHeight()/2 < bottomWrap) {
                        lastChild.setY(firstChild.getY(Align.top), Align.bottom);
                        lastChild.toFront();
                    }
                }
                else if(GUI.actorStagePos(firstChild).y - firstChild.getHeight()/2 > topWrap) {
                    // Mirror case for upward motion: the highest tile moves below the lowest and
                    // to the front of the list.
                    firstChild.setY(lastChild.getY(Align.bottom), Align.top);
                    firstChild.toBack();
                }
                return false;
            }
        });

        // addActor appends, so setZIndex is needed to put the group back in the background's
        // former drawing slot.
        oldParent.addActor(parent);
        parent.setZIndex(zIndex);
        return parent;
    }


    /**
     * Horizontal counterpart of scrollBackgroundVer: tiles are laid along X, flipped in X, and
     * wrap on width; here horizontal selects halfStageH, the opposite of the vertical variant.
     */
    public static Group scrollBackground(Actor background, boolean horizontal) {
        Group oldParent = background.getParent();
        int zIndex = background.getZIndex();
        Group parent = GActor.group().get();
        background.setOrigin(Align.center);
        parent.addActor(background);

        int length = 3;
        for (int i = 0; i < length; i++) {
            Actor actor = ActorParser.cloneActor(background);
            parent.addActor(actor);
            actor.setScaleX(i%2==0 ? -1 : 1);
        }

        parent.getChild(0).setX(-background.getWidth(), Align.center);
        parent.getChild(1).setX(0, Align.center);
        parent.getChild(2).setX(background.getWidth(), Align.center);
        parent.getChild(3).setX(background.getWidth()*2, Align.center);

        float wrap = horizontal ? GStage.get().halfStageH : GStage.get().halfStageW;
        float bottomWrap = -wrap - 100;
        float topWrap = wrap + 100;
        // moves the tile that left the view to the other end of the strip
        parent.addAction(new Action() {
            float lastX;
            public boolean act(float delta) {


                float x = GUI.actorStagePos(parent).x;
                if(lastX == x)
                    return false;
                // True when the group's stage x dropped, so the leftmost tile (first()) is the one
                // that may leave the view.
                boolean movingRight = x < lastX;
                lastX = x;

                Actor lastChild = parent.getChildren().first();
                Actor firstChild = parent.getChildren().peek();
                if(movingRight) {
                    if(GUI.actorStagePos(lastChild).x + lastChild.getWidth()/2 < bottomWrap) {
                        lastChild.setX(firstChild.getX(Align.right), Align.left);
                        lastChild.toFront();
                    }
                }
                else if(GUI.actorStagePos(firstChild).x - firstChild.getWidth()/2 > topWrap) {
                    firstChild.setX(lastChild.getX(Align.left), Align.right);
                    firstChild.toBack();
                }
                return false;
            }
        });

        oldParent.addActor(parent);
        parent.setZIndex(zIndex);
        return parent;
    }





    public static void fullWindow() {
        // Sets a 2560 by 1440 window.
        Gdx.graphics.setWindowedMode(1280*2, 720*2);
    }

    /**
     * Rotates both the main and world cameras 90 degrees about Z and hides the banner; repeated
     * calls add up, and resetCameraRotation restores the default orientation.
     */
    public static void rotateGame() {
        AppType.isAndroid();
        Camera cam = GStage.get().getStage().getCamera();
        cam.rotate(Vector3.Z, 90);
        Camera camWorld = WorldController.get().worldStage.getCamera();
        camWorld.rotate(Vector3.Z, 90);
        ScreenCapture.setBannerVisible(false);
    }

    public static Actor textFly(String text) {
        return GActor.label(text).font(ToolProvider.get().getFont("font_button"))
                .fontScl(1).color(Color.WHITE)
                .action(Actions.sequence(
                        Actions.moveBy(0, 100, 0.5f),
                        Actions.removeActor()
                )).get();
    }

    public static void setBackgroundRotate(Actor background) {

        // stretch() runs before size()'s arguments are evaluated, so the stretched height and
        // width are read and then swapped.
        GActor.get(background).stretch().size(background.getHeight(), background.getWidth()).pos(0, 0);

    }

    /**
     * Brings any angle into 0 to 360: -90 gives -90 % 360 = -90, then 270; 725 gives 5.
     */
    public static float getSimpleRotation(float rotation) {
        rotation = rotation % 360;
        if(rotation < 0) rotation = 360+rotation;
        return rotation;
    }

    public static void resetCameraRotation() {
        resetCameraRotation(GStage.get().getStage().getCamera());
        resetCameraRotation(WorldController.get().worldStage.getCamera());
    }

    /**
     * Restores the default direction and up vectors, but also moves the camera to the origin;
     * update() recomputes the matrices so the change takes effect.
     */
    public static void resetCameraRotation(Camera cam) {
        cam.direction.set(0, 0, -1);
        cam.up.set(0, 1, 0);
        cam.position.set(0,0, 0);
        cam.update();
    }

    /**
     * Rotates the actor by dragging around its origin; the pivot is captured in stage coordinates
     * when the listener is created and is not recomputed if the actor later moves.
     */
    public static void addRotaterOrigin(Actor actor) {
        actor.addListener(new ClickListener() {

            Vector2 startVec = new Vector2();
            Vector2 currentVec = new Vector2();
            float startRotation;
            Vector2 center = actor.localToStageCoordinates(new Vector2(actor.getOriginX(), actor.getOriginY()));
            float totalRotation;


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                totalRotation = 0;
                GActor.get(actor).clearAction();
                startVec.set(event.getStageX(), event.getStageY()).sub(center);
                startRotation = actor.getRotation();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                currentVec.set(event.getStageX(), event.getStageY()).sub(center);
                // atan2 of cross and dot gives the signed angle between the two vectors; start
                // (1,0) and current (0,1) give crs 1, dot 0, so 90 degrees.
                float arc =
                        (float) Math.atan2( startVec.crs(currentVec), startVec.dot(currentVec) ) * MathUtils.radiansToDegrees;
                actor.rotateBy(arc);
                totalRotation += arc;

                // Resetting the start vector makes each drag event apply only the increment since
                // the previous event.
                startVec.set(event.getStageX(), event.getStageY()).sub(center);
            }
        });

    }

    /**
     * Same as addRotaterOrigin, but the pivot is the actor's stage position from
     * GUI.actorStagePos, captured once at creation.
     */
    public static void addRotater(Actor actor) {
        actor.addListener(new ClickListener() {

            Vector2 startVec = new Vector2();
            Vector2 currentVec = new Vector2();
            float startRotation;
            Vector2 center = GUI.actorStagePos(actor);
            float totalRotation;


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                totalRotation = 0;
                GActor.get(actor).clearAction();
                startVec.set(event.getStageX(), event.getStageY()).sub(center);
                startRotation = actor.getRotation();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                currentVec.set(event.getStageX(), event.getStageY()).sub(center);
                float arc =
                        (float) Math.atan2( startVec.crs(currentVec), startVec.dot(currentVec) ) * MathUtils.radiansToDegrees;
                actor.rotateBy(arc);
                totalRotation += arc;

                startVec.set(event.getStageX(), event.getStageY()).sub(center);
            }
        });

    }

}
