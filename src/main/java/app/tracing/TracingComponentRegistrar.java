/*
 * Wraps the factory of each named Firebase component, so that creating it runs inside an Android
 * trace section labelled with its name. Unnamed components pass through unchanged. The returned
 * list keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String name = component.getName();
      if (name != null) {
        // The original component is captured before component is reassigned, so the new factory
        // calls the old factory rather than itself.
        Component<?> definition = component;
        component =
            component.withFactory(context -> runTraced(name, definition, context));
      }
      components.add(component);
    }
    return components;
  }

  private static Object runTraced(
      String name, Component<?> definition, ComponentContainer context) {
    try {
      TraceSection.beginTrace(name);
      return definition.getFactory().create(context);
    } finally {
      TraceSection.endTrace();
    }
  }
}
