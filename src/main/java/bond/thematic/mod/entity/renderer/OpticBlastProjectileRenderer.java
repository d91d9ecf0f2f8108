/*
 * Draws an optic blast projectile as one or more glowing beams described by the owner's armor
 * ability, instead of the GeckoLib model. Nothing is drawn in the first two ticks, for a
 * non-living owner, or when the armor or ability lookup fails. The render layer comes from the
 * configured beam texture, cached per texture string, or else from a shared lightning layer. Each
 * beam gets a solid core box plus eight spinning halo layers, all oriented along the velocity.
 * Depth writing is turned off before drawing and turned back on at both later exits.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicColorHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;
import bond.thematic.mod.entity.model.OpticBlastModel;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Renders the Optic Blast projectile as a beam.
 * 
 * Beam color and texture are loaded from AbilityAssets.Beam configuration,
 * with fallback to default lightning effect if configuration is missing.
 * Render layers for custom textures are cached.
 */
public class OpticBlastProjectileRenderer extends GeoEntityRenderer<OpticBlastProjectileEntity> {

    /**
     * Keyed by texture string, so each custom texture builds its render layer once. The concurrent
     * map lets computeIfAbsent run without a separate lock.
     */
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();
    
    private static final double SPEED_THRESHOLD = 0.01;
    private static final float DEFAULT_CORE_WIDTH = 0.025f;
    private static final float LENGTH_SPEED_MULTIPLIER = 3.0f;
    private static final float MAX_LENGTH = 3.0f;
    private static final int HALO_LAYERS = 8;
    private static final float DEFAULT_SPACING = 0.1f;
    private static final float DEFAULT_GLOW_SIZE = 0.25f;
    
