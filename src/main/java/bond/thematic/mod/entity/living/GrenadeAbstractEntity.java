package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A plain hand grenade: it blows up when its fuse runs out, or on impact once set to.
 */
public class GrenadeAbstractEntity extends AbstractExplodeThrowableEntity {

    public GrenadeAbstractEntity(class_1937 world) {
        this(world, null);
    }

    /**
     * Fuse and radius stay at the base defaults; nothing is overridden.
     */
    public GrenadeAbstractEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.GRENADE_ENTITY, world, owner);
    }
}
