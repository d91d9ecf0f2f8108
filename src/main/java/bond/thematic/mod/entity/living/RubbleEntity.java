/*
 * A throwable that is set to explode on impact at construction. All its flight and its burst come
 * from AbstractExplodeThrowableEntity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A hurled chunk of rubble that bursts where it lands.
 */
public class RubbleEntity extends AbstractExplodeThrowableEntity {

    public RubbleEntity(class_1937 world) {
        // The world-only constructor passes a null owner.
        this(world, null);
    }

    public RubbleEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.RUBBLE_ENTITY, world, owner);
        this.setExplodeOnImpact(true);
    }
}