    public OpticBlastProjectileRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new OpticBlastModel());
    }

    @Override
    public void method_3936(OpticBlastProjectileEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 vcp, int packedLight) {
        // Only the beam is drawn; the superclass render is never called, so the model does not
        // appear.
        renderBeamVisual(entity, matrices, vcp, partialTick);
    }
    
    private void renderBeamVisual(OpticBlastProjectileEntity entity, class_4587 matrices, class_4597 vcp, float partialTick) {
        class_1297 owner = entity.method_24921();
        // Projectiles younger than 2 ticks are not drawn.
        if (entity.field_6012 < 2) return;
        
        if (!(owner instanceof class_1309 livingEntity)) return;
        
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        if (armor == null) return;
        
        ThematicAbility ability = armor.getAbility(entity.getAbilityId());
        if (ability == null) return;
        
        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        RenderSystem.defaultBlendFunc();
        
        AbilityAssets.Beam config = ability.assets() != null ? ability.assets().beam() : null;
        
        class_1921 renderLayer;
        // An empty texture, the literal "null" and the default laser path all use the shared
        // lightning layer. Only other texture strings reach the cache.
        if (config != null && config.texture() != null && !config.texture().isEmpty() && 
            !config.texture().equals("null") && !config.texture().equals("thematic:textures/misc/laser.png")) {
            renderLayer = RENDER_LAYER_CACHE.computeIfAbsent(config.texture(), 
                tex -> class_1921.method_23592(class_2960.method_12829(tex), true));
        } else {
            renderLayer = HeatVisionUtil.getWaterSafeLightning();
        }
        class_4588 buffer = vcp.getBuffer(renderLayer);
        
        class_243 velocity = entity.method_18798();
        double speed = velocity.method_1033();
        // Below 0.01 blocks per tick no beam is drawn. This also keeps the asin division below
        // away from zero speed. Depth writing is restored before leaving.
        if (speed < SPEED_THRESHOLD) {
            RenderSystem.depthMask(true);
            return;
        }
        
        float coreWidth = config != null ? config.size() : DEFAULT_CORE_WIDTH;
        // Length is three times the speed, capped at 3. A speed of 0.5 gives 1.5, and a speed of 2
        // gives 3.
        float length = Math.min((float)(speed * LENGTH_SPEED_MULTIPLIER), MAX_LENGTH);
        float time = (float)(RenderUtils.getCurrentTick() + partialTick);
        
        // Without a config, or without a color in it, the core and glow fall back to the given
        // defaults passed through zeroAlpha.
        int coreColorInt = ThematicColorHelper.parseHexRgbOrDefault(
            config != null ? config.startColor() : null, ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        int glowColorInt = ThematicColorHelper.parseHexRgbOrDefault(
            config != null ? config.endColor() : null, ThematicColorHelper.zeroAlpha(0xFFFF0000));
        
        float[] coreRGB = HeatVisionUtil.colorToFloat(coreColorInt);
        float[] glowRGB = HeatVisionUtil.colorToFloat(glowColorInt);
        
        // Without a config the beam uses opacity 1, two beams and a spacing of 0.1.
        float baseOpacity = config != null ? config.thirdPersonOpacity() : 1.0f;
        int beamCount = config != null ? config.count() : 2;
        float spacing = config != null ? config.spacing() : DEFAULT_SPACING;
        
        matrices.method_22903();
        try {
            // Pitch is asin of the negated vertical share of the speed, and yaw is atan2(x, z).
            // Motion along +z gives 0 for both. Rising at half the speed gives asin(-0.5) = -30
            // degrees.
            double pitch = Math.asin(-velocity.field_1351 / speed);
            double yaw = Math.atan2(velocity.field_1352, velocity.field_1350);
            matrices.method_22907(class_7833.field_40716.rotation((float)yaw));
            matrices.method_22907(class_7833.field_40714.rotation((float)pitch));
            
            // Mirror the Z axis
            matrices.method_22905(1.0f, 1.0f, -1.0f);
            
            for (int i = 0; i < beamCount; i++) {
                // Centres the beams on the path. Two beams with spacing 0.1 sit at -0.05 and 0.05,
                // and three sit at -0.1, 0 and 0.1.
                float offset = (i - (beamCount - 1) / 2.0f) * spacing;
                matrices.method_22903();
                try {
                    matrices.method_46416(offset, 0, 0);
                    HeatVisionUtil.drawSolidBeamBox(matrices, buffer, coreWidth, coreWidth, length, coreRGB[0], coreRGB[1], coreRGB[2], coreRGB[3], 0);
                    
                    for (int j = 0; j < HALO_LAYERS; j++) {
                        // Progress runs from 0 to 7/8, so the outer halo never reaches the full
                        // glow size and its alpha stays above zero. At j = 4, progress is 0.5: the
                        // radius is coreWidth + 0.125 with the default glow, and alpha is half of
                        // baseOpacity.
                        float progress = j / (float) HALO_LAYERS;
                        float glowSize = config != null ? config.glowSize() : DEFAULT_GLOW_SIZE;
                        float radius = coreWidth + (progress * glowSize);
                        // The 0.01 floor keeps every halo faintly visible even when the configured
                        // opacity is 0.
                        float alpha = Math.max(0.01f, baseOpacity * (1.0f - progress));
                        // Each halo spins at its own rate (5 + j degrees per unit of time) and
                        // starts 45 degrees further round, so the layers never line up.
                        float rotation = time * (5.0f + j) + (j * 45);
                        // A small sine wobble of at most 0.005 varies per layer, which makes the
                        // glow shimmer.
                        float jitter = (float) Math.sin(time * 0.5f + j) * 0.005f;
                        matrices.method_22903();
                        try {
                            matrices.method_22907(class_7833.field_40718.rotationDegrees(rotation));
                            HeatVisionUtil.drawSmoothBeam(matrices, buffer, radius, length, glowRGB[0], glowRGB[1], glowRGB[2], alpha, jitter);
                        } finally {
                            matrices.method_22909();
                        }
                    }
                } finally {
                    matrices.method_22909();
                }
            }
        } finally {
            matrices.method_22909();
        }
        // Restores depth writing on the normal path, matching the early return above.
        RenderSystem.depthMask(true);
    }
}
