package com.google.firebase;

/** Stand-in for the Firebase data-collection change event, which cannot be had here: carries the new setting. */
public class DataCollectionDefaultChange {
    /** Whether data collection is now enabled. */
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
