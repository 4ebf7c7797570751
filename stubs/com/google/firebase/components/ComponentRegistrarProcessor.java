package com.google.firebase.components;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
