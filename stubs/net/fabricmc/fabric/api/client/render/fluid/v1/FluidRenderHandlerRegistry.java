// Stand-in for Fabric API's FluidRenderHandlerRegistry: keeps the render handler registered for each fluid.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3611;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();

    private FluidRenderHandlerRegistry() {
    }

    /** One handler for both the still and the flowing form of a fluid. */
    public void register(class_3611 still, class_3611 flowing, FluidRenderHandler renderer) {
        handlers.put(still, renderer);
        handlers.put(flowing, renderer);
    }
}
