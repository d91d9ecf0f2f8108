// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registry plus the id of a value in it.
package net.minecraft;

public class class_5321<T> {
    private static final class_2960 ROOT = new class_2960("minecraft", "root");
    /** Keys are interned, one instance per (registry, value), so they may be compared with ==. */
    private static final java.util.Map<java.util.List<class_2960>, class_5321<?>> INTERNED = new java.util.concurrent.ConcurrentHashMap<>();

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    /** The key of a registry itself (kept in the root registry). */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return of(ROOT, registry);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INTERNED.computeIfAbsent(java.util.List.of(registry, value), k -> new class_5321<>(registry, value));
    }

    public class_2960 method_29177() { return value; }

    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
    @Override public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
