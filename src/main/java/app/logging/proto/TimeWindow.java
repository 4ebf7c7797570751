/*
 * Immutable message holding a start time under protobuf tag 1 and an end time under tag 2, both in
 * milliseconds, built through Builder; ClientInfo carries one as its client metrics. Unset times
 * build as 0, as in DEFAULT_INSTANCE, and nothing checks the order of the two times.
 */
package app.logging.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeWindow {
    private static final TimeWindow DEFAULT_INSTANCE = newBuilder().build();
    private final long startMs;
    private final long endMs;

    TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 1)
    public long getStartMs() {
        return this.startMs;
    }

    @Protobuf(tag = 2)
    public long getEndMs() {
        return this.endMs;
    }

    public static final class Builder {
        private long startMs = 0;
        private long endMs = 0;

        Builder() {
        }

        public TimeWindow build() {
            return new TimeWindow(this.startMs, this.endMs);
        }

        public Builder setStartMs(long startMs) {
            this.startMs = startMs;
            return this;
        }

        public Builder setEndMs(long endMs) {
            this.endMs = endMs;
            return this;
        }
    }
}
