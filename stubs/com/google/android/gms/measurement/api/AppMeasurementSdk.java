package com.google.android.gms.measurement.api;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Google Analytics measurement SDK, which cannot be had here: it keeps what it is given in the process instead of sending it. */
public class AppMeasurementSdk {
    /** Events logged, as "origin:name". */
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public boolean dataCollectionEnabled = true;

    public void zza(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (dataCollectionEnabled) events.add(origin + ":" + name);
    }

    public void setConditionalUserProperty(Bundle property) {
        conditionalProperties.add(property);
    }

    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        Map<String, Object> values = new HashMap<>();
        for (Bundle p : conditionalProperties)
            if (includeInternal || !p.getString("name", "").startsWith("_")) values.put(p.getString("name"), p.get("value"));
        return values;
    }

    public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        conditionalProperties.removeIf(p -> name.equals(p.getString("name")));
        if (clearEventName != null) logEvent("app", clearEventName, clearEventParams);
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }

    public List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle p : conditionalProperties)
            if ((origin == null || origin.equals(p.getString("origin"))) && p.getString("name", "").startsWith(namePrefix == null ? "" : namePrefix)) found.add(p);
        return found;
    }
}
