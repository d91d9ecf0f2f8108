/*
 * Draws a concussive blast beam from the entity's beam start to its beam end, but only for
 * chain-segment entities. Settings come from the owner's armor piece, found by the entity's
 * ability id, not from the entity itself, and any missing link in that chain means nothing is
 * drawn. Each beam is a solid core box wrapped in eight rotating, fading halo layers, repeated
 * side by side when the config asks for several beams. Render layers are kept in a static map
 * shared by all instances, and blending plus the depth mask are set before drawing, with the depth
 * mask restored afterwards.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicColorHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.ConcussiveBlastBeamEntity;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import software.bernie.geckolib.util.RenderUtils;

/**
 * Beam renderer for ConcussiveBlastBeamEntity — settings come from the owner's armor ability assets.
 * Supports single beam and multi-beam arrays.
 */
public class ConcussiveBlastBeamRenderer extends class_897<ConcussiveBlastBeamEntity> {

    // Render layers cached by texture
    private static final ConcurrentHashMap<String, class_1921> RENDER_LAYER_CACHE = new ConcurrentHashMap<>();
    
    // Halo gradient layers around the core
    private static final int HALO_LAYERS = 8;

    private static final class_2960 DUMMY_TEXTURE = class_2960.method_43902("thematic", "textures/armor/beam.png");

    public ConcussiveBlastBeamRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(ConcussiveBlastBeamEntity entity) {
        return DUMMY_TEXTURE;
    }

    @Override
    public void method_3936(ConcussiveBlastBeamEntity entity, float entityYaw, float partialTick,
                          class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Only chain segments are rendered
        if (!entity.isChainSegment()) return;
        
        // Get beam config from the owner, not the entity
        if (!(entity.method_24921() instanceof class_1309 owner)) return;
        
        // A missing ability gives an empty id, which ends the render here before any armor lookup.
        String abilityId = entity.getAbility() != null ? entity.getAbility().getId() : "";
        if (abilityId.isEmpty()) return;
        
        ThematicArmor piece = ThematicHelper.getArmor(owner);
        if (piece == null) return;
        
        ThematicAbility ability = piece.getAbility(abilityId);
        if (ability == null || ability.assets() == null || ability.assets().beam() == null) {
            return;
        }
        
        AbilityAssets.Beam config = ability.assets().beam();

        class_243 start = entity.getBeamStart();
        class_243 end = entity.getBeamEnd();

        // Either endpoint with a method_1027 value under 0.01 is skipped, and so is any beam
        // shorter than 0.01 blocks after subtraction.
        if (start.method_1027() < 0.01 || end.method_1027() < 0.01) return;

        class_243 toTarget = end.method_1020(start);
        double distance = toTarget.method_1033();
        if (distance < 0.01) return;

        RenderSystem.enableBlend();
        // Depth writes are off so the overlapping translucent halo layers do not hide one another;
        // they are turned back on at the end of the method.
        RenderSystem.depthMask(false);
        RenderSystem.defaultBlendFunc();

        class_1921 beamLayer = getOrCreateRenderLayer(config);
        class_4588 vc = vertexConsumers.getBuffer(beamLayer);

        // Beam parameters from config
        float coreSize = config.size();
        float haloSize = config.glowSize();
        // The tick count drives both the halo roll and the small width wobble below, so the beam
        // animates without any stored state.
        float time = (float) RenderUtils.getCurrentTick();

        // Parse colors from config
        int startColor = ThematicColorHelper.parseHexRgbOrDefault(
            config.startColor(), ThematicColorHelper.zeroAlpha(0xFFFFFFFF));
        // Unparseable or missing color strings fall back to the given defaults: white for the core
        // and red for the glow.
        int endColor = ThematicColorHelper.parseHexRgbOrDefault(
            config.endColor(), ThematicColorHelper.zeroAlpha(0xFFFF0000));
        
        float[] coreColor = HeatVisionUtil.colorToFloat(startColor);
        float[] glowColor = HeatVisionUtil.colorToFloat(endColor);
        
        float opacity = config.thirdPersonOpacity();

        // Generate halo layers
        float[] layerSizes = new float[HALO_LAYERS];
        float[] layerOpacities = new float[HALO_LAYERS];
        float[] roll = new float[HALO_LAYERS];
        float[] expand = new float[HALO_LAYERS];

        // t runs from 0 to 0.875 in steps of 1/8, so layers grow from coreSize toward coreSize
        // plus 0.875 times haloSize while opacity falls linearly, floored at 0.01. For example,
        // with opacity 0.8, layer 4 has t = 0.5, size coreSize + 0.5 × haloSize and opacity 0.4.
        for (int i = 0; i < HALO_LAYERS; i++) {
            float t = i / (float) HALO_LAYERS;
            layerSizes[i] = coreSize + (haloSize * t);
            layerOpacities[i] = Math.max(0.01f, opacity * (1.0f - t));

            // Layer i rolls at (5 + i) degrees per tick from a 45 × i degree start, so
            // neighbouring layers never line up; expand swings within ±0.005.
            roll[i] = time * (5.0f + i * 1.0f) + (i * 45);
            expand[i] = (float) Math.sin(time * 0.5f + i) * 0.005f;
        }

        // Multi-beam support
        int count = config.count();
        float spacing = config.spacing();
        
        // Calculate rotation
        double beamPitch = Math.asin(-toTarget.field_1351 / distance);
        // Pitch and yaw turn the local beam axis toward the target; distance is nonzero here
        // because of the early return above.
        double beamYaw = Math.atan2(toTarget.field_1352, toTarget.field_1350);
        
        for (int i = 0; i < count; i++) {
            // Offsets are centred on the beam axis: count 3 with spacing 0.2 gives -0.2, 0 and
            // 0.2, and count 0 draws nothing.
            float offset = (i - (count - 1) / 2.0f) * spacing;
            
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotation((float)beamYaw));
            matrices.method_22907(class_7833.field_40714.rotation((float)beamPitch));
            // The sideways offset is applied after both rotations, so the beams are spread within
            // the beam's own rotated frame.
            matrices.method_46416(offset, 0, 0);

            // Render solid core
            HeatVisionUtil.drawSolidBeamBox(matrices, vc, coreSize, coreSize, (float) distance,
                coreColor[0], coreColor[1], coreColor[2], coreColor[3], 0);

            // Render halo layers
            for (int layer = 0; layer < HALO_LAYERS; layer++) {
                // Each halo gets its own push and pop so its roll does not add onto the next
                // layer's.
                matrices.method_22903();
                matrices.method_22907(class_7833.field_40718.rotationDegrees(roll[layer]));

                HeatVisionUtil.drawSmoothBeam(matrices, vc, layerSizes[layer], (float) distance,
                    glowColor[0], glowColor[1], glowColor[2],
                    layerOpacities[layer], expand[layer]);

                matrices.method_22909();
            }
            
            matrices.method_22909();
        }

        RenderSystem.depthMask(true);
    }
    
    /**
     * Null, empty, the literal "null" and the default laser path all share the HeatVisionUtil
     * layer; any other texture string builds its layer once and reuses it on later frames.
     */
    private static class_1921 getOrCreateRenderLayer(AbilityAssets.Beam config) {
        String texture = config.texture();
        
        // Use default laser if no texture specified
        if (texture == null || texture.isEmpty() || texture.equals("null") || texture.equals("thematic:textures/misc/laser.png")) {
            return HeatVisionUtil.getWaterSafeLightning();
        }
        
        // Cache custom texture layers
        return RENDER_LAYER_CACHE.computeIfAbsent(texture, tex -> 
            class_1921.method_23592(new class_2960(tex), true));
    }
}
