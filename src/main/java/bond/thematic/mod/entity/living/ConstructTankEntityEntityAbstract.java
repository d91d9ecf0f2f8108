package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * A tank made as a light construct; it drives like a tank.
 */
public class ConstructTankEntityEntityAbstract extends TankEntityAbstract {

    /**
     * The entity type is the only difference from other tanks; driving comes unchanged from the
     * base.
     */
    public ConstructTankEntityEntityAbstract(class_1937 level) {
        super(ThematicEntities.TANK_CONSTRUCT_ENTITY_TYPE, level);
    }
}
