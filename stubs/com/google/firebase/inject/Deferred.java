package com.google.firebase.inject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public class Deferred<T> {
    final List<DeferredHandler<T>> waiting = new ArrayList<>();
    Provider<T> provider;

    /** Runs the handler now if the value is there, else once it arrives. */
    public synchronized void whenAvailable(DeferredHandler<T> handler) {
        if (provider != null) handler.handle(provider);
        else waiting.add(handler);
    }

    /** The value arrives: every waiting handler gets it, in order. */
    public synchronized void set(Provider<T> provider) {
        this.provider = provider;
        for (DeferredHandler<T> handler : waiting) handler.handle(provider);
        waiting.clear();
    }

    public interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
