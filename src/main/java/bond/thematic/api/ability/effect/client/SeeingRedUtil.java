/*
 * Draws the client-side visuals of one ability, chosen by abilityID, while AbilityUtils reports
 * that ability as active for an entity. registerEvents adds five listeners. One draws a
 * full-screen texture on the HUD. One draws HeatVisionUtil's layered beam before entities render.
 * Three forward armor-renderer callbacks to the shared
 * ThematicAbilitiesClient.heatVisionBeamRenderer. That renderer is read again on every callback
 * and skipped while null, so it can be assigned after registration.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.client.ThematicAbilitiesClient;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;

public class SeeingRedUtil {
    /**
     * Each call adds another full set of listeners bound to abilityID, and none of them is ever
     * removed, so a repeated ID means repeated drawing.
     */
    public static void registerEvents(String abilityID) {
        // HUD overlay
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, playerEntity, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            if (AbilityUtils.isActive(playerEntity, abilityID)) {
                renderOverlay(context, getIcon(), scaledWidth, scaledHeight);
            }
        });

        // World effect: layered beam, first person only
        WorldRenderEvents.BEFORE_ENTITIES.register((context) -> {
            final class_310 client = class_310.method_1551();
            // The perspective check gates the whole beam path, so outside that view the player is
            // never looked up.
            if (client.field_1690.method_31044().method_31034()) {
                final class_746 player = client.field_1724;
                if (player == null) return;
                final class_4587 matrices = context.matrixStack();

                try {
                    // The lookups run inside the try so that any exception they throw is logged
                    // instead of escaping the render event.
                    if (!AbilityUtils.isActive(player, abilityID)) return;
                    ThematicArmor armor = ThematicHelper.getArmor(player);
                    if (armor == null) return;
                    ThematicAbility ability = armor.getAbility(abilityID);
                    if (ability != null) {
                        // Paired with method_22909 in finally so the beam's transforms do not
                        // carry over to the entities rendered after it, even when it fails.
                        matrices.method_22903();
                        try {
                            // Buffers come from the client's own buffer storage rather than from
                            // the event context.
                            class_4597 vcp = client.method_22940().method_23001();
                            HeatVisionUtil.renderLayeredBeam(matrices, vcp, context, player, ability, 1f);
                        } finally {
                            matrices.method_22909();
                        }
                    }
                } catch (Exception e) {
                    // Only the message is logged and rendering carries on; the pose stack has
                    // already been popped by the inner finally.
                    Thematic.LOGGER.error(e.getMessage());
                }
            }
        });

        // Renderer overrides (visibility + actuallyRender + render), while the ability is active
        ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.register((renderer, entity, stack, currentSlot) -> {
            // The cast requires every entity passed to this callback to be a class_1309; the two
            // callbacks below keep the same rule.
            if (ThematicAbilitiesClient.heatVisionBeamRenderer != null && AbilityUtils.isActive((class_1309) entity, abilityID)) {
                ThematicAbilitiesClient.heatVisionBeamRenderer.applyBoneVisibilityBySlot(currentSlot);
            }
        });
        ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.register((renderer, currentEntity, armorStack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
            if (ThematicAbilitiesClient.heatVisionBeamRenderer != null && AbilityUtils.isActive((class_1309) currentEntity, abilityID)) {
                ThematicAbilitiesClient.heatVisionBeamRenderer.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            }
        });
        ThematicRenderCallback.RENDER_CALLBACK_EVENT.register((renderer, entity, armorStack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alphal) -> {
            if (ThematicAbilitiesClient.heatVisionBeamRenderer != null && AbilityUtils.isActive((class_1309) entity, abilityID)) {
                ThematicAbilitiesClient.heatVisionBeamRenderer.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alphal);
            }
        });
    }

    /**
     * The texture is drawn at z -90 from u,v 0,0 over scaledWidth by scaledHeight, and its size is
     * given as those same numbers. For a 480x270 scaled screen the whole image covers the screen
     * exactly once.
     */
    private static void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        RenderSystem.enableBlend();
        // With the depth test and depth writes off, the overlay neither hides nor is hidden by
        // depth; both are restored right after the draw.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        // The shader color is reset to opaque white so that later HUD draws are not tinted.
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Builds a new identifier on every call; the HUD listener uses it as the overlay texture.
     */
    public static class_2960 getIcon() {
        return class_2960.method_43902("thematic", "textures/gui/seeing_red.png");
    }
}
