// Stand-in for Fabric API's FluidRenderHandlerRegistry: where fluids get their render handler; nothing draws here, so
// the handlers are not kept.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_3611;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private FluidRenderHandlerRegistry() {
    }

    public void register(class_3611 still, class_3611 flowing, FluidRenderHandler renderer) {
    }
}
