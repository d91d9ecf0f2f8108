/*
 * Renders thematic armor pieces through GeckoLib and adds game-specific posing, tinting,
 * transparency and visibility effects. Each frame, prepForRender stores the entity, stack and
 * slot. It then fires the prep callback and the bone visibility layer, which the later methods
 * depend on through getCurrentEntity and getCurrentStack. applyBaseTransformations copies the base
 * model pose and aims the arms for held beam abilities. preRender, actuallyRender and method_2828
 * replace the incoming alpha with the transparency layer's value and add a Gambit tint,
 * player-size scaling and jitter. Shiny texture identifiers are cached in a static map that every
 * renderer instance shares.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicPrepRenderCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.callbacks.ThematicTransformCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.BoneVisibilityRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.CapeAndGliderRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.FreezeRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.HeldItemRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.StatusEffectRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.TransparencyRenderLayer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.FlamethrowerAbility;
import bond.thematic.mod.abilities.HammerBeamAbility;
import bond.thematic.mod.abilities.HandBeamAbility;
import bond.thematic.mod.abilities.PolkaDotBeamAbility;
import bond.thematic.mod.abilities.PowerIBeamAbility;
import bond.thematic.mod.entity.living.MirageEntity;

import com.vicmatskiv.pointblank.item.GunItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Three layers are held as fields and called directly from the render methods, while the rest are
 * registered with addRenderLayer in the constructor.
 */
public class ThematicArmorRenderer extends GeoArmorRenderer<ThematicArmor> {

    /**
     * Not passed to addRenderLayer; prepForRender invokes it explicitly after the prep callback
     * has run.
     */
    private final BoneVisibilityRenderLayer<ThematicArmor> boneVisibilityLayer = new BoneVisibilityRenderLayer<>(this);
    /**
     * Used twice per frame: getRenderType may swap the render type, and actuallyRender draws an
     * extra pass after the main model.
     */
    private final StatusEffectRenderLayer<ThematicArmor> statusEffectLayer = new StatusEffectRenderLayer<>(this);
    /**
     * Its current transparency replaces the alpha argument in preRender, actuallyRender and the
     * actuallyRender callback, and method_2828 takes its effective alpha from it.
     */
    private final TransparencyRenderLayer<ThematicArmor> transparencyLayer = new TransparencyRenderLayer<>(this);

    /** Suffix used to compose shiny variant texture filenames from armor IDs. */
    private static final String SHINY_SUFFIX = "_shiny.png";
    /** Base path under which armor textures live within {@code assets/thematic/}. */
    private static final String TEXTURE_BASE_PATH = "textures/armor/";

    /**
     * Cache of shiny texture identifiers (texture id + {@link #SHINY_SUFFIX}) so
     * {@link #getTextureLocation(ThematicArmor)} doesn't allocate a fresh
     * {@link class_2960} instance every frame.
     */
    private static final Map<String, class_2960> SHINY_TEXTURE_CACHE = new HashMap<>();

    /**
     * The model is built from the armor's identifier, so each renderer instance serves exactly one
     * armor.
     */
    public ThematicArmorRenderer(@NotNull ThematicArmor armor) {
        super(new ThematicArmorModel(armor.getIdentifier()));

        // Ability layers are added first, so in the layer list they come before the cape/glider,
        // freeze and held-item layers appended below.
        for (ThematicAbility thematicAbility : armor.getAbilities()) {
            // A null result means the ability draws nothing extra, and no layer is registered for
            // it.
            @Nullable GeoRenderLayer<ThematicArmor> abilityRenderLayer = thematicAbility.abilityRenderLayer(this);
            if (abilityRenderLayer != null) {
                this.addRenderLayer(abilityRenderLayer);
            }
        }

        this.addRenderLayer(new CapeAndGliderRenderLayer<>(this));
        this.addRenderLayer(new FreezeRenderLayer<>(this));
        this.addRenderLayer(new HeldItemRenderLayer<>(this));
    }

    /**
     * Both null and non-living entities count as fully opaque (1.0); only living entities get the
     * layer's computed value.
     */
    public static float getTransparency(@Nullable class_1297 entity) {
        if (entity == null) {
            return 1.0f;
        }

        if (entity instanceof class_1309 livingEntity) {
            return TransparencyRenderLayer.calculateStaticTransparency(livingEntity);
        }

        return 1.0f;
    }

