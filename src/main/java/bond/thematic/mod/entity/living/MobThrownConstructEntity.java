package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * A construct thrown by a mob or a corps ability rather than made with a ring item; it flies and
 * hits like any thrown construct.
 */
public class MobThrownConstructEntity extends ThrownConstructEntity {

    /**
     * Used when the entity is spawned or loaded from its type alone, so no owner is set and the
     * construct stack stays empty.
     */
    public MobThrownConstructEntity(class_1299<? extends MobThrownConstructEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * This always uses THROWN_CONSTRUCT_ENTITY_TYPE, and the stack is copied into the synced
     * construct data.
     */
    public MobThrownConstructEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(ThematicEntities.THROWN_CONSTRUCT_ENTITY_TYPE, world, owner, stack);
    }
}
