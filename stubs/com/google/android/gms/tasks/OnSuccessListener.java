package com.google.android.gms.tasks;

/** Stand-in for the Play services Tasks library, which cannot be had here: a task completes once with a result and tells its success listeners on the main thread. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
