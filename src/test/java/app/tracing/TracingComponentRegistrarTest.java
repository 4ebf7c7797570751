/*
 * Checks that TracingComponentRegistrar returns unnamed components unchanged. A named component's
 * factory is wrapped so that creating the component opens an Android trace section under its name
 * and closes it afterward.
 */
package app.tracing;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import com.google.firebase.components.Component;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {
    @Test
    public void eachNamedComponentIsMadeInsideATraceSection() {
        Component<String> named = new Component<>("analytics", context -> "made");
        Component<String> unnamed = new Component<>(null, context -> "plain");
        List<Component<?>> traced = new TracingComponentRegistrar().processRegistrar(() -> Arrays.asList(named, unnamed));
        // The component with a null name must come back as the very same object.
        assertSame(unnamed, traced.get(1));
        assertEquals("made", traced.get(0).getFactory().create(null));
        // After create returns, analytics is the last finished section and no section is left
        // open.
        assertEquals("analytics", ShadowTrace.getPreviousSections().peek());
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
