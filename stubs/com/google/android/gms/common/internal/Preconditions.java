package com.google.android.gms.common.internal;

/** Stand-in for the Play services common Preconditions, which cannot be had here: the null check the code calls. */
public class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
