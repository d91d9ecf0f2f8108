// SKELETON
package net.fabricmc.fabric.api.client.particle.v1;

public class FabricSpriteProvider {
}
