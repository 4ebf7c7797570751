package com.google.firebase.analytics.connector.internal;

import analytics.firebase.AnalyticsConnector;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Stand-in for the Firebase analytics connector internals (kept under the names the code uses), which cannot be had here: checks of origins, event names and user properties, and the per-origin listener holders. */
public class f_2 {
    public final AppMeasurementSdk sdk;
    public final AnalyticsConnector.EventListener listener;

    public f_2(AppMeasurementSdk sdk, AnalyticsConnector.EventListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
