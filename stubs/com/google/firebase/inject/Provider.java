package com.google.firebase.inject;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public interface Provider<T> {
    T get();
}
