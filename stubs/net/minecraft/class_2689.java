// Stand-in for Minecraft's StateManager (class_2689): the properties of a block or fluid and its states,
// one state object per combination of values, made on first use.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2689<O, S> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final class_2691<O, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    protected class_2689(O owner, Map<String, class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        this.factory = factory;
    }

    /** The state with every property at its first value. */
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) values.put(p, p.defaultValue());
        return stateFor(values);
    }

    /** The one state for these values; every property of this manager must be given an allowed value. */
    public synchronized S stateFor(Map<class_2769<?>, Comparable<?>> values) {
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) {
            Comparable<?> v = values.get(p);
            if (v == null || !p.method_11898().contains(v)) {
                throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + owner);
            }
            key.put(p, v);
        }
        Map<class_2769<?>, Comparable<?>> frozen = Collections.unmodifiableMap(key);
        // Each state is made on first use, while Minecraft builds every state up front.
        return states.computeIfAbsent(frozen, k -> factory.create(owner, frozen));
    }

    /** Makes the state object for an owner and its property values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                // Only duplicates are checked here, while Minecraft also rejects bad names and
                // single-value properties.
                if (properties.containsKey(p.method_11899())) throw new IllegalArgumentException(owner + " has duplicate property " + p);
                properties.put(p.method_11899(), p);
            }
            return this;
        }

        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
