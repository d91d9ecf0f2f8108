package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * A missile of a barrage, drawn like a single missile. Nothing in the mod fires one; it flies and
 * blows up like a missile without a shooter.
 */
public class MissileBarrageEntity extends MissileEntity {

    /**
     * Only the entity type differs from a missile.
     */
    public MissileBarrageEntity(class_1937 world) {
        super(ThematicEntities.MISSILE_BARRAGE, world);
    }
}
