package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;
import net.minecraft.class_3966;

/**
 * A dragon's fiery beam: a beam that also sets what it hits on fire for 5 seconds.
 */
public class DragonBeamEntity extends BeamEntity {
    private static final int BURN_SECONDS = 5;

    public DragonBeamEntity(class_1937 world) {
        super(ThematicEntities.DRAGON_BEAM_ENTITY_TYPE, world);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Skips a missing entity and the beam's own owner, so the shooter never catches fire.
        if (entityHitResult.method_17782() != null && entityHitResult.method_17782() != this.method_24921()) {
            // 5 seconds at 20 ticks a second gives 100 ticks.
            entityHitResult.method_17782().method_20803(BURN_SECONDS * 20);
        }
        super.method_7454(entityHitResult);
    }
}
