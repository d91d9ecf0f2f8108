// SKELETON
package net.fabricmc.fabric.api.client.render.fluid.v1;

public class SimpleFluidRenderHandler {
}
