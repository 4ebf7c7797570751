package com.google.firebase.components;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public interface ComponentContainer {
}
