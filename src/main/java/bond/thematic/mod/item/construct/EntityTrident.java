package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.EntityConstructThrowable;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * A thrown construct trident, drawn from the "construct_trident" item assets. Nothing in the mod
 * throws one.
 */
public class EntityTrident extends EntityConstructThrowable {

    /**
     * Always uses TRIDENT_ENTITY_TYPE, so that type must be registered before a trident is built.
     */
    public EntityTrident(class_1937 world) {
        super(ThematicEntities.TRIDENT_ENTITY_TYPE, world);
    }
}
