/*
 * Binds one render handler, using the ooze still and flow textures, to both ooze fluids on the
 * client; reading the fluid fields also initializes ThematicFluids if it has not loaded yet.
 */
package bond.thematic.mod.registries.block.client;

import bond.thematic.mod.registries.block.ThematicFluids;

import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.class_2960;

public class FluidRegistryClient {
    public static void init() {
        FluidRenderHandlerRegistry.INSTANCE.register(ThematicFluids.STILL, ThematicFluids.FLOWING, new SimpleFluidRenderHandler(
                class_2960.method_43902("thematic", "block/ooze_still"),
                class_2960.method_43902("thematic", "block/ooze_flow")
        ));
    }
}
