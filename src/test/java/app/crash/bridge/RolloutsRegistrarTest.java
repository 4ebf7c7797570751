/*
 * Checks RolloutsRegistrar with an analytics registry that arrives later through a Deferred
 * provider. Registering with null metadata logs a warning. Registering with real metadata before
 * the registry arrives must, once it is set, register a RolloutsSubscriber that holds that same
 * metadata under the origin firebase.
 */
package app.crash.bridge;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.analytics.bridge.AnalyticsListenerRegistry;
import com.google.firebase.inject.Deferred;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import rollouts.RolloutsState;

@RunWith(RobolectricTestRunner.class)
public class RolloutsRegistrarTest {
    @Test
    public void theSubscriberIsRegisteredWhenTheRegistryArrivesAndNoMetadataIsWarnedOf() {
        Deferred<AnalyticsListenerRegistry> provider = new Deferred<>();
        RolloutsRegistrar registrar = new RolloutsRegistrar(provider);
        registrar.register(null);
        // Null metadata must produce a WARN-level entry as the first log under the Logger tag.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag(Logger.TAG).get(0).type);

        UserMetadata metadata = new UserMetadata();
        registrar.register(metadata);
        Object[] registered = new Object[2];
        // The registry lambda stores the origin and subscriber it receives so the asserts can
        // inspect them.
        provider.set(() -> (String origin, RolloutsState state) -> {
            registered[0] = origin;
            registered[1] = state;
        });
        assertEquals("firebase", registered[0]);
        assertSame(metadata, ((RolloutsSubscriber) registered[1]).userMetadata);
    }
}
