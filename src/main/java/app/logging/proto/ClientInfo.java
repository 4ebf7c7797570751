/*
 * Immutable message that holds one TimeWindow as client metrics under protobuf tag 1 and is built
 * through Builder. A field that is never set stays null, which is also how DEFAULT_INSTANCE is
 * built.
 */
package app.logging.proto;

import com.google.firebase.encoders.proto.Protobuf;

public final class ClientInfo {
    private static final ClientInfo DEFAULT_INSTANCE = newBuilder().build();
    private final TimeWindow clientMetrics;

    ClientInfo(TimeWindow timeWindow) {
        this.clientMetrics = timeWindow;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 1)
    public TimeWindow getClientMetrics() {
        return this.clientMetrics;
    }

    public static final class Builder {
        /**
         * Null by default; build passes the reference on unchanged.
         */
        private TimeWindow clientMetrics = null;

        Builder() {
        }

        public ClientInfo build() {
            return new ClientInfo(this.clientMetrics);
        }

        public Builder setClientMetrics(TimeWindow timeWindow) {
            this.clientMetrics = timeWindow;
            return this;
        }
    }
}
