package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentContext;
import components.ComponentDefinition;
import components.ComponentRegistrarProvider;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProvider {
  @Override
  public List<ComponentDefinition<?>> traceComponents(ComponentRegistrar registrar) {
    List<ComponentDefinition<?>> components = new ArrayList<>();
    for (ComponentDefinition<?> component : registrar.getComponents()) {
      String name = component.getName();
      // Components without a name are passed through untraced.
      if (name != null) {
        // An effectively final copy, so the lambda calls the original factory, not its wrapper.
        ComponentDefinition<?> definition = component;
        component =
            component.withFactory(context -> runTraced(name, definition, context));
      }
      components.add(component);
    }
    return components;
  }

  private static Object runTraced(
      String name, ComponentDefinition<?> definition, ComponentContext context) {
    try {
      TraceSection.beginTrace(name);
      return definition.getFactory().create(context);
    } finally {
      TraceSection.endTrace();
    }
  }
}
