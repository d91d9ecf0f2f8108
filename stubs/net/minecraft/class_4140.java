// Stand-in for Minecraft's MemoryModuleType (class_4140): a key for a brain memory; the vanilla ones the mod and its libraries use are registered under their ids.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;

public class class_4140<U> {
    public static final class_4140<class_1309> field_22355 = register("attack_target");
    public static final class_4140<List<class_1309>> field_18441 = register("mobs");
    public static final class_4140<List<class_1657>> field_18443 = register("nearest_players");
    public static final class_4140<class_1309> field_18452 = register("hurt_by_entity");

    /**
     * The codec is dropped here; Minecraft keeps it for saving the memory.
     */
    public class_4140(Optional<Codec<U>> codec) {
    }

    private static <U> class_4140<U> register(String id) {
        return class_2378.method_10230(class_7923.field_41129, new class_2960(id), new class_4140<U>(Optional.empty()));
    }
}
