package com.google.firebase;

/** Stand-in for the Firebase app (kept under the name the code uses), which cannot be had here: whether it is the default app, and its data-collection default. */
public class f_2 {
    final boolean defaultApp, dataCollectionDefault;

    public f_2(boolean defaultApp, boolean dataCollectionDefault) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefault = dataCollectionDefault;
    }

    /** Whether this is the default app. */
    public boolean u() {
        return defaultApp;
    }

    /** Whether data collection is on by default. */
    public boolean t() {
        return dataCollectionDefault;
    }
}
