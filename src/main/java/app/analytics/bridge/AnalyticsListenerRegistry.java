/*
 * Contract for registering rollout state under an origin; RolloutsRegistrar passes the origin
 * "firebase".
 */
package app.analytics.bridge;

import androidx.annotation.NonNull;

import rollouts.RolloutsState;

public interface AnalyticsListenerRegistry {
    void registerListener(@NonNull String origin, @NonNull RolloutsState rolloutsState);
}
