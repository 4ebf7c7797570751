package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad settings by key (ad unit id lists, fullscreenTime, useCollapBanner). A key that is not set,
 * or whose value does not parse, gives the caller's default.
 */
public class AdConfig {
    final Map<String, String> values = new HashMap<>();

    public AdConfig put(String key, Object value) {
        // Values are kept as strings, so put(key, 30) and put(key, "30") are the same.
        values.put(key, String.valueOf(value));
        return this;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        try {
            // A missing key gives null, which parseInt rejects with NumberFormatException, so it
            // also falls back to the default.
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            // As in getInt, a missing key or a value that is not a long gives the default.
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
