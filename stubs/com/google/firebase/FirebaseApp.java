package com.google.firebase;

/** Stand-in for the Firebase app, which cannot be had here: whether it is the default app, and its data-collection default. */
public class FirebaseApp {
    final boolean defaultApp, dataCollectionDefault;

    /**
     * Public here, unlike Firebase, where apps come from initializeApp.
     */
    public FirebaseApp(boolean defaultApp, boolean dataCollectionDefault) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefault = dataCollectionDefault;
    }

    /** Whether this is the default app. */
    public boolean isDefaultApp() {
        return defaultApp;
    }

    /** Whether data collection is on by default. */
    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefault;
    }
}
