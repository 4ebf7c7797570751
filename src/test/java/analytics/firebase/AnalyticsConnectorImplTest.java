/*
 * Checks one AnalyticsConnectorImpl under Robolectric: which logged events reach the SDK handle,
 * how listener registration behaves per origin, and that a data-collection change published on the
 * subscriber reaches the SDK.
 */
package analytics.firebase;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.events.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {
    @Test
    public void allowedEventsReachTheSdkOthersAreDroppedAndEachOriginListensOnce() {
        Context context = RuntimeEnvironment.getApplication();
        Subscriber events = new Subscriber();
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(new FirebaseApp(true, true), context, events);
        AppMeasurementSdk sdk = zzdy.zza(context, null, null, null, null).zzb();
        connector.logEvent("fiam", "level_start", new Bundle());
        connector.logEvent("app", "level_start", new Bundle());
        connector.logEvent("fiam", "9 lives", new Bundle());
        // Only the first call gets through: the "app" origin and the "9 lives" name are both
        // dropped.
        assertEquals(Arrays.asList("fiam:level_start"), sdk.events);

        AnalyticsConnector.EventListener listener = new AnalyticsConnector.EventListener() {
        };
        assertNotNull(connector.registerListener("fiam", listener));
        // A second registration for the same origin returns null, and so does one for origin
        // "xyz".
        assertNull("once per origin", connector.registerListener("fiam", listener));
        assertNull(connector.registerListener("xyz", listener));

        // Publishing false must turn collection off on the SDK.
        events.publish(new DataCollectionDefaultChange(false));
        assertFalse(sdk.dataCollectionEnabled);
    }
}
