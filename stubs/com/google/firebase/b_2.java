package com.google.firebase;

/** Stand-in for the Firebase data-collection change event (kept under the name the code uses), which cannot be had here: carries the new setting. */
public class b_2 {
    /** Whether data collection is now enabled. */
    public final boolean a;

    public b_2(boolean enabled) {
        a = enabled;
    }
}
