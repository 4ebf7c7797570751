package com.google.firebase.components;

import com.google.firebase.components.Component;
import java.util.List;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
