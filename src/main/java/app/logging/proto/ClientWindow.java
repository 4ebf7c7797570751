/*
 * Immutable message holding a start and an end time in milliseconds; the Protobuf annotations give
 * them tags 1 and 2, regardless of the order the getters are declared in. Builder fields start at
 * 0, so unset times build as 0, as in DEFAULT_INSTANCE, and nothing requires endMs to be at least
 * startMs.
 */
package app.logging.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class ClientWindow {
    private static final ClientWindow DEFAULT_INSTANCE = newBuilder().build();
    private final long startMs;
    private final long endMs;

    ClientWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 2)
    public long getEndMs() {
        return this.endMs;
    }

    @Protobuf(tag = 1)
    public long getStartMs() {
        return this.startMs;
    }

    public static final class Builder {
        private long startMs = 0;
        private long endMs = 0;

        Builder() {
        }

        public ClientWindow build() {
            return new ClientWindow(this.startMs, this.endMs);
        }

        public Builder setEndMs(long endMs) {
            this.endMs = endMs;
            return this;
        }

        public Builder setStartMs(long startMs) {
            this.startMs = startMs;
            return this;
        }
    }
}
