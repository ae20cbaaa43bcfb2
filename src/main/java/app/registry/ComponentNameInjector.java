/*
 * Copies a registrar's component list in order. Each component that has a name is rebuilt so that
 * its factory is wrapped in a ComponentFactoryWrapper built with that name. Components without a
 * name pass through unchanged.
 */
package app.registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import components.RegisteredComponent;
import components.RegistrarProcessor;
import factories.ComponentFactoryWrapper;

public final class ComponentNameInjector implements RegistrarProcessor {
    @Override
    public final List<RegisteredComponent<?>> process(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        Iterator it = registrar.getComponents().iterator();
        while (it.hasNext()) {
            RegisteredComponent registered = (RegisteredComponent) it.next();
            String str = registered.name;
            if (str != null) {
                ComponentFactoryWrapper component = new ComponentFactoryWrapper(registered, str, 1);
                // Builds a new RegisteredComponent instead of changing the old one, carrying over
                // every field except the factory.
                registered = new RegisteredComponent(str, registered.interfaces, registered.dependencies, registered.instantiation, registered.type, component, registered.publishedEvents);
            }
            list.add(registered);
        }
        return list;
    }
}
