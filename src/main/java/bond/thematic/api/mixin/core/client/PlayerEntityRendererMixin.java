/*
 * Extends the player renderer on the client in five places. Construction adds a
 * LightningAuraFeatureRenderer. The render entry is cancelled and redone inside a try block.
 * setupTransforms gains extra body rotations for wall running, flight and web swinging.
 * First-person arm drawing moves to PalladiumCompat when the player's class_1304.field_6174 item
 * is a ThematicArmor, and name labels are hidden by distance, passives and stealth abilities.
 * Wall-run and web-swing rotations read static fields on WallRunAbility and WebSwingClientHandler,
 * which their own code updates.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.compat.PalladiumCompat;
import bond.thematic.api.flight.FlightPoseTracker;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.flight.FlightComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.InvisibilityAbility;
import bond.thematic.mod.abilities.WallRunAbility;
import bond.thematic.mod.abilities.client.WebSwingClientHandler;
import bond.thematic.mod.entity.renderer.feature.LightningAuraFeatureRenderer;
import bond.thematic.mod.world.ThematicGameRules;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1007;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends class_922<class_742, class_591<class_742>> {


    protected PlayerEntityRendererMixin(class_5617.class_5618 ctx, class_591<class_742> model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    /**
     * Runs after the constructor so the feature list exists. The double cast through Object and
     * class_1007 is needed to pass this as the feature context type.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    public void thematic$init(class_5617.class_5618 ctx, boolean slim, CallbackInfo ci){
        this.method_4046(new LightningAuraFeatureRenderer<>((class_3883<class_742, class_591<class_742>>) (class_1007) (Object) this));
    }

    @Shadow
    protected abstract void method_4218(class_742 abstractClientPlayerEntity);

    /**
     * Always cancels the original body and replaces it with method_4218 followed by the superclass
     * method_4054. An Exception from either is logged by its message alone, and that player is not
     * drawn this frame.
     */
    @Inject(at = @At("HEAD"), cancellable = true, method = "render(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V")
    public void safeRender(class_742 abstractClientPlayerEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i, CallbackInfo ci) {
        ci.cancel();
        try {
            method_4218(abstractClientPlayerEntity);
            super.method_4054(abstractClientPlayerEntity, f, g, matrixStack, vertexConsumerProvider, i);
        } catch (Exception exception) {
            Thematic.LOGGER.error(exception.getMessage());
        }
    }

    /**
     * Injected at RETURN so these rotations stack on the transforms already applied; h is the
     * value used to blend previous and current angles.
     */
    @Inject(method = "setupTransforms", at = @At("RETURN"))
    public void thematic$applyWallRunRotation(class_742 player, class_4587 matrices, float f, float g, float h, CallbackInfo ci) {
        // Compared against FlightComponent values, which are in degrees (the model mixin converts
        // them with PI/180), so this is a half-degree dead zone.
        float tiltThreshold = 0.5f;
        // Each rotation is wrapped in a translate up by this amount and back down, so the body
        // turns about a point 0.7 above its origin instead of at the feet.
        double pivotHeight = 0.7;

        // Проверка на локального игрока
        boolean isLocalPlayer = player == class_310.method_1551().field_1724;
        boolean isWallRunning = isLocalPlayer ? WallRunAbility.isWallRunning : 
               (EntityComponents.SPEED.get(player) != null && EntityComponents.SPEED.get(player).isWallRunning());

        // The local branch also runs after wall running ends while visualRoll or visualPitch is
        // still nonzero, so the eased return is drawn.
        if (isLocalPlayer && (WallRunAbility.visualRoll != 0 || WallRunAbility.visualPitch != 0 || WallRunAbility.isWallRunning)) {
            // Blends prevVisualRoll and visualRoll by h through method_16439, so the tilt moves
            // smoothly between ticks.
            float renderRoll = class_3532.method_16439(h, WallRunAbility.prevVisualRoll, WallRunAbility.visualRoll);
            float renderPitch = class_3532.method_16439(h, WallRunAbility.prevVisualPitch, WallRunAbility.visualPitch);
            
            matrices.method_22904(0, pivotHeight, 0);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(renderRoll));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(renderPitch));
            matrices.method_22904(0, -pivotHeight, 0);

            // Эффект сотрясения во время бега по стене
            if (WallRunAbility.isWallRunning) {
                // nextFloat lies in [0, 1), so shake lies in [-0.01, 0.01) and is redrawn every
                // frame. The same value goes to the first and third axes.
                float shake = (Thematic.random.nextFloat() - 0.5f) * 0.02f;
                matrices.method_46416(shake, 0, shake);
            }
        } else if (!isLocalPlayer && EntityComponents.SPEED.get(player) != null &&
                EntityComponents.SPEED.get(player).isWallRunning()) {

            // Вращение, когда другой игрок бежит по стене
            float dir = EntityComponents.SPEED.get(player).getWallRunDirection();
            matrices.method_22904(0, pivotHeight, 0);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-90.0f * dir));
            matrices.method_22904(0, -pivotHeight, 0);
        } else if (FlightPoseTracker.isFlying(player) && !player.method_6128()) {

            // Вращение в полёте — только если не летим на элитрах
            FlightComponent component = EntityComponents.FLIGHT.get(player);
            // Reached only when neither wall-run branch ran. Here pitch is applied before the
            // negated roll, the reverse of the local wall-run order.
            if (component != null) {
                float roll = component.getBodyRoll(h);
                float pitch = component.getBodyPitch(h);

                // Example: roll 0.3 and pitch 0.4 fail both checks and add no rotation, while roll
                // 10 passes and both rotations are applied.
                if (Math.abs(roll) > tiltThreshold || Math.abs(pitch) > tiltThreshold) {
                    matrices.method_22904(0, pivotHeight, 0);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
                    matrices.method_22907(class_7833.field_40718.rotationDegrees(-roll));
                    matrices.method_22904(0, -pivotHeight, 0);
                }
            }
        }

        // Поворот взмаха с паутиной
        if (WebSwingClientHandler.isSwinging(player)) {
            // Checked regardless of the branches above, so it stacks on them. The tilt comes from
            // WebSwingClientHandler's static fields for whichever player isSwinging accepts.
            float renderTilt = class_3532.method_16439(h, WebSwingClientHandler.prevBodyTilt, WebSwingClientHandler.bodyTilt);
            if (Math.abs(renderTilt) > 0.5f) {
                matrices.method_22904(0, pivotHeight, 0);
                matrices.method_22907(class_7833.field_40718.rotationDegrees(renderTilt));
                matrices.method_22904(0, -pivotHeight, 0);
            }
        }
    }

    /**
     * Only a ThematicArmor item in that slot changes anything; other items fall through to the
     * original arm rendering.
     */
    @Inject(method = "renderArm", at = @At("HEAD"), cancellable = true)
    public void thematic$renderGeckoArms(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_630 arm, class_630 sleeve, CallbackInfo ci) {
        class_1799 stack = player.method_6118(class_1304.field_6174);
        class_1007 playerRenderer = (class_1007) (Object) this;
        if (stack.method_7909() instanceof ThematicArmor) {
            // The flag is true only when the arm passed in is the same object as the model's
            // field_3401.
            boolean rightArm = arm == ((class_591<?>) playerRenderer.method_4038()).field_3401;
            class_591<class_742> playerEntityModel = this.method_4038();
            this.method_4218(player);
            // These three fields are cleared before method_17087 runs with zero motion arguments,
            // so it rebuilds the angles without their influence.
            playerEntityModel.field_3447 = 0;
            playerEntityModel.field_3400 = false;
            playerEntityModel.field_3396 = 0;
            playerEntityModel.method_17087(player, 0, 0, 0, 0, 0);
            // Set after method_17087, so these zeros replace whatever it gave arm and sleeve.
            arm.field_3654 = 0;
            sleeve.field_3654 = 0;
            // Cancelled before the compat call, so the arm is drawn only by PalladiumCompat.
            ci.cancel();

            PalladiumCompat.renderFirstPersonPalladiumCompat(player, stack, matrices, vertexConsumers, light, arm, rightArm);

        }
    }

    @Inject(method = "renderLabelIfPresent(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At("HEAD"), cancellable = true)
    public void thematic$customLabels(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Each early return below leaves the label shown; only ci.cancel() hides it.
        if (!Thematic.config.hideNameTagsIfFar()) return;
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;
        if (entity == null || entity.method_5476() == null) {
            return;
        }
        // Matching is by display string, so any entity whose name equals the local player's is
        // always labelled.
        if (entity.method_5476().getString().equals(client.field_1724.method_5476().getString())) return;
        // The anonymous passive hides the label at any distance, ahead of the suit and distance
        // checks.
        if (entity instanceof class_1657 player && ThematicHelper.hasPassive(player, "anonymous")) {
            ci.cancel();
            return;
        }
        // With this option, a living entity without Thematic armor keeps its label, while entities
        // that are not class_1309 go on to the distance check.
        if (Thematic.config.onlyHideNameTagsWithSuits()
                && entity instanceof class_1309 living && ThematicHelper.getArmor(living) == null
        ) return;
        // Example: with NAME_TAG_DISTANCE at 32, an entity 40 away is hidden unless the local
        // player has a non-null method_5781 and method_5722 accepts the entity.
        if (client.field_1687 != null && client.field_1724.method_5739(entity) > client.field_1687.method_8450().method_20746(ThematicGameRules.NAME_TAG_DISTANCE).get()) {
            if (client.field_1724.method_5781() == null || !client.field_1724.method_5722(entity)) {
                ci.cancel();
            }
        }

        // Reached only when nothing above returned early; an active effect or any listed ability
        // hides the label within range as well.
        if (entity instanceof class_1657 player && (player.method_6059(class_1294.field_5905) || AbilityUtils.isInstanceActive(player, InvisibilityAbility.class) || AbilityUtils.isActive(player, "shadow_veil")
                || AbilityUtils.isActive(player, "mothers_training")
                || AbilityUtils.isActive(player, "grandfathers_training") || AbilityUtils.isActive(player, "stealth")
        )) {
            ci.cancel();
        }
        return;
    }
}
