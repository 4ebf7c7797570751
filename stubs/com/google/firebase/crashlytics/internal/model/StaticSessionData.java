package com.google.firebase.crashlytics.internal.model;

/** Stand-in for the crash reporting and remote config model types, which cannot be had here: types only, as the code only passes them on. */
public class StaticSessionData {
}
