package com.google.android.datatransport.runtime.firebase.transport;

/** Stand-in for the Android datatransport LogEventDropped message, which cannot be had here: a type only; it encodes as an empty message. */
public class LogEventDropped {
}
