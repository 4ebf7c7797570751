package com.google.firebase.analytics.connector.internal;

import analytics.firebase.AnalyticsConnector;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Stand-in for the Firebase analytics connector internals, which cannot be had here: the listener holder for crash reporting (clx). */
public class ClxListenerHolder {
    public final AppMeasurementSdk sdk;
    public final AnalyticsConnector.EventListener listener;

    public ClxListenerHolder(AppMeasurementSdk sdk, AnalyticsConnector.EventListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
