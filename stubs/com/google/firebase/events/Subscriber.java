package com.google.firebase.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public class Subscriber {
    final Map<Class<?>, List<Subscription>> subscriptions = new HashMap<>();

    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        subscriptions.computeIfAbsent(type, k -> new ArrayList<>()).add(new Subscription(executor, handler));
    }

    /** Hands the payload to every subscriber of its type, each on its own executor. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void publish(Object payload) {
        Event event = new Event<>(payload);
        // Looks up the payload's runtime class, unlike Firebase, which uses the type the Event was
        // built with.
        for (Subscription s : subscriptions.getOrDefault(payload.getClass(), new ArrayList<>()))
            s.executor.execute(() -> ((EventHandler) s.handler).handle(event));
    }

    static class Subscription {
        final Executor executor;
        final EventHandler<?> handler;

        Subscription(Executor executor, EventHandler<?> handler) {
            this.executor = executor;
            this.handler = handler;
        }
    }

    public interface EventHandler<T> {
        void handle(Event<T> event);
    }

    public static class Event<T> {
        final T payload;

        public Event(T payload) {
            this.payload = payload;
        }

        public T getPayload() {
            return payload;
        }
    }
}
