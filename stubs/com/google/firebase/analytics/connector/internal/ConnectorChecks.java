package com.google.firebase.analytics.connector.internal;

import analytics.firebase.UserPropertyEvent;
import android.os.Bundle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Firebase analytics connector internals, which cannot be had here: checks of origins, event names and user properties, and the per-origin listener holders. */
public class ConnectorChecks {
    /** The SDK origins that may log through the connector. */
    static final Set<String> ORIGINS = new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "clx"));

    /** Whether the origin may use the connector. */
    public static boolean isValidOrigin(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    /** Whether the name is an event name: a letter first, then letters, digits or _, at most 40. */
    public static boolean isValidEventName(String name, Bundle params) {
        return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]{0,39}") && !name.startsWith("firebase_") && !name.startsWith("google_");
    }

    /** Whether the origin may log this event: names starting with _ are the SDKs' own, from fcm and fiam only. */
    public static boolean mayLog(String origin, String name, Bundle params) {
        return !name.startsWith("_") || origin.equals("fcm") || origin.equals("fiam");
    }

    /** Stamps the origin on the event's parameters. */
    public static void stampOrigin(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    public static boolean isValidProperty(UserPropertyEvent property) {
        return property != null && isValidOrigin(property.origin) && property.name != null && !property.name.isEmpty();
    }

    public static Bundle toBundle(UserPropertyEvent property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        if (property.value != null) bundle.putString("value", String.valueOf(property.value));
        bundle.putString("trigger_event_name", property.triggerEventName);
        bundle.putLong("creation_timestamp", property.creationTimestamp);
        return bundle;
    }

    public static UserPropertyEvent fromBundle(Bundle bundle) {
        UserPropertyEvent property = new UserPropertyEvent();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        property.value = bundle.get("value");
        property.triggerEventName = bundle.getString("trigger_event_name");
        property.creationTimestamp = bundle.getLong("creation_timestamp");
        return property;
    }
}
