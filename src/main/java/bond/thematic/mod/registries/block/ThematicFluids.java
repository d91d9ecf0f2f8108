/*
 * Registers the still and flowing ooze fluids under the "thematic" namespace when the class
 * initializes, and exposes an init hook that also registers the ooze lake feature.
 */
package bond.thematic.mod.registries.block;

import bond.thematic.mod.fluid.OozeFluid;
import bond.thematic.mod.world.OozeLakeFeature;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_7923;

public class ThematicFluids {
    public static class_3609 STILL = register("ooze", new OozeFluid.Still());
    public static class_3609 FLOWING = register("flowing_ooze", new OozeFluid.Flowing());

    /**
     * Calling this static method first initializes the class, so both fluid fields above are
     * registered before the lake feature.
     */
    public static void init() {
        OozeLakeFeature.register();
    }

    private static class_3609 register(String name, class_3609 fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_43902("thematic", name), fluid);
    }
}
