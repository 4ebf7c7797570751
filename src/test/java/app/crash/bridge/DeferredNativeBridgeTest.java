/*
 * Tests DeferredNativeBridge before and after its native side becomes available through a Deferred
 * provider. Until the provider is set, the bridge reports no native support and a files object
 * without a session file, and it holds on to an openSession call. Setting the provider replays the
 * held open on the native side; later opens go straight through. NativeSide records the ids it
 * opens and answers hasNativeSession from that record.
 */
package app.crash.bridge;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.inject.Deferred;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeBridgeTest {
    /** A native side that has one session and records the sessions opened. */
    static class NativeSide implements NativeCrashBridge {
        /**
         * Session ids passed to openSession, in call order, which hasNativeSession searches.
         */
        final List<String> opened = new ArrayList<>();

        @Override
        public NativeSessionFiles getReportFiles(String sessionId) {
            // Returns null; report files are checked only before a native side exists.
            return null;
        }

        @Override
        public boolean hasNativeSession(String sessionId) {
            return opened.contains(sessionId);
        }

        @Override
        public boolean isNativeAvailable() {
            return true;
        }

        @Override
        public void openSession(String sessionId, String info, long timestamp, StaticSessionData sessionData) {
            opened.add(sessionId);
        }
    }

    @Test
    public void emptyUntilTheNativeSideArrivesThenOpenedSessionsAreHandedOn() {
        Deferred<NativeCrashBridge> provider = new Deferred<>();
        DeferredNativeBridge bridge = new DeferredNativeBridge(provider);
        // With no native side yet, the bridge still returns a files object, just one without a
        // session file.
        assertNull(bridge.getReportFiles("s1").getSessionFile());
        assertFalse(bridge.isNativeAvailable());
        // This open comes before any native side exists and must be kept until one arrives.
        bridge.openSession("s1", "gen", 1L, new StaticSessionData());

        NativeSide side = new NativeSide();
        provider.set(() -> side);
        // Setting the provider replays the held open, so s1 is recorded exactly once.
        assertEquals("the queued open ran", 1, side.opened.size());
        assertTrue(bridge.isNativeAvailable());
        assertTrue(bridge.hasNativeSession("s1"));
        bridge.openSession("s2", "gen", 2L, new StaticSessionData());
        assertTrue(bridge.hasNativeSession("s2"));
    }
}
