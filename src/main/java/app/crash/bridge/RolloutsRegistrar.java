/*
 * Subscribes user metadata to rollout updates once an analytics registry becomes available.
 * register wraps the metadata in a RolloutsSubscriber and queues its registration on the Deferred
 * registry under the origin "firebase". A null metadata only logs a warning.
 */
package app.crash.bridge;

import app.analytics.bridge.AnalyticsListenerRegistry;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public class RolloutsRegistrar {
    private final Deferred<AnalyticsListenerRegistry> deferredRegistry;

    public RolloutsRegistrar(Deferred<AnalyticsListenerRegistry> deferredProvider) {
        this.deferredRegistry = deferredProvider;
    }

    private static void registerSubscriber(RolloutsSubscriber rolloutsSubscriber, Provider<AnalyticsListenerRegistry> provider) {
        provider.get().registerListener("firebase", rolloutsSubscriber);
        Logger.getInstance().debug("Registering RemoteConfig Rollouts subscriber");
    }

    public void register(UserMetadata userMetadata) {
        // Without metadata, no subscriber is made and nothing is queued, so this call registers no
        // rollout listener.
        if (userMetadata == null) {
            Logger.getInstance().warning("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        final RolloutsSubscriber rolloutsSubscriber = new RolloutsSubscriber(userMetadata);
        this.deferredRegistry.whenAvailable(provider -> registerSubscriber(rolloutsSubscriber, provider));
    }
}
