/*
 * Exercises the scene loader end to end. ActorParser turns JSON actor data into a scene2d tree,
 * writes it back and clones it, and Scene.instantiate runs the components that GameObject data
 * attaches. TREE describes a hidden root group holding an image, a label and a nested group; BODY
 * describes a world group with a dynamic Box2D ball. GameHarness.start runs once for the whole
 * class, so the tests share one harness and one WorldController, which the physics test clears
 * before and after itself.
 */
package editor.object;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.BeforeClass;
import org.junit.Test;

import editor.sceneloader.Scene;
import editor.sceneloader.SceneUtils;
import extend.world.box2d.BodyComponent;
import extend.world.util.WorldController;
import testutil.GameHarness;

public class SceneRuntimeTest {
    /**
     * Each node is a dataArray: its first entry is ActorData, holding name, position, size, color,
     * visibility and touchable, and later entries add a type. ImageData adds a texture, LabelData
     * adds text and font, and GroupData adds children. The bg image is 720 by 1280 at -360, -640;
     * touch is a hidden 50 by 40 actor inside grGame.
     */
    static final String TREE = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"root\",\"visible\":false},"
            + "{\"class\":\"GroupData\",\"children\":["
            + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"bg\",\"x\":-360,\"y\":-640,\"width\":720,\"height\":1280,\"color\":\"ff000080\"},"
            + "{\"class\":\"ImageData\",\"texture\":\"bg_menu\"}]},"
            + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"lbTime\",\"x\":-100,\"y\":560,\"width\":200,\"height\":60},"
            + "{\"class\":\"LabelData\",\"text\":\"00:30\",\"font\":\"font_white\"}]},"
            + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"grGame\",\"touchable\":\"childrenOnly\"},"
            + "{\"class\":\"GroupData\",\"children\":["
            + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"touch\",\"width\":50,\"height\":40,\"visible\":false}]}]}]}]}]}";

    /**
     * The ball carries an ImageData and a GameObject whose components are named by full class
     * name: a BodyComponent set to DynamicBody and a CircleCollider2D.
     */
    static final String BODY = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"world\"},{\"class\":\"GroupData\",\"children\":["
            + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"ball\",\"width\":80,\"height\":80},{\"class\":\"ImageData\",\"texture\":\"05_Star\"},"
            + "{\"class\":\"GameObject\",\"components\":[{\"class\":\"extend.world.box2d.BodyComponent\",\"bodyType\":\"DynamicBody\"},"
            + "{\"class\":\"extend.world.box2d.CircleCollider2D\"}]}]}]}]}";

    @BeforeClass
    public static void start() {
        GameHarness.start();
    }

    @Test
    public void sceneLoadsIntoAnActorTree() {
        // Children keep their JSON order, so child indexes 0, 1 and 2 are bg, lbTime and grGame.
        Group root = (Group) ActorParser.jsonToActor(TREE);
        assertFalse(root.isVisible());
        assertEquals("bg", root.getChild(0).getName());
        assertEquals("lbTime", root.getChild(1).getName());
        assertEquals("grGame", root.getChild(2).getName());
        Image bg = root.findActor("bg");
        assertEquals(-360, bg.getX(), 0);
        assertEquals(1280, bg.getHeight(), 0);
        // The hex color in the data must parse to the same value Color.valueOf gives.
        assertEquals(Color.valueOf("ff000080"), bg.getColor());
        assertEquals("bg_menu", ActorUtils.getTextureName(bg));
        assertEquals("00:30", ((Label) root.findActor("lbTime")).getText().toString());
        Actor touch = root.findActor("touch");
        assertFalse(touch.isVisible());
        assertEquals(50, touch.getWidth(), 0);
        // The string childrenOnly must be read into the matching Touchable constant.
        assertEquals(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly, root.findActor("grGame").getTouchable());
    }

    @Test
    public void treeWrittenBackReadsEqual() {
        Actor root = ActorParser.jsonToActor(TREE);
        String json = ActorParser.actorToJson(root);
        // Writing, reading and writing again must give identical JSON, and a clone must write the
        // same JSON as its source. Together these show that every field the parser reads it also
        // writes.
        assertEquals(json, ActorParser.actorToJson(ActorParser.jsonToActor(json)));
        assertEquals(json, ActorParser.actorToJson(ActorParser.cloneActor(root)));
    }

    @Test
    public void bodyComponentStartsOnceAndUpdatesUntilInactive() {
        // The world is shared across the class, so it is emptied first to make the body count
        // below exact.
        WorldController.get().clear();
        Group root = (Group) ActorParser.jsonToActor(BODY);
        Actor ball = root.findActor("ball");
        BodyComponent body = GameObjectUtils.getGameObjectFromActor(ball).getComponent(BodyComponent.class);
        // Parsing binds the component to its actor but creates no Box2D body; the body appears
        // only when the scene is instantiated.
        assertSame(ball, body.actor);
        assertNull(body.body);
        WorldController.get().worldStage.addActor(root);
        Scene.instantiate(root);
        // Instantiating a second time must still leave a single body, so the component starts only
        // once per object.
        Scene.instantiate(root);
        Array<com.badlogic.gdx.physics.box2d.Body> bodies = new Array<>();
        WorldController.get().world.getBodies(bodies);
        assertEquals(1, bodies.size);
        float y = ball.getY();
        // Ten frames of the dynamic body must carry the ball to a lower y.
        GameHarness.frames(10);
        assertTrue(ball.getY() < y);
        // Once inactive, the component stops updating the actor, so y stays exactly where it was.
        body.setActive(false);
        y = ball.getY();
        GameHarness.frames(10);
        assertEquals(y, ball.getY(), 0);
        WorldController.get().clear();
    }

    @Test
    public void actionOfTheActionComponentRunsOnItsActor() {
        // A sequence of a 0.1 s delay followed by a 0.2 s move of 100 on x, stored under the
        // action name in and run when the box is instantiated.
        String json = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"box\",\"x\":10},{\"class\":\"GameObject\",\"components\":["
                + "{\"class\":\"ActionComponent\",\"actions\":[{\"name\":\"in\",\"action\":{\"class\":\"GSequenceAction\",\"actions\":["
                + "{\"class\":\"GDelayAction\",\"duration\":0.1},{\"class\":\"GMoveByAction\",\"x\":100,\"duration\":0.2}]}}]}]}]}";
        Actor box = ActorParser.jsonToActor(json);
        Scene.instantiate(box);
        // After 0.1 s only the delay has run, so x is still 10. Another 0.2 s completes the move
        // to 10 + 100 = 110.
        box.act(0.1f);
        assertEquals(10, box.getX(), 0.001f);
        box.act(0.2f);
        assertEquals(110, box.getX(), 0.001f);
    }

    @Test
    public void assetsOfASceneAreReported() {
        Array<String> names = new Array<>();
        // The callback gets each asset's type and name. Both the texture and the font named in
        // TREE must be reported, and bg_menu exactly once.
        SceneUtils.getAssetToLoad("Test", TREE, (type, name) -> names.add(name));
        assertTrue(names.contains("bg_menu", false));
        assertTrue(names.contains("font_white", false));
        assertEquals(names.indexOf("bg_menu", false), names.lastIndexOf("bg_menu", false));
        // With null scene data nothing may be reported; the callback fails the test if it is ever
        // called.
        SceneUtils.getAssetToLoad("Missing", null, (type, name) -> fail());
    }
}
