package com.google.android.gms.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Play services KeepForSdk annotation, which cannot be had here: a marker only. */
@Retention(RetentionPolicy.CLASS)
public @interface KeepForSdk {
}
