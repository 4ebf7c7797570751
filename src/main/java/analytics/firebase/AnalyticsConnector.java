package analytics.firebase;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics entry point other SDK parts talk to: events and conditional user properties by
 * origin, and one listener per origin.
 */
public interface AnalyticsConnector {
    /**
     * Logs one named event with its params on behalf of origin.
     */
    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(UserPropertyEvent property);

    /**
     * includeInternal chooses whether internal properties are part of the returned map.
     */
    Map<String, Object> getUserProperties(boolean includeInternal);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    /**
     * The largest number of conditional user properties that origin may hold.
     */
    int getMaxUserProperties(String origin);

    List<UserPropertyEvent> getConditionalUserProperties(String origin, String propertyNamePrefix);

    /**
     * Each origin has one listener; keep the returned registration.
     */
    ListenerRegistration registerListener(String origin, EventListener listener);

    /** Told of the analytics events of its origin. */
    interface EventListener {
    }

    /** What a registration hands back. */
    interface ListenerRegistration {
    }
}
