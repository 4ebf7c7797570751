package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services Tasks library, which cannot be had here: a task completes once with a result and tells its success listeners on the main thread. */
public class Task<T> {
    /**
     * Listeners are kept without any lock here, unlike the Tasks library, which is thread-safe.
     */
    final List<OnSuccessListener<? super T>> listeners = new ArrayList<>();
    T result;
    boolean complete;

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (complete) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        else listeners.add(listener);
        return this;
    }

    /** Completes the task; it is the producer's side, which the SDK keeps to itself. */
    public void setResult(T result) {
        this.result = result;
        complete = true;
        for (OnSuccessListener<? super T> listener : listeners)
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        listeners.clear();
    }
}
