/*
 * Looks up ready component values by class: the constructor indexes both lists by each entry's
 * type, and get returns the stored value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRegistry {
    public final AtomicReference eagerInitialized = new AtomicReference();
    public final HashMap<Class, ComponentDependency> components = new HashMap<>();

    public ComponentRegistry(Executor executor, ArrayList registered, ArrayList dependencies) {
        ArrayList<ComponentDependency> all = new ArrayList<>(registered);
        all.addAll(dependencies);
        // Dependencies are added after registered entries, so when both share a type, the
        // dependency's value replaces the registered one.
        for (ComponentDependency c : all) components.put(c.type, c);
    }

    public synchronized Object get(Class type) {
        ComponentDependency c = components.get(type);
        // An unknown type returns null instead of throwing.
        return c == null ? null : c.value;
    }

    public void initializeEagerComponents(Map map, boolean defaultApp) {
        // every component here is a ready instance: none is left to create
    }
}
