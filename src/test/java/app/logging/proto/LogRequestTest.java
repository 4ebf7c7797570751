/*
 * Checks LogRequest's encoding. Each set field is written as a tag byte followed by its value,
 * with a length prefix for nested messages and strings, in protobuf wire format; an empty request
 * encodes to no bytes.
 */
package app.logging.proto;

import static org.junit.Assert.*;

import org.junit.Test;

public class LogRequestTest {
    @Test
    public void aRequestEncodesItsFieldsByTheirTags() {
        LogRequest request = LogRequest.newBuilder()
                .setGlobalMetrics(ClientWindow.newBuilder().setStartMs(1).setEndMs(2).build())
                .addLogEvent(EventBatch.newBuilder().setLogSource("s").build())
                .setClientInfo(ClientInfo.newBuilder().setClientMetrics(TimeWindow.newBuilder().setStartMs(3).setEndMs(4).build()).build())
                .setLogSource("x").build();
        // field 1 (window: 1, 2), 2 (batch: source "s"), 3 (info: window 3, 4), 4 ("x")
        byte[] expected = {0x0a, 4, 0x08, 1, 0x10, 2, 0x12, 3, 0x0a, 1, 's', 0x1a, 6, 0x0a, 4, 0x08, 3, 0x10, 4, 0x22, 1, 'x'};
        // Nested messages are encoded inside their parent, so the byte order must follow the order
        // of the fields exactly.
        assertArrayEquals(expected, request.encode());
        // A request with nothing set yields an empty array, so unset fields are left out rather
        // than written with default values.
        assertEquals(0, LogRequest.newBuilder().build().encode().length);
    }
}
