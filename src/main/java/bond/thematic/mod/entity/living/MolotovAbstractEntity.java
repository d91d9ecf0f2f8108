package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * A fire bottle: it bursts on impact into flames that set fire around it and burn whoever is
 * caught for 100 ticks, without breaking blocks.
 */
public class MolotovAbstractEntity extends AbstractExplodeThrowableEntity {
    private static final float FIRE_RADIUS = 3.0F;
    private static final int FIRE_TICKS = 100;

    /**
     * With no owner, a bottle made this way bursts without making any fire.
     */
    public MolotovAbstractEntity(class_1937 world) {
        this(world, null);
    }

    public MolotovAbstractEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.MOLOTOV_ENTITY, world, owner);
        this.setExplodeOnImpact(true);
    }

    @Override
    protected void explode(class_1937 world, class_2338 pos) {
        // Fire is made only on the server, and only when the owner is a living entity.
        if (!world.field_9236 && this.method_24921() instanceof class_1309 livingOwner) {
            this.createExplosion(livingOwner, pos, (float) this.method_7448(), FIRE_RADIUS, true, FIRE_TICKS, false, false);
        }
        // The bottle is removed on every burst, whether or not any fire was made.
        this.method_31472();
    }
}
