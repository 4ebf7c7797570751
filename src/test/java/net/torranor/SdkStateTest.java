/*
 * Initializes SdkState with the Robolectric application and a null second argument, then checks
 * that the folder ttad_dir exists under the app's files directory and is reported as the cache
 * directory, and that getClient returns one shared client whose readMillis is 10000.
 */
package net.torranor;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkStateTest {
    @Test
    public void theCacheFolderIsMadeAndTheClientBuiltOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SdkState.initialize(context, null);
        File dir = new File(context.getFilesDir(), "ttad_dir");
        assertEquals(dir.getAbsolutePath(), SdkState.getCacheDir());
        assertTrue(dir.isDirectory());
        assertSame(SdkState.getClient(), SdkState.getClient());
        assertEquals(10000, SdkState.getClient().readMillis);
    }
}
