package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * The beam of a power unleash: a one-block-wide beam that runs its ability effects on what it hits.
 */
public class UnleashBeamEntity extends BeamEntity {

    /**
     * Both constructors reuse LARGER_LASER_ENTITY, so an unleash beam carries that laser's entity
     * type rather than one of its own.
     */
    public UnleashBeamEntity(class_1937 world) {
        super(ThematicEntities.LARGER_LASER_ENTITY, world);
    }

    public UnleashBeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.LARGER_LASER_ENTITY, world, shooter, damageModifier, effects);
    }
}
