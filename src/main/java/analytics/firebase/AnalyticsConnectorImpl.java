/*
 * Validates analytics calls and forwards them to one AppMeasurementSdk held by a lazily built
 * process-wide instance, which getInstance must create first. For the default FirebaseApp it also
 * subscribes to data-collection default changes and pushes each new flag into that SDK. Logging
 * and user-property calls go through ConnectorChecks and return silently on any failed check.
 * Listeners are kept per origin, one each.
 */
package analytics.firebase;

import com.google.firebase.events.Subscriber;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.ClxListenerHolder;
import com.google.firebase.analytics.connector.internal.ConnectorChecks;
import com.google.firebase.analytics.connector.internal.FiamListenerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that routes analytics calls to the measurement SDK after validating them
 * with ConnectorChecks.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {

    private final AppMeasurementSdk measurementSdk;
    /**
     * Maps each origin to its listener holder, one entry per origin; hasListener reads it.
     */
    final Map<String, Object> listeners;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AnalyticsConnector instance;

    private AnalyticsConnectorImpl(AppMeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        this.measurementSdk = sdk;
        this.listeners = new ConcurrentHashMap<>();
    }

    @NonNull
    @KeepForSdk
    public static AnalyticsConnector getInstance(@NonNull FirebaseApp app, @NonNull Context context, @NonNull Subscriber subscriber) {
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking builds the instance once. Only the first call's app, context and
        // subscriber matter; later calls return the stored instance whatever they pass.
        if (instance == null) {
            synchronized(AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Left empty for a non-default app, which then sends no data-collection flag.
                    Bundle bundle = new Bundle(1);
                    if (app.isDefaultApp()) {
                        // The handler takes the same class lock as construction, so an event from
                        // another thread during the build waits until instance is assigned.
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = event.getPayload().enabled;
                            synchronized(AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurementSdk.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }

                    instance = new AnalyticsConnectorImpl(zzdy.zza(context, null, null, null, bundle).zzb());
                }
            }
        }

        return instance;
    }

    /**
     * True only for a non-empty origin with a non-null map entry; an empty origin skips the
     * lookup.
     */
    private final boolean hasListener(@NonNull String origin) {
        if (!origin.isEmpty() && this.listeners.containsKey(origin)) {
            return this.listeners.get(origin) != null;
        }
        return false;
    }

    @Override
    @KeepForSdk
    public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle params) {
        // A null bundle becomes an empty one so the checks below always get a Bundle.
        if (params == null) {
            params = new Bundle();
        }

        // Checks run in order: origin, then name with params, then mayLog. The first failure ends
        // the call before the SDK sees anything.
        if (!ConnectorChecks.isValidOrigin(origin)) {
            return;
        }
        if (!ConnectorChecks.isValidEventName(name, params)) {
            return;
        }
        if (!ConnectorChecks.mayLog(origin, name, params)) {
            return;
        }

        // stampOrigin runs on the params just before they are handed to the SDK.
        ConnectorChecks.stampOrigin(origin, name, params);
        this.measurementSdk.logEvent(origin, name, params);
    }

    @Override
    @KeepForSdk
    public void setConditionalUserProperty(@NonNull UserPropertyEvent property) {
        // An invalid property is dropped without error or SDK call.
        if (!ConnectorChecks.isValidProperty(property)) {
            return;
        }
        this.measurementSdk.setConditionalUserProperty(ConnectorChecks.toBundle(property));
    }

    @Override
    @NonNull
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return this.measurementSdk.getUserProperties(null, null, includeInternal);
    }

    @Override
    @KeepForSdk
    public void clearConditionalUserProperty(@NonNull String userPropertyName, @NonNull String clearEventName, @NonNull Bundle clearEventParams) {
        // A null clear event name skips validation and the clear proceeds. A non-null name that
        // fails the check cancels the whole clear.
        if (clearEventName != null && !ConnectorChecks.isValidEventName(clearEventName, clearEventParams)) {
            return;
        }
        this.measurementSdk.clearConditionalUserProperty(userPropertyName, clearEventName, clearEventParams);
    }

    @Override
    @KeepForSdk
    public int getMaxUserProperties(@NonNull String origin) {
        return this.measurementSdk.getMaxUserProperties(origin);
    }

    @Override
    @NonNull
    @KeepForSdk
    public List<UserPropertyEvent> getConditionalUserProperties(@NonNull String origin, @NonNull String propertyNamePrefix) {
        // Bundles are converted in SDK order; an empty result gives an empty list.
        List<Bundle> bundles = this.measurementSdk.getConditionalUserProperties(origin, propertyNamePrefix);
        List<UserPropertyEvent> properties = new ArrayList<>();

        for (Bundle bundle : bundles) {
            properties.add(ConnectorChecks.fromBundle(bundle));
        }

        return properties;
    }

    @Override
    @NonNull
    @KeepForSdk
    public AnalyticsConnector.ListenerRegistration registerListener(@NonNull String origin, @NonNull AnalyticsConnector.EventListener listener) {
        Preconditions.checkNotNull(listener);

        // Returns null, with nothing registered, for an invalid origin or one already holding a
        // listener; the first registration stays.
        if (!ConnectorChecks.isValidOrigin(origin)) {
            return null;
        }
        if (this.hasListener(origin)) {
            return null;
        }
        AppMeasurementSdk sdk = this.measurementSdk;

        Object handler;

        // Only "fiam" and "clx" get a holder; any other valid origin returns null.
        if ("fiam".equals(origin)) {
            handler = new FiamListenerHolder(sdk, listener);
        } else if ("clx".equals(origin)) {
            handler = new ClxListenerHolder(sdk, listener);
        } else {
            handler = null;
        }

        if (handler != null) {
            this.listeners.put(origin, handler);
            return new AnalyticsConnector.ListenerRegistration() {

            };
        }

        return null;
    }
}
