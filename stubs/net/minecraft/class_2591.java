// Stand-in for Minecraft's BlockEntityType (class_2591): a factory of block entities.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2586> field_11914 = register("chest",
            new class_2591<>((pos, state) -> new class_2586(class_2591.field_11914, pos, state) { }, Set.of(), null));

    private final class_5559<? extends T> factory;

    /** {@code type} is the data-fixer type, unused here. */
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object type) {
        // The blocks are dropped here, while Minecraft keeps them to check which states a type
        // supports.
        this.factory = factory;
    }

    private static <T extends class_2586> class_2591<T> register(String id, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("minecraft", id), type);
    }

    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