    /**
     * Returns the texture to render. For shiny items with a non-empty
     * {@link ThematicArmor#getArmorId() armor ID}, returns
     * {@code assets/thematic/textures/armor/{id}_shiny.png}; otherwise falls back
     * to GeckoLib's default lookup.
     *
     * <p>An empty armor ID returns the default texture instead of constructing a
     * malformed "{@code _shiny.png}" path. Shiny-variant lookups are cached.
     */
    @Override
    @NotNull
    public class_2960 getTextureLocation(@Nullable ThematicArmor animatable) {
        // With no animatable there is no armor ID to build a shiny path from, so GeckoLib resolves
        // the texture.
        if (animatable == null) {
            return super.getTextureLocation(null);
        }

        String armorId = animatable.getArmorId();
        if (armorId.isEmpty()) {
            // Let GeckoLib's default lookup resolve the texture rather than building "_shiny.png".
            return super.getTextureLocation(animatable);
        }

        // Reads the currentStack field set by prepForRender, so the shiny check applies to
        // whichever stack was prepared most recently.
        if (ThematicArmor.isShiny(currentStack)) {
            class_2960 texture = SHINY_TEXTURE_CACHE.get(armorId);
            if (texture == null) {
                // For an armor ID of "cowl" this builds thematic:textures/armor/cowl_shiny.png and
                // stores it under "cowl", so later frames reuse that one instance.
                texture = class_2960.method_43902("thematic", TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
                SHINY_TEXTURE_CACHE.put(armorId, texture);
            }
            return texture;
        }

        return super.getTextureLocation(animatable);
    }

    /**
     * The super call runs first so that the callback and the beam logic start from the base
     * model's copied pose and can override it.
     */
    @Override
    public void applyBaseTransformations(@Nullable class_572<?> baseModel) {
        if (baseModel == null) return;
        super.applyBaseTransformations(baseModel);

        class_1297 currentEntity = getCurrentEntity();
        class_1799 currentStack = getCurrentStack();

        if (currentEntity != null && currentStack != null) {
            ThematicTransformCallback.THEMATIC_TRANSFORM_CALLBACK.invoker().applyArmorVisibilityBySlot(this, currentEntity, currentStack, currentSlot, baseModel, this);
        }

        // Beam posing applies only to players, because the held-ability checks need a player
        // entity.
        if (currentEntity instanceof class_1657 playerEntity) {
            this.applyBeamTransformations(playerEntity, baseModel);
        }
    }

    private void applyBeamTransformations(@NotNull class_1657 player, @NotNull class_572<?> baseModel) {
        class_1297 currentEntity = getCurrentEntity();
        class_1799 currentStack = getCurrentStack();

        if (currentEntity != null && currentStack != null) {
            ThematicTransformCallback.THEMATIC_TRANSFORM_CALLBACK.invoker().applyArmorVisibilityBySlot(this, currentEntity, currentStack, currentSlot, baseModel, this);
        }

        if (currentEntity instanceof class_1657 playerEntity) {
            // Check which beam abilities are held down
            boolean hasHandBeam = ThematicHelper.isHeldInstanceDown(playerEntity, HandBeamAbility.class);
            // Each flag is true only while that ability's key is held, so releasing the key
            // restores the base pose on the next frame.
            boolean hasPowerBeam = ThematicHelper.isHeldInstanceDown(playerEntity, PowerIBeamAbility.class);
            boolean hasFlamethrower = ThematicHelper.isHeldInstanceDown(playerEntity, FlamethrowerAbility.class);
            boolean hasHammerBeam = ThematicHelper.isHeldInstanceDown(playerEntity, HammerBeamAbility.class);
            boolean hasPolkaDotBeam = ThematicHelper.isHeldInstanceDown(playerEntity, PolkaDotBeamAbility.class);

            // Leave arms untouched while the main hand holds something, unless a Hammer Beam or PolkaDot Beam is active
            if (!hasHammerBeam && !hasPolkaDotBeam && !playerEntity.method_6118(class_1304.field_6173).method_7960()) {
                // Returning here leaves the copied base pose (and whatever the callback set) in
                // place for both arms.
                return;
            }

            // Special handling for PolkaDot Beam
            if (hasPolkaDotBeam && rightArm != null && leftArm != null) {
                // Align with head orientation
                float headPitch = baseModel.field_3398.field_3654;
                // Yaw is negated for the arms, as in the standard beam branch, so the arms turn
                // the same way as the head.
                float headYaw = baseModel.field_3398.field_3675;

                // Offset the head pitch by a quarter turn so the arms point where the head looks
                float correctedPitch = -headPitch + 1.5708f;

                // Set shared rotation for both arms
                rightArm.updateRotation(correctedPitch, -headYaw, 0.0f);
                leftArm.updateRotation(correctedPitch, -headYaw, 0.0f);

                // Add tremble effect
                float trembleIntensity = 0.05f;
                // The offset is drawn fresh every frame and lies in [-0.025, 0.025), which makes
                // the arms jitter rather than drift.
                float trembleOffset = (ThreadLocalRandom.current().nextFloat() - 0.5f) * trembleIntensity;
                rightArm.setRotX(rightArm.getRotX() + trembleOffset);
                // The right arm gets +offset and the left arm −offset, so the two arms always
                // tremble in mirror image.
                leftArm.setRotX(leftArm.getRotX() - trembleOffset);   // Opposite X-axis tremble
                return; // Skip standard beam logic
            }

            // Standard logic for HandBeam, PowerIBeam, Flamethrower, and Hammer Beam
            if (hasHandBeam || hasPowerBeam || hasFlamethrower || hasHammerBeam) {
                // Only the right arm is posed for these beams, so a model without that bone keeps
                // its base pose.
                if (rightArm == null) return;

                ThematicAbility ability = null;
                // When several beams are held at once, the cooldown is read from the first match
                // in the order HandBeam, PowerIBeam, HammerBeam, Flamethrower.
                if (hasHandBeam) {
                    ability = ThematicHelper.getInstanceOf(playerEntity, HandBeamAbility.class);
                } else if (hasPowerBeam) {
                    ability = ThematicHelper.getInstanceOf(playerEntity, PowerIBeamAbility.class);
                } else if (hasHammerBeam) {
                    ability = ThematicHelper.getInstanceOf(playerEntity, HammerBeamAbility.class);
                } else {
                    ability = ThematicHelper.getInstanceOf(playerEntity, FlamethrowerAbility.class);
                }
                // If no instance is found, the cooldown is 0, so the lift below is 0 and the arm
                // simply tracks the head.
                double cooldown = ability != null ? ability.getCooldown(playerEntity) : 0.0;

                // The cooldown is divided by 20 and capped at 1. A cooldown of 10 gives progress
                // 0.5 and a lift of π/4 ≈ 0.785 rad, and any cooldown of 20 or more gives the full
                // π/2.
                float transitionProgress = (float) Math.min(cooldown / 20.0, 1.0);
                float lift = (float) Math.PI / 2.0f * transitionProgress;

                // Pitch and yaw mirror the head's, as in the PolkaDot branch, with the lift added
                // on the X axis; the head's Z rotation is copied unchanged.
                rightArm.updateRotation(-baseModel.field_3398.field_3654 + lift, -baseModel.field_3398.field_3675, baseModel.field_3398.field_3674);
            }
        }
    }

    /**
     * A null slot returns before anything is hidden, leaving bone visibility as it was.
     */
    protected void applyBoneVisibilityBySlot(@Nullable class_1304 currentSlot) {
        if (currentSlot == null) return;

        class_1297 currentEntity = this.getCurrentEntity();
        class_1799 currentStack = this.getCurrentStack();

        // Hides every bone first, so only bones re-enabled by the callback or below are drawn.
        this.method_2805(false);

        // The callback runs on the fully hidden model and re-enables only the bones it chooses.
        if (currentEntity != null && currentStack != null) {
            ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.invoker().applyArmorVisibilityBySlot(this, currentEntity, currentStack, currentSlot);
        }

        // The local client player is used for the line-of-sight test below; without one, only the
        // callback's choices remain visible.
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        if (mc.field_1724 == null) return;

        class_746 player = mc.field_1724;

        // Glowing players the local player can't see stay hidden
        if (currentEntity instanceof class_1657 playerEntity) {
            // A glowing player the local player can't see keeps only what the callback turned on,
            // because the early return comes after every bone was hidden.
            if (AbilityUtils.isActive(playerEntity, "glow") && !player.method_6057(currentEntity)) {
                return;
            }
        }

        // For the field_6174 slot, all basic bones are re-enabled on top of whatever the callback
        // turned on, so the callback cannot hide them for that slot.
        if (currentSlot == class_1304.field_6174) {
            this.makeAllBasicBonesVisible();
        }
    }

    /**
     * Each bone is null-checked because a model may lack any of them; a missing bone is just
     * skipped.
     */
    private void makeAllBasicBonesVisible() {
        if (this.head != null) this.setBoneVisible(this.head, true);
        if (this.body != null) this.setBoneVisible(this.body, true);
        if (this.rightArm != null) this.setBoneVisible(this.rightArm, true);
        if (this.leftArm != null) this.setBoneVisible(this.leftArm, true);
        if (this.rightLeg != null) this.setBoneVisible(this.rightLeg, true);
        if (this.leftLeg != null) this.setBoneVisible(this.leftLeg, true);

        if (this.rightBoot != null) this.setBoneVisible(this.rightBoot, true);
        if (this.leftBoot != null) this.setBoneVisible(this.leftBoot, true);
    }

    /**
     * If entity, stack or slot is null, super is reset with all nulls (dropping baseModel too),
     * and both the prep callback and the bone visibility layer are skipped.
     */
    @Override
    public void prepForRender(@Nullable class_1297 entity, @Nullable class_1799 stack, @Nullable class_1304 slot, @Nullable class_572<?> baseModel) {
        if (entity == null || stack == null || slot == null) {
            super.prepForRender(null, null, null, null);
            return;
        }

        // super stores the entity, stack and slot first, so the callback and the layer below see
        // this call's values through the getters.
        super.prepForRender(entity, stack, slot, baseModel);

        ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT.invoker().prepForRender(this, entity, stack, slot, baseModel);

        if (this.model != null) {
            // this.model can be null, and the layer needs a model to act on, so the call is
            // skipped without one.
            this.boneVisibilityLayer.applyBoneVisibility(entity, stack, slot, this.model);
        }
    }

    /**
     * The alpha argument is ignored: super always gets the transparency layer's current value.
     */
    @Override
    public void preRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable, @Nullable BakedGeoModel model, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // With a null model or animatable, super.preRender is not called at all for this frame.
        if (model == null) return;
        if (animatable == null) return;

        float transparency = this.transparencyLayer.getCurrentTransparency();
        
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, transparency);
    }

    @Override
    public void actuallyRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable, @Nullable BakedGeoModel model, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // If any of these is null, nothing is drawn and neither the status-effect pass nor the
        // callback runs.
        if (animatable == null) return;
        if (model == null) return;
        if (renderType == null) return;
        if (bufferSource == null) return;
        if (buffer == null) return;

        float finalRed = red;
        float finalGreen = green;
        float finalBlue = blue;

        class_1309 entity = this.getCurrentLivingEntity();

        // The Gambit tint replaces the incoming color with one where green is 0 and red is half of
        // blue.
        if (entity != null && ThematicStatusEffects.GAMBIT != null) {
            class_1293 effect = entity.method_6112(ThematicStatusEffects.GAMBIT);
            if (effect != null) {
                float maxDuration = 200.0f; 
                float remainingDuration = effect.method_5584();
                // Assumes 200 ticks as the full duration. At 200 remaining the factor is 0 and the
                // base is 0.5; at 100 remaining it is 0.5, giving 0.75.
                float durationFactor = 1.0f - (remainingDuration / maxDuration); 
                float baseIntensity = 0.5f + 0.5f * durationFactor; 

                float time = entity.field_6012; 
                float pulsation = 0.1f * (float) Math.sin(time * 0.1f); 
                baseIntensity = baseIntensity + pulsation;
                // Pulsation adds up to ±0.1 before the clamp. For 0.75 with sin = 1 this gives
                // 0.85, so red = 0.425 and blue = 0.85; more than 200 ticks remaining still clamps
                // up to 0.5.
                baseIntensity = Math.max(0.5f, Math.min(1.0f, baseIntensity)); 

                finalRed = 0.5f * baseIntensity;
                finalGreen = 0.0f;
                finalBlue = baseIntensity;
            }
        }

        boolean shouldVibrate = false;
        // This is the local client player, not the rendered entity, so INVADED on the viewer makes
        // every armor they see vibrate.
        class_1657 player = class_310.method_1551().field_1724;
        if (player != null && ThematicStatusEffects.INVADED != null && player.method_6059(ThematicStatusEffects.INVADED)) {
            shouldVibrate = true;
        }

        if (entity instanceof MirageEntity) {
            shouldVibrate = true;
        }

        if (AbilityUtils.isActive(entity, "quantum_tunneling")) {
            shouldVibrate = true;
        }

        float playerSize = ThematicHelper.getPlayerSize(this.currentStack);

        // The size scale is applied before the push below, so the pop in finally undoes only the
        // jitter offset, not this scale.
        poseStack.method_22905(scaleWidth * playerSize, scaleHeight * playerSize, scaleWidth * playerSize);
        if (shouldVibrate) {
            poseStack.method_22903();
            float vibrationIntensity = 0.015f;
            // Quantum tunneling is checked last, so its 0.25 overrides INVADED's 0.75; a Mirage
            // with neither keeps 0.015.
            if (ThematicStatusEffects.INVADED != null && player != null && player.method_6059(ThematicStatusEffects.INVADED)) {
                vibrationIntensity = 0.75f;
            }
            if (AbilityUtils.isActive(entity, "quantum_tunneling")) {
                vibrationIntensity = 0.25f;
            }
            // Each axis gets an independent offset in [-intensity/2, intensity/2), e.g. ±0.125 for
            // quantum tunneling.
            float offsetX = (ThreadLocalRandom.current().nextFloat() - 0.5f) * vibrationIntensity;
            float offsetY = (ThreadLocalRandom.current().nextFloat() - 0.5f) * vibrationIntensity;
            float offsetZ = (ThreadLocalRandom.current().nextFloat() - 0.5f) * vibrationIntensity;
            poseStack.method_46416(offsetX, offsetY, offsetZ);
        }

        // The finally block pops the stack even if super throws, so the push above always has a
        // matching pop.
        try {
            float transparency = this.transparencyLayer.getCurrentTransparency();
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, finalRed, finalGreen, finalBlue, transparency);
        } finally {
            if (shouldVibrate) {
                poseStack.method_22909();
            }
        }

        // The status-effect pass draws after the main model with the same buffers and render type.
        if (entity != null && this.statusEffectLayer.shouldApplySpecialRendering(entity)) {
            this.statusEffectLayer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
        if (this.getCurrentEntity() != null && this.getCurrentStack() != null) {
            // The callback gets the original red, green and blue, not the Gambit tint, but it does
            // get the layer's transparency instead of the incoming alpha.
            ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.invoker().actuallyRender(this, this.getCurrentEntity(), this.getCurrentStack(), poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, this.transparencyLayer.getCurrentTransparency());
        }
    }

    @Override
    public void method_2828(@NotNull class_4587 poseStack, @Nullable class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing needs a buffer, an animatable and a prepared entity and stack; if any is
        // missing, nothing is drawn and the callback is not fired.
        if (buffer == null || this.animatable == null || this.getCurrentEntity() == null || this.getCurrentStack() == null) return;

        // The caller's alpha is adjusted per entity by the transparency layer, and the adjusted
        // value goes to both super and the callback.
        float effectiveAlpha = this.transparencyLayer.getEffectiveAlpha(this.getCurrentEntity(), alpha);
        super.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, effectiveAlpha);
        if (this.getCurrentEntity() != null && this.getCurrentStack() != null) {
            ThematicRenderCallback.RENDER_CALLBACK_EVENT.invoker().render(this, this.getCurrentEntity(), this.getCurrentStack(), poseStack, buffer, packedLight, packedOverlay, red, green, blue, effectiveAlpha);
        }
    }

    @Nullable
    private class_1309 getCurrentLivingEntity() {
        class_1297 entity = this.getCurrentEntity();
        // Non-living entities map to null, so the status-effect and Gambit code paths skip them.
        return (entity instanceof class_1309) ? (class_1309) entity : null;
    }

    @Override
    @Nullable
    public class_1921 getRenderType(@Nullable ThematicArmor animatable, @Nullable class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Without an animatable or texture, no render type is chosen and null is returned.
        if (animatable == null || texture == null) return null;

        class_1309 entity = this.getCurrentLivingEntity();

        if (entity != null) {
            // A status-effect render type wins over both the unknown-stack type and the default.
            class_1921 statusEffectLayer = this.statusEffectLayer.getStatusEffectRenderType(entity, texture);
            if (statusEffectLayer != null) {
                return statusEffectLayer;
            }
        }

        // Stacks the armor reports as unknown use class_1921.method_34571 instead of the
        // texture-based default type.
        if (currentStack != null && animatable.isUnknown(currentStack)) {
            return class_1921.method_34571();
        }

        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @NotNull
    public TransparencyRenderLayer<ThematicArmor> getTransparencyLayer() {
        return this.transparencyLayer;
    }

    /**
     * Runs only super.applyBaseTransformations, so this class's transform callback and beam posing
     * are not applied in this path.
     */
    public void applyFirstPersonTransformation(@Nullable class_572<?> baseModel) {
        if (baseModel == null) return;

        // field_3447 is saved so that the temporary zeroing below can be undone.
        float tmp = baseModel.field_3447;

        // The short-circuit means the GunItem instanceof is evaluated only when hasPointBlank()
        // returns true.
        if (this.getCurrentEntity() instanceof class_1309 living && (Thematic.hasPointBlank() && (Object) living.method_6047().method_7909() instanceof GunItem)) {
            baseModel.field_3447 = 0.0f;
        }

        super.applyBaseTransformations(baseModel);

        // Restoring the saved value leaves the base model's field_3447 exactly as it was before
        // the call.
        baseModel.field_3447 = tmp;
    }
}
