package com.google.firebase.analytics.connector.internal;

import analytics.firebase.UserPropertyEvent;
import android.os.Bundle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Firebase analytics connector internals (kept under the names the code uses), which cannot be had here: checks of origins, event names and user properties, and the per-origin listener holders. */
public class a_2 {
    /** The SDK origins that may log through the connector. */
    static final Set<String> ORIGINS = new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "clx"));

    /** Whether the origin may use the connector. */
    public static boolean j(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    /** Whether the name is an event name: a letter first, then letters, digits or _, at most 40. */
    public static boolean e(String name, Bundle params) {
        return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]{0,39}") && !name.startsWith("firebase_") && !name.startsWith("google_");
    }

    /** Whether the origin may log this event: names starting with _ are the SDKs' own, from fcm and fiam only. */
    public static boolean h(String origin, String name, Bundle params) {
        return !name.startsWith("_") || origin.equals("fcm") || origin.equals("fiam");
    }

    /** Stamps the origin on the event's parameters. */
    public static void d(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    public static boolean g(UserPropertyEvent property) {
        return property != null && j(property.origin) && property.name != null && !property.name.isEmpty();
    }

    public static Bundle a(UserPropertyEvent property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        if (property.value != null) bundle.putString("value", String.valueOf(property.value));
        bundle.putString("trigger_event_name", property.triggerEventName);
        bundle.putLong("creation_timestamp", property.creationTimestamp);
        return bundle;
    }

    public static UserPropertyEvent b(Bundle bundle) {
        UserPropertyEvent property = new UserPropertyEvent();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        property.value = bundle.get("value");
        property.triggerEventName = bundle.getString("trigger_event_name");
        property.creationTimestamp = bundle.getLong("creation_timestamp");
        return property;
    }
}
