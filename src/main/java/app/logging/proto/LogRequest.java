/*
 * Immutable top-level log message with four tagged fields: the global metrics window (1), the
 * event batches (2), the client info (3) and the log source (4). Builder collects batches one at a
 * time through addLogEvent, and encode hands the built request to ProtobufEncoder and returns its
 * bytes.
 */
package app.logging.proto;

import com.google.firebase.encoders.proto.Protobuf;

import encoding.ProtobufEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    private static final LogRequest DEFAULT_INSTANCE = newBuilder().build();
    private final ClientWindow globalMetrics;
    private final List<EventBatch> logEvents;
    private final String logSource;
    private final ClientInfo clientInfo;

    LogRequest(ClientWindow clientWindow, List<EventBatch> logEvents, ClientInfo clientInfo, String logSource) {
        this.globalMetrics = clientWindow;
        this.logEvents = logEvents;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 4)
    public String getLogSource() {
        return this.logSource;
    }

    @Protobuf(tag = 3)
    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Protobuf(tag = 2)
    public List<EventBatch> getLogEvents() {
        return this.logEvents;
    }

    @Protobuf(tag = 1)
    public ClientWindow getGlobalMetrics() {
        return this.globalMetrics;
    }

    public byte[] encode() {
        return ProtobufEncoder.encode(this);
    }

    public static final class Builder {
        /**
         * With these null and empty-string defaults, an unset field builds as null or "", and
         * DEFAULT_INSTANCE has all four fields unset.
         */
        private ClientWindow globalMetrics = null;
        /**
         * Starts empty and only grows through addLogEvent; no setter replaces it.
         */
        private List<EventBatch> logEvents = new ArrayList();
        private ClientInfo clientInfo = null;
        private String logSource = "";

        Builder() {
        }

        public Builder addLogEvent(EventBatch eventBatch) {
            this.logEvents.add(eventBatch);
            return this;
        }

        public LogRequest build() {
            // The unmodifiable list is a view of the builder's own list, so batches added after
            // build also appear in a request that was already built; reusing the builder after
            // build changes the earlier request's batches.
            return new LogRequest(this.globalMetrics, Collections.unmodifiableList(this.logEvents), this.clientInfo, this.logSource);
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setGlobalMetrics(ClientWindow clientWindow) {
            this.globalMetrics = clientWindow;
            return this;
        }
    }
}
