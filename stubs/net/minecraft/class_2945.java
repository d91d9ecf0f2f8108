// Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final class_1297 entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    /** Makes a key whose id follows the last id used by the class or its nearest registered superclass. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2943.Handler<T> handler) {
        synchronized (LAST_IDS) {
            int id;
            if (LAST_IDS.containsKey(entityClass)) {
                id = LAST_IDS.get(entityClass) + 1;
            } else {
                int last = -1;
                for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_IDS.containsKey(c)) { last = LAST_IDS.get(c); break; }
                }
                id = last + 1;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            LAST_IDS.put(entityClass, id);
            return new class_2940<>(id, handler);
        }
    }

    public <T> void method_12784(class_2940<T> key, T initialValue) {
        if (values.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
        values.put(key.method_12713(), initialValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.method_12713())) throw new IllegalArgumentException("Could not find key " + key + " for " + entity);
        return (T) values.get(key.method_12713());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        // This stub only stores the value, while Minecraft's DataTracker, when the value differs,
        // also calls the entity's onTrackedDataSet and marks the entry and the tracker dirty.
        values.put(key.method_12713(), value);
    }

    /** An entry of a tracker update packet. */
    public static final class class_7834<T> {
    }
}
