package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A wide laser beam (5 by 5 blocks) that otherwise behaves as a normal beam.
 */
public class LargeBeamEntity extends BeamEntity {

    public LargeBeamEntity(class_1937 world) {
        super(ThematicEntities.LARGE_LASER_ENTITY, world);
    }

    public LargeBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.LARGE_LASER_ENTITY, world, shooter, damageModifier, effects);
    }
}
