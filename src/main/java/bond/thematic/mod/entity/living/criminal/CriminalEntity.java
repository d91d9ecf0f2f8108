/*
 * Plain criminal tied to ThematicEntities.CRIMINAL_ENTITY_TYPE, built from a world alone and
 * adding no behavior of its own.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

public class CriminalEntity extends AbstractCriminalEntity {
    public CriminalEntity(class_1937 world) {
        super(ThematicEntities.CRIMINAL_ENTITY_TYPE, world);
    }
}
