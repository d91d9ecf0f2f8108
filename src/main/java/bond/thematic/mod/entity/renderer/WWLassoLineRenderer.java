/*
 * Draws a lasso rope from the grabbed target, or from the lasso entity itself when there is no
 * target, to the owning player's hand. The hand point is rebuilt each frame from the player's
 * interpolated position, eye height and yaw. WeaponsUtil draws the rope, including the silver
 * variant.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.effect.client.WeaponsUtil;
import bond.thematic.mod.entity.WWLassoLineEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class WWLassoLineRenderer extends class_897<WWLassoLineEntity> {
    private static final double MODEL_CENTER_Y = 0.09375;
    private static final double VERTICAL_OFFSET = -0.4;
    private static final double FORWARD_OFFSET = 0.35;
    private static final double SIDE_OFFSET = 0.4;
    
    public WWLassoLineRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }
    
    @Override
    public class_2960 method_3931(WWLassoLineEntity entity) {
        return WeaponsUtil.LASSO_TEXTURE;
    }
    
    @Override
    public void method_3936(WWLassoLineEntity entity, float yaw, float tickDelta, class_4587 poseStack, class_4597 vertexConsumers, int light) {
        // Nothing is drawn unless the owner is a class_1657.
        if (!(entity.method_24921() instanceof class_1657 owner)) return;
        
        poseStack.method_22903();
        // The pop in finally keeps the pose stack balanced even when drawing throws.
        try {
            class_243 handPos = getHandPos(owner, tickDelta);
            class_1297 target = entity.getTarget();
            class_243 start = target != null ? target.method_30950(tickDelta) : entity.method_30950(tickDelta);
            // Only the ability id silver_lasso_grab selects the silver look.
            boolean isSilver = "silver_lasso_grab".equals(entity.getAbilityId());
            // Age plus tickDelta gives a time value that moves smoothly between ticks.
            WeaponsUtil.renderCapturedEntityLasso(poseStack, vertexConsumers, start, handPos, target, entity.field_6012 + tickDelta, isSilver);
        } finally {
            poseStack.method_22909();
        }
    }

    private class_243 getHandPos(class_1657 player, float partialTick) {
        double verticalOffset = -0.30625;
        // Positive offset when the main arm is class_1306.field_6183, negative for any other
        // value.
        double sideOffset = player.method_6068() == class_1306.field_6183 ? SIDE_OFFSET : -SIDE_OFFSET;

        class_243 lerpedPos = player.method_30950(partialTick);
        class_243 eyePos = lerpedPos.method_1031(0, player.method_5751(), 0);
        // The view yaw is used only when this player is the local client player and the camera
        // option check passes; otherwise the body yaw is used.
        boolean isFirstPerson = class_310.method_1551().field_1724 == player && class_310.method_1551().field_1690.method_31044().method_31034();

        float yaw = isFirstPerson
                ? player.field_5982 + (player.method_36454() - player.field_5982) * partialTick
                : player.field_6220 + (player.method_43078() - player.field_6220) * partialTick;

        float yawRad = (float) Math.toRadians(yaw);
        // Yaw 0 gives forward (0, 0, 1), and yaw 90 gives (-1, 0, 0).
        class_243 forward = new class_243(-Math.sin(yawRad), 0, Math.cos(yawRad)).method_1029();
        class_243 right = forward.method_1036(new class_243(0, 1, 0)).method_1029();
        // The hand sits 0.30625 below the eyes, FORWARD_OFFSET ahead and sideOffset to the side.
        return eyePos.method_1031(0, verticalOffset, 0)
                .method_1019(forward.method_1021(FORWARD_OFFSET))
                .method_1019(right.method_1021(sideOffset));
    }
}
