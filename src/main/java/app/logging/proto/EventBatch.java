/*
 * Immutable message that pairs a log source (tag 1) with a list of dropped-event records (tag 2).
 * It is built through Builder, which defaults to an empty string and an empty list.
 */
package app.logging.proto;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    private static final EventBatch DEFAULT_INSTANCE = newBuilder().build();
    private final String logSource;
    private final List<LogEventDropped> events;

    EventBatch(String logSource, List<LogEventDropped> events) {
        this.logSource = logSource;
        this.events = events;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 2)
    public List<LogEventDropped> getEvents() {
        return this.events;
    }

    @Protobuf(tag = 1)
    public String getLogSource() {
        return this.logSource;
    }

    public static final class Builder {
        private String logSource = "";
        private List<LogEventDropped> events = new ArrayList();

        Builder() {
        }

        public EventBatch build() {
            // unmodifiableList wraps the builder's list without copying it, so if a list passed to
            // setEvents is later changed by its owner, the built batch changes too.
            return new EventBatch(this.logSource, Collections.unmodifiableList(this.events));
        }

        /**
         * Replaces the list reference, discarding the default empty list.
         */
        public Builder setEvents(List<LogEventDropped> events) {
            this.events = events;
            return this;
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }
    }
}
