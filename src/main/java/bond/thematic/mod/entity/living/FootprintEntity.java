package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * A footprint left on the ground: it lies still, fades as it ages, and is gone after 300 ticks.
 */
public class FootprintEntity extends class_1297 {
    private static final int LIFETIME = 300;

    public FootprintEntity(class_1937 world) {
        super(ThematicEntities.FOOTPRINT_ENTITY, world);
        this.method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Removal happens only on the server, at 300 ticks (15 seconds).
        if (!this.method_37908().field_9236 && this.field_6012 >= LIFETIME)
            this.method_31472();
    }

    @Override
    protected void method_5693() {
    }

    /**
     * Nothing is read or written, so a footprint keeps no state of its own across a reload.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
