/*
 * Checks LogResponse.parse under Robolectric: nextRequestWaitMillis is read from a quoted string
 * or from a number, other keys are skipped, and an object without the key makes parse throw
 * IOException.
 */
package net.sydalor;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogResponseTest {
    @Test
    public void theWaitIsReadAsTextOrNumberAndABodyWithoutItIsRefused() throws IOException {
        assertEquals(123, LogResponse.parse(new StringReader("{\"nextRequestWaitMillis\":\"123\"}")).getNextRequestWaitMillis());
        assertEquals(45, LogResponse.parse(new StringReader("{\"other\":1,\"nextRequestWaitMillis\":45}")).getNextRequestWaitMillis());
        assertThrows(IOException.class, () -> LogResponse.parse(new StringReader("{}")));
    }
}
