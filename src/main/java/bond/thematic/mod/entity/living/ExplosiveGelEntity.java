package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * A blob of explosive gel: it sticks to the block it lands on and blows up 60 ticks after it was
 * fired, or at once when it hits an entity other than its owner.
 */
public class ExplosiveGelEntity extends AbstractExplodeThrowableEntity {

    public ExplosiveGelEntity(class_1937 world) {
        this(world, null);
    }

    public ExplosiveGelEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.EXPLOSIVE_GEL_ENTITY, world, owner);
        // The 60 ticks count from firing, not from sticking.
        this.explodeTime = 60;
        this.setRadius(4.0F);
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // A block hit only sticks the gel; the fuse keeps running.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        } else if (hitResult.method_17783() == class_239.class_240.field_1331
                && !((class_3966) hitResult).method_17782().equals(this.method_24921())) {
            // Only a hit on an entity other than the owner explodes early; other hits do nothing.
            this.explode(this.method_37908(), this.method_24515());
        }
    }
}
