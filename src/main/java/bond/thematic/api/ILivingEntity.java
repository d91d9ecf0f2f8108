package bond.thematic.api;

import bond.thematic.api.util.AbilityUtils;
import net.minecraft.class_1309;

/**
 * Injected into every living entity (see "loom:injected_interfaces" in fabric.mod.json), so abilities and
 * projectiles can ask an entity directly whether it may hit another one.
 */
public interface ILivingEntity {
    /**
     * The cast assumes the implementing object is a living entity; any other implementer throws
     * ClassCastException here.
     */
    default boolean thematic$canHit(class_1309 other) {
        return AbilityUtils.canHit((class_1309) this, other);
    }
}
