package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * A wide laser beam (5 by 5 blocks) that otherwise behaves as a normal beam.
 */
public class LargeBeamEntity extends BeamEntity {

    /**
     * The 5-by-5 size comes with the entity type; nothing else changes.
     */
    public LargeBeamEntity(class_1937 world) {
        super(ThematicEntities.LARGE_LASER_ENTITY, world);
    }
}
