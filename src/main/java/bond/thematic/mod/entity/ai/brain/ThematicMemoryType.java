package bond.thematic.mod.entity.ai.brain;

import java.util.Optional;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4140;
import net.minecraft.class_7923;

/**
 * The mod's own brain memories, registered under the thematic namespace.
 */
public class ThematicMemoryType {
    /**
     * Set while a mob that can both walk and fly is flying on purpose; the movement behaviours read
     * it to keep it in the air.
     */
    public static final class_4140<Boolean> FLYING = register("flying");

    private static <U> class_4140<U> register(String id) {
        // No codec is given, so these memories are never saved with the entity and start empty
        // again after a reload.
        return class_2378.method_10230(class_7923.field_41129, new class_2960("thematic", id), new class_4140<U>(Optional.empty()));
    }

    /**
     * Loads the class, so the memories above are registered.
     */
    public static void init() {
    }
}
