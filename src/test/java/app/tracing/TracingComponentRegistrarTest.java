package app.tracing;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import components.ComponentDefinition;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {
    @Test
    public void eachNamedComponentIsMadeInsideATraceSection() {
        ComponentDefinition<String> named = new ComponentDefinition<>("analytics", context -> "made");
        ComponentDefinition<String> unnamed = new ComponentDefinition<>(null, context -> "plain");
        List<ComponentDefinition<?>> traced = new TracingComponentRegistrar().traceComponents(() -> Arrays.asList(named, unnamed));
        assertSame(unnamed, traced.get(1));
        assertEquals("made", traced.get(0).getFactory().create(null));
        assertEquals("analytics", ShadowTrace.getPreviousSections().peek());
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
