/*
 * Picks, for each pose call, the animation of the entity being posed, so one model instance shared
 * by many entities never plays the wrong one. The HEAD injection stores the choice in a supplier,
 * and the RETURN injection reads it back. Vanilla angles are therefore computed first and then
 * overwritten part by part. setEmoteSupplier can hand the model a supplier that another holder
 * also reads, so both see the same selection.
 */
package bond.thematic.api.mixin;

import bond.thematic.api.IAnimatedPlayer;
import bond.thematic.api.IMutableModel;
import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.core.impl.AnimationProcessor;
import bond.thematic.api.core.util.SetableSupplier;

import net.minecraft.class_1309;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets a biped model play player animations: before the model poses an entity it is pointed at
 * that entity's animation (none for entities without one), and after the vanilla pose is set the
 * active animation is written into the head, torso, arms and legs.
 */
@Mixin(class_572.class)
public abstract class BipedEntityModelAnimationMixin<T extends class_1309> implements IMutableModel {
    /**
     * Six shadowed model parts, each passed to the applier under a fixed name when the animation
     * is applied.
     */
    @Shadow @Final public class_630 field_3398;
    @Shadow @Final public class_630 field_3391;
    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    @Shadow @Final public class_630 field_3392;
    @Shadow @Final public class_630 field_3397;

    /**
     * Starts with the model's own supplier until setEmoteSupplier replaces it.
     */
    @Unique
    private SetableSupplier<AnimationProcessor> thematic$emoteSupplier = new SetableSupplier<>();

    @Override
    public void setEmoteSupplier(SetableSupplier<AnimationProcessor> supplier) {
        // From now on the HEAD injection writes into this supplier, so anything else holding it
        // sees each selection.
        this.thematic$emoteSupplier = supplier;
    }

    @Override
    public SetableSupplier<AnimationProcessor> getEmoteSupplier() {
        return thematic$emoteSupplier;
    }

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("HEAD"))
    private void thematic$selectAnimation(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // Set on every call, and set to null for entities that are not animated players. Because
        // the model is reused, skipping this would leave the previous entity's applier in place
        // for the next entity.
        thematic$emoteSupplier.set(entity instanceof IAnimatedPlayer player ? player.playerAnimator_getAnimation() : null);
    }

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("RETURN"))
    private void thematic$applyAnimation(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        // instanceof is false on null, so with no selection, or with an inactive applier, the
        // vanilla pose stays untouched.
        if (!(thematic$emoteSupplier.get() instanceof AnimationApplier applier) || !applier.isActive()) return;
        // These names are the keys the applier uses to find each part's transform.
        applier.updatePart("head", field_3398);
        applier.updatePart("torso", field_3391);
        applier.updatePart("rightArm", field_3401);
        applier.updatePart("leftArm", field_27433);
        applier.updatePart("rightLeg", field_3392);
        applier.updatePart("leftLeg", field_3397);
    }
}
