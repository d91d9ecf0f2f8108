package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * A shield of water; it is not drawn. Nothing in the mod raises one; it stays where it is put,
 * without gravity.
 */
public class WaterShieldEntity extends class_1297 {

    public WaterShieldEntity(class_1937 world) {
        super(ThematicEntities.WATER_SHIELD, world);
        // Set once here. Nothing in this class sets it again.
        this.method_5875(true);
    }

    /**
     * These three overrides are empty. The two that take class_2487 leave the tag untouched.
     */
    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
