/*
 * Wraps each particle's geometry call during particle rendering in a distance check, so particles
 * more than 64 blocks in straight-line distance from the camera are not drawn. With the config
 * flag off, every particle is drawn as before.
 */
package bond.thematic.api.mixin.render;

import bond.thematic.api.config.ThematicRenderConfig;

import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Distance culling for particles.
 */
@Mixin(class_702.class)
public class ParticleManagerFrustumMixin {

    /**
     * The squared 64-block radius (4096), compared against squared distance so no square root is
     * needed.
     */
    private static final double PARTICLE_CULL_DISTANCE_SQ = 64.0 * 64.0;

    @Redirect(
            method = "renderParticles",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/particle/Particle;buildGeometry(Lnet/minecraft/client/render/VertexConsumer;Lnet/minecraft/client/render/Camera;F)V"
            )
    )
    private void redirectBuildGeometry(class_703 particle, class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        if (!ThematicRenderConfig.ENABLE_PARTICLE_CULLING) {
            particle.method_3074(vertexConsumer, camera, tickDelta);
            return;
        }

        double dx = ((ParticlePositionAccessor) particle).getX() - camera.method_19326().field_1352;
        double dy = ((ParticlePositionAccessor) particle).getY() - camera.method_19326().field_1351;
        double dz = ((ParticlePositionAccessor) particle).getZ() - camera.method_19326().field_1350;

        // For example, offsets of 40, 30 and 40 give 1600 + 900 + 1600 = 4100, which is over 4096,
        // so that particle is skipped. A particle exactly 64 blocks away is still drawn.
        if ((dx * dx + dy * dy + dz * dz) <= PARTICLE_CULL_DISTANCE_SQ) {
            particle.method_3074(vertexConsumer, camera, tickDelta);
        }
    }
}
