// Stand-in for Minecraft's GameRules (class_1928): rule values by key; each key's type makes its default rule.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();

    /**
     * The only rule registered; vanilla registers its full set.
     */
    public static final class_4313<class_4310> field_19388 = method_8359("mobGriefing", class_5198.field_24095, class_4310.method_20759(true));

    private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

    public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    /** The rule of this game for the key, made from its type's default on first use; null for an unknown key. */
    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        class_4314<T> type = (class_4314<T>) TYPES.get(key);
        if (type == null) return null;
        // Rules are made on first use; vanilla builds them all when the rules object is created.
        return (T) rules.computeIfAbsent(key, k -> type.method_20775());
    }

    public int method_8356(class_4313<class_4312> key) {
        class_4312 rule = method_20746(key);
        // Vanilla's getter dereferences the rule, so an unknown key fails; here it gives 0, and
        // false below.
        return rule == null ? 0 : rule.method_20763();
    }

    public boolean method_8355(class_4313<class_4310> key) {
        class_4310 rule = method_20746(key);
        return rule != null && rule.method_20753();
    }

    public enum class_5198 {
        field_24094, field_24095, field_24097, field_24100
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String name;

        public class_4313(String name, class_5198 category) {
            // Category is dropped; vanilla's key keeps it.
            this.name = name;
        }

        @Override public boolean equals(Object o) { return o instanceof class_4313<?> k && k.name.equals(name); }
        @Override public int hashCode() { return name.hashCode(); }
        @Override public String toString() { return name; }
    }

    /** Makes a rule holding the default value. */
    public static class class_4314<T extends class_4315<T>> {
        private final Function<class_4314<T>, T> factory;

        public class_4314(Function<class_4314<T>, T> factory) {
            this.factory = factory;
        }

        public T method_20775() { return factory.apply(this); }
    }

    /** A rule's value; no abstract members. */
    public abstract static class class_4315<T extends class_4315<T>> {
        protected class_4315(class_4314<T> type) {
        }
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(class_4314<class_4310> type, boolean value) {
            super(type);
            this.value = value;
        }

        public static class_4314<class_4310> method_20759(boolean defaultValue) {
            return new class_4314<>(type -> new class_4310(type, defaultValue));
        }

        public boolean method_20753() { return value; }
    }

    public static class class_4312 extends class_4315<class_4312> {
        private int value;

        public class_4312(class_4314<class_4312> type, int value) {
            super(type);
            this.value = value;
        }

        public int method_20763() { return value; }
    }
}
