package deferred;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Firebase components and injection, which cannot be had here: the parts the project calls, working in the plainest way. */
public class DeferredProvider<T> {
    final List<Handler<T>> waiting = new ArrayList<>();
    Provider<T> provider;

    /** Runs the handler now if the value is there, else once it arrives. */
    public synchronized void whenAvailable(Handler<T> handler) {
        if (provider != null) handler.handle(provider);
        else waiting.add(handler);
    }

    /** The value arrives: every waiting handler gets it, in order. */
    public synchronized void set(Provider<T> provider) {
        this.provider = provider;
        for (Handler<T> handler : waiting) handler.handle(provider);
        waiting.clear();
    }

    public interface Handler<T> {
        void handle(Provider<T> provider);
    }
}
