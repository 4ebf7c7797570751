/*
 * Checks that after start the menu is the top UI and the first loaded banner sits in the first
 * slot of the banner container, visible. It also checks that the bridge's hideBanner flag
 * overrides a later request to show the banner.
 */
package app.ads;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;
import extend.relax.ui.MenuUI;
import game.core.scene2d.UI;
import platform.ScreenCapture;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void theBannerSitsInItsContainerShownWithTheMenuUnlessHidden() {
        AndroidStart start = AndroidRound.start(new AdConfig());
        assertTrue(UI.uiGroup.getChild(0) instanceof MenuUI);
        AdView banner = AdView.LOADED.get(0);
        RelativeLayout slot = (RelativeLayout) start.bannerContainer.getChildAt(0);
        assertSame(banner, slot.getChildAt(0));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With hideBanner set, even a call asking for the banner to be visible must leave it GONE.
        start.bridge.hideBanner = true;
        ScreenCapture.setBannerVisible(true);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
