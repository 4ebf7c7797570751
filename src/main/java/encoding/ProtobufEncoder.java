/*
 * Builds one firebase-encoders-proto encoder that can write each logging message type and exposes
 * it through encode. Each ObjectEncoder writes its message's getters under the explicit field
 * numbers made by field. Nested messages such as a request's client info are written by the
 * encoders registered for their own types.
 */
package encoding;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;

import app.logging.proto.ClientInfo;
import app.logging.proto.ClientWindow;
import app.logging.proto.EventBatch;
import app.logging.proto.LogRequest;
import app.logging.proto.TimeWindow;

/**
 * Encodes the logging messages as protobuf through firebase-encoders-proto. Their @Protobuf tags
 * are not kept at run time, so each message's fields are registered here with the same tags.
 */
public class ProtobufEncoder {
    /**
     * The tag carried in the AtProtobuf property, not the name, sets the field number written to
     * the wire.
     */
    static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Shared by both window types, which carry start and end at tags 1 and 2.
     */
    static final FieldDescriptor START = field("startMs", 1), END = field("endMs", 2);
    static final ObjectEncoder<ClientWindow> CLIENT_WINDOW = (w, out) -> out.add(START, w.getStartMs()).add(END, w.getEndMs());
    static final ObjectEncoder<TimeWindow> TIME_WINDOW = (w, out) -> out.add(START, w.getStartMs()).add(END, w.getEndMs());
    static final ObjectEncoder<ClientInfo> CLIENT_INFO = (c, out) -> out.add(field("clientMetrics", 1), c.getClientMetrics());
    static final ObjectEncoder<EventBatch> EVENT_BATCH = (b, out) -> out.add(field("logSource", 1), b.getLogSource())
            .add(field("events", 2), b.getEvents());
    /**
     * Writes no fields, so a dropped-event message encodes as an empty message.
     */
    static final ObjectEncoder<LogEventDropped> LOG_EVENT_DROPPED = (e, out) -> {
    };
    static final ObjectEncoder<LogRequest> LOG_REQUEST = (r, out) -> out.add(field("globalMetrics", 1), r.getGlobalMetrics())
            .add(field("logEvents", 2), r.getLogEvents()).add(field("clientInfo", 3), r.getClientInfo())
            .add(field("logSource", 4), r.getLogSource());

    /**
     * Built once when the class loads and reused by every encode call.
     */
    static final com.google.firebase.encoders.proto.ProtobufEncoder ENCODER = com.google.firebase.encoders.proto.ProtobufEncoder.builder()
            .registerEncoder(ClientWindow.class, CLIENT_WINDOW).registerEncoder(TimeWindow.class, TIME_WINDOW)
            .registerEncoder(ClientInfo.class, CLIENT_INFO).registerEncoder(EventBatch.class, EVENT_BATCH)
            .registerEncoder(LogEventDropped.class, LOG_EVENT_DROPPED).registerEncoder(LogRequest.class, LOG_REQUEST).build();

    public static byte[] encode(Object message) {
        return ENCODER.encode(message);
    }
}
