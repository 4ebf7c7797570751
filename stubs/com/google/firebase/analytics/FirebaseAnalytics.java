package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Firebase Analytics SDK, which cannot be had here: it keeps the events logged in this process instead of sending them. */
public class FirebaseAnalytics {
    static FirebaseAnalytics instance;
    /** The events logged, by name, in order. */
    public final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Keeps only the name, unlike Firebase, which also sends the params.
        events.add(name);
    }
}
