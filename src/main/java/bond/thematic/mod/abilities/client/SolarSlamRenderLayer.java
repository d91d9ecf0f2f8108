/*
 * Draws a burst of three nested spheres centred one unit above the current living entity, for the
 * 20 ticks after the tick stored under "solar_slam_tick". Elapsed time since that tick drives a
 * progress value t from 0 to 1. Size, opacity and colour are all derived from t, so the spheres
 * grow while they fade from orange toward red.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.client.layer.BaseThematicRenderLayer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SphereUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class SolarSlamRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    private static final class_2960 WHITE_TEXTURE = class_2960.method_43902("minecraft", "textures/misc/white.png");
    /**
     * Built once from a white texture and shared by all three spheres, so only the colour
     * arguments tint them.
     */
    private static final class_1921 SPHERE_LAYER = class_1921.method_23592(WHITE_TEXTURE, true);

    public SolarSlamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel model,
                       @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                       @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        class_1309 entity = getCurrentLivingEntity();
        if (entity == null || bufferSource == null) return;

        int slamTick = AbilityUtils.getInteger(entity, "solar_slam_tick");
        // A stored tick of zero or below counts as no slam and draws nothing.
        if (slamTick <= 0) return;

        // Example: world tick 105, slamTick 100, partialTick 0.5 gives age 5.5 and t 0.275; past
        // age 20 the effect stops.
        float age = (entity.method_37908().method_8510() - slamTick) + partialTick;
        if (age < 0 || age > 20) return;

        float t = Math.min(1f, age / 20f);

        // At t 0.5 the outer radius is 4.25, the core 1.8 and alpha 0.75; at t 1 they reach 8, 3.3
        // and 0.
        float outerRadius = 0.5f + t * 7.5f;
        float coreRadius = 0.3f + t * 3.0f;

        float alpha = Math.max(0f, 1f - t * t);

        float r = 1f;
        // Green falls from 0.5 to 0.1 and blue from 0.1 to 0.
        float g = Math.max(0f, 0.5f * (1f - t * 0.8f));
        float b = Math.max(0f, 0.1f * (1f - t));

        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            // The push here and the pop at the end keep the one-unit lift from leaking into later
            // layers.
            poseStack.method_22903();
            poseStack.method_22904(0, 1.0, 0);

            SphereUtil.renderSphereWithWaves(poseStack, bufferSource, SPHERE_LAYER,
                    outerRadius, 24, 24,
                    r, g, b, alpha * 0.5f,
                    packedLight, packedOverlay,
                    age * 0.3f, 0.4f, 3f);

            // Opacity rises inward (0.5, 0.6, 0.8 of alpha) and each inner sphere uses fewer
            // segments and a faster wave phase.
            float midRadius = (outerRadius + coreRadius) * 0.5f;
            float midG = Math.max(0f, 0.7f * (1f - t * 0.6f));
            float midB = Math.max(0f, 0.05f * (1f - t));
            SphereUtil.renderSphereWithWaves(poseStack, bufferSource, SPHERE_LAYER,
                    midRadius, 20, 20,
                    1f, midG, midB, alpha * 0.6f,
                    packedLight, packedOverlay,
                    age * 0.4f, 0.5f, 4f);

            // Core green is floored at 0.5, so the core stays more yellow than the outer shell.
            SphereUtil.renderSphereWithWaves(poseStack, bufferSource, SPHERE_LAYER,
                    coreRadius, 16, 16,
                    1f, Math.max(0.5f, g + 0.3f), Math.max(0f, b - 0.05f), alpha * 0.8f,
                    packedLight, packedOverlay,
                    age * 0.5f, 0.3f, 5f);

            poseStack.method_22909();
        });
    }
}
