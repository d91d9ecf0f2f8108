// SKELETON
package net.fabricmc.fabric.api.particle.v1;

public class FabricParticleTypes {
}
