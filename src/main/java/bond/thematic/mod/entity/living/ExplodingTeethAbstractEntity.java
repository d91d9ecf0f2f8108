package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;

/**
 * Wind-up chattering teeth: once they land they hop along the ground every 10 ticks, and they blow
 * up on the first entity they reach or when the 80-tick fuse runs out.
 */
public class ExplodingTeethAbstractEntity extends AbstractExplodeThrowableEntity {
    /**
     * False until the teeth first touch a block; from then on they hop.
     */
    private boolean landed = false;

    public ExplodingTeethAbstractEntity(class_1937 world) {
        this(world, null);
    }

    public ExplodingTeethAbstractEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.TEETH_ENTITY, world, owner);
        // Impact explosion is on, but only non-block hits reach it; block hits are caught below.
        this.setExplodeOnImpact(true);
        this.setRadius(3.0F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Hops only on the server, only after landing, and only on every 10th tick of life.
        if (!this.method_37908().field_9236 && landed && this.field_6012 % 10 == 0) {
            // A 0.3-block step along the teeth's yaw, with 0.35 upward on each hop.
            class_243 forward = class_243.method_1030(0, this.method_36454()).method_1021(0.3);
            this.method_18800(forward.field_1352, 0.35, forward.field_1350);
            this.field_7588 = false;
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            // Landing only sets the teeth down; they keep hopping until something is in reach.
            this.method_24920((class_3965) hitResult);
            landed = true;
            return;
        }
        // Entity hits go to the base, which blows up on impact as set in the constructor.
        super.method_7488(hitResult);
    }
}
