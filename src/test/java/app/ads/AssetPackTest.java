/*
 * Follows an asset pack from download to use. While no pack files exist, the loader's popup shows
 * progress. Once an image is placed under the app's files directory, the loader takes the pack,
 * registers its texture and closes the popup.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.assetpack.AssetPackLoader;
import config.AdConfig;
import game.core.load.LoaderImp;
import testutil.GameHarness;

@RunWith(RobolectricTestRunner.class)
public class AssetPackTest {
    @Test
    public void packProgressShowsInThePopupAndTheDeliveredPackReachesTheLoader() throws Exception {
        AndroidStart start = AndroidRound.start(new AdConfig());
        GameHarness.frames(2);
        AssetPackLoader loader = AssetPackLoader.instance;
        // Two frames after start, the popup is on a stage and reads 0%, since the pack folder is
        // still empty.
        assertEquals("LOADING: 0%", ((Label) loader.popup.findActor("lbDesc")).getText().toString());
        assertNotNull(loader.popup.getStage());

        // Builds the pack's folder layout under filesDir and copies a common star image in as the
        // pack's only texture.
        File pack = new File(start.activity.getFilesDir(), "assetpacks/pack0");
        File image = new File(pack, "games/Pack/pack_star.png");
        image.getParentFile().mkdirs();
        Files.copy(new File("common/05_Star.png").toPath(), image.toPath());
        // Advancing the main looper by one second lets the delivery run. The 30 frames that follow
        // let the loader record the pack path and add the texture under the name pack_star.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameHarness.frames(30);
        assertEquals(pack.getAbsolutePath(), AssetPackLoader.currentPackName);
        assertTrue(LoaderImp.get().mapNodes.containsKey("pack_star"));
        assertNull("the popup is gone", loader.popup.getStage());
    }
}
