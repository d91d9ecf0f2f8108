// Stand-in for Minecraft's Registry (class_2378): entries stored by id, in registration order.
// Registries made with a default id (items, blocks, entity types, fluids) answer unknown ids with that entry.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this(key, null);
    }

    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration for " + id);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_5321<? extends class_2378<T>> method_30517() { return key; }

    public T method_10223(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public class_2960 method_10221(T entry) {
        class_2960 id = ids.get(entry);
        return id != null ? id : defaultId;
    }

    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(id == null ? null : byId.get(id)); }

    public T method_29107(class_5321<T> key) { return key == null ? null : byId.get(key.method_29177()); }

    public Optional<class_5321<T>> method_29113(T entry) {
        class_2960 id = ids.get(entry);
        return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(key, id));
    }

    /** Tag contents come from data packs, which the stand-in does not load: no tag is bound. */
    public Optional<List<class_6880<T>>> method_40266(class_6862<T> tag) { return Optional.empty(); }

    /** The entry's raw id: its place in registration order, -1 when absent. */
    public int method_10206(T entry) {
        int i = 0;
        for (T value : byId.values()) {
            if (value == entry) return i;
            i++;
        }
        return -1;
    }

    public Iterator<T> iterator() { return byId.values().iterator(); }

    @Override public String toString() { return "Registry[" + (key == null ? "?" : key.method_29177()) + "]"; }
}
