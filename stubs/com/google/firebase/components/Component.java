package com.google.firebase.components;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public class Component<T> {
    final String name;
    final Factory<T> factory;

    /**
     * Public here, unlike Firebase, where components come from Component.builder.
     */
    public Component(String name, Factory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /** Null for a component without a name. */
    public String getName() {
        return name;
    }

    public Factory<T> getFactory() {
        return factory;
    }

    /** The same component, made by another factory. */
    @SuppressWarnings("unchecked")
    public Component<T> withFactory(Factory<?> factory) {
        return new Component<>(name, (Factory<T>) factory);
    }

    public interface Factory<T> {
        T create(ComponentContainer context);
    }
}
