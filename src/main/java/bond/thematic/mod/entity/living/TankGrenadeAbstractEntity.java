package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A tank shell: it blows up on impact, with a wider blast than a hand grenade.
 */
public class TankGrenadeAbstractEntity extends AbstractExplodeThrowableEntity {

    /**
     * This shell has no owner.
     */
    public TankGrenadeAbstractEntity(class_1937 world) {
        this(world, null);
    }

    public TankGrenadeAbstractEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.TANK_GRENADE, world, owner);
        this.setExplodeOnImpact(true);
        // A radius of 8 replaces the base class's default blast radius.
        this.setRadius(8.0F);
    }
}
