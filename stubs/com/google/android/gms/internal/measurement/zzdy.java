package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Stand-in for the Google Analytics measurement SDK, which cannot be had here: it keeps what it is given in the process instead of sending it. */
public class zzdy {
    static zzdy instance;
    final AppMeasurementSdk sdk = new AppMeasurementSdk();

    /** The measurement client of the process, made on the first call. */
    public static synchronized zzdy zza(Context context, String name, String appId, String origin, Bundle params) {
        if (instance == null) instance = new zzdy();
        return instance;
    }

    public AppMeasurementSdk zzb() {
        return sdk;
    }
}
