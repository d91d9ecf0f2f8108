/*
 * Fluid block that keeps the fluid's normal contact handling and also, on the server, applies two
 * status effects to living entities inside it, refreshed on every contact call.
 */
package bond.thematic.mod.block;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_4970;

import org.jetbrains.annotations.NotNull;

public class OozeBlock extends class_2404 {
    /**
     * Effect length in ticks; because it is reapplied on each contact, the effects run out 40
     * ticks after the entity stops touching the fluid.
     */
    private static final int EFFECT_DURATION = 40;

    public OozeBlock(@NotNull class_3609 fluid, @NotNull class_4970.class_2251 settings) {
        super(fluid, settings);
    }

    // Handle entities touching the ooze
    @Override
    public void method_9548(@NotNull class_2680 state, @NotNull class_1937 world, @NotNull class_2338 pos, @NotNull class_1297 entity) {
        super.method_9548(state, world, pos, entity);

        // Skipped on the client (method_8608 true) and for non-living entities; amplifiers 1 and 0
        // give effect levels II and I.
        if (!world.method_8608() && entity instanceof class_1309 livingEntity) {
            // Apply status effects while the entity is inside the fluid
            livingEntity.method_6092(new class_1293(class_1294.field_5909, EFFECT_DURATION, 1));
            livingEntity.method_6092(new class_1293(class_1294.field_5919, EFFECT_DURATION, 0));
        }
    }
}
