/*
 * Hooks the return of class_1007's setupTransforms to add animation offsets to the matrix stack.
 * It fetches the player's AnimationApplier, gives it the frame's tick delta, and, only while it is
 * active, reads the "body" position and rotation. The position becomes a translation, and the
 * rotation is placed between a move up by baseOffset and a move back down. These run after vanilla
 * setup has finished, so they stack on top of its transforms.
 */
package bond.thematic.api.mixin;

import bond.thematic.api.IAnimatedPlayer;
import bond.thematic.api.TransformType;
import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.core.util.Vec3f;

import net.minecraft.class_1007;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies animation transforms to the full player body.
 *
 * <p>The "body" position transform is applied as an offset, and the "body"
 * rotation pivots around a point baseOffset = 0.7 above the model origin.</p>
 */
@Mixin(class_1007.class)
public abstract class PlayerRendererMixin extends class_922<class_742, class_591<class_742>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PlayerRendererMixin.class);


    public PlayerRendererMixin(class_5617.class_5618 context, class_591<class_742> entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    @Inject(method = "setupTransforms(Lnet/minecraft/client/network/AbstractClientPlayerEntity;Lnet/minecraft/client/util/math/MatrixStack;FFF)V", at = @At("RETURN"))
    private void applyBodyTransforms(class_742 abstractClientPlayerEntity, class_4587 matrixStack, float yaw, float bodyYaw, float tickDelta, CallbackInfo ci) {
        AnimationApplier animationPlayer = ((IAnimatedPlayer) abstractClientPlayerEntity).playerAnimator_getAnimation();
        // The tick delta is set on every frame, even when the animation is inactive.
        animationPlayer.setTickDelta(tickDelta);

        if (animationPlayer.isActive()) {
            // Vec3f.ZERO is the fallback for each lookup, so a missing body transform adds
            // nothing.
            Vec3f bodyPos = animationPlayer.get3DTransform("body", TransformType.POSITION, Vec3f.ZERO);
            Vec3f bodyRot = animationPlayer.get3DTransform("body", TransformType.ROTATION, Vec3f.ZERO);

            // This flag only decides whether to log; the matrix changes below run for any active
            // animation, including all-zero values.
            boolean hasBodyTransform = bodyPos.getX().floatValue() != 0.0f || bodyPos.getY().floatValue() != 0.0f || bodyPos.getZ().floatValue() != 0.0f
                    || bodyRot.getX().floatValue() != 0.0f || bodyRot.getY().floatValue() != 0.0f || bodyRot.getZ().floatValue() != 0.0f;
            if (hasBodyTransform) {
                LOGGER.debug("Applying body transform: pos=({},{},{}) rot=({},{},{})",
                        bodyPos.getX(), bodyPos.getY(), bodyPos.getZ(), bodyRot.getX(), bodyRot.getY(), bodyRot.getZ());
            }

            double baseOffset = 0.7;
            // Worked example: a body y of 0.2 gives feetY 0.9; with zero rotation, the final
            // translate of -0.7 leaves a net lift of 0.2.
            double feetY = bodyPos.getY().floatValue() + baseOffset;
            matrixStack.method_22904((double) bodyPos.getX().floatValue(), feetY, (double) bodyPos.getZ().floatValue());
            // The rotations are applied in Y, X, Z order, each through its own class_7833 field;
            // changing the order changes the result when more than one angle is nonzero.
            matrixStack.method_22907(class_7833.field_40716.rotation(bodyRot.getY().floatValue()));
            matrixStack.method_22907(class_7833.field_40714.rotation(bodyRot.getX().floatValue()));
            matrixStack.method_22907(class_7833.field_40718.rotation(bodyRot.getZ().floatValue()));
            // Moving back down by baseOffset makes the rotations pivot at the raised point while
            // the net translation stays equal to bodyPos.
            matrixStack.method_22904(0.0, -baseOffset, 0.0);
        }
    }
}
