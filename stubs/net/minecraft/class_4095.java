// Stand-in for Minecraft's Brain (class_4095): a living entity's memories, kept in a plain map.
package net.minecraft;

import com.mojang.serialization.Dynamic;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();

    public class_4095() {
    }

    public boolean method_18896(class_4140<?> type) { return memories.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public <U> Optional<U> method_46873(class_4140<U> type) { return method_18904(type); }

    /** A null value forgets the memory. */
    public <U> void method_18878(class_4140<U> type, U value) {
        if (value == null) memories.remove(type);
        else memories.put(type, value);
    }

    public void method_18875(class_4140<?> type) { memories.remove(type); }

    /** How a brain is built for an entity. */
    public static class class_5303<E extends class_1309> {
        public class_5303() {
        }

        /**
         * The saved data is ignored here; Minecraft reads stored memories from it.
         */
        public class_4095<E> method_28335(Dynamic<?> data) { return new class_4095<>(); }
    }
}
