package analytics.firebase;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.b_2;
import com.google.firebase.f_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.ComponentContainer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {
    @Test
    public void allowedEventsReachTheSdkOthersAreDroppedAndEachOriginListensOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentContainer events = new ComponentContainer();
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(new f_2(true, true), context, events);
        AppMeasurementSdk sdk = zzdy.zza(context, null, null, null, null).zzb();
        connector.logEvent("fiam", "level_start", new Bundle());
        connector.logEvent("app", "level_start", new Bundle());
        connector.logEvent("fiam", "9 lives", new Bundle());
        assertEquals(Arrays.asList("fiam:level_start"), sdk.events);

        AnalyticsConnector.EventListener listener = new AnalyticsConnector.EventListener() {
        };
        assertNotNull(connector.registerListener("fiam", listener));
        assertNull("once per origin", connector.registerListener("fiam", listener));
        assertNull(connector.registerListener("xyz", listener));

        events.publish(new b_2(false));
        assertFalse(sdk.dataCollectionEnabled);
    }
}
