package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.effect.client.WeaponsUtil;
import bond.thematic.mod.entity.living.LassoEntity;

import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * This class is used to render the Lasso entity.
 */
public class EntityLassoRenderer extends class_897<LassoEntity> {

    private static final double MODEL_CENTER_Y = 0.09375; // Center height of the model
    private static final double VERTICAL_OFFSET = -0.4;  // Offset from eye to target height
    private static final double FORWARD_OFFSET = 0.35;  // Offset forward of body center
    private static final double SIDE_OFFSET = 0.4;  // Offset to left/right of body center

    /**
     * Default constructor.
     * @param dispatcher mc.
     */
    public EntityLassoRenderer(class_5617.class_5618 dispatcher) {
        super(dispatcher);
    }

    @Override
    public class_2960 method_3931(LassoEntity entity) {
        return WeaponsUtil.LASSO_TEXTURE;
    }

    @Override
    public void method_3936(LassoEntity entity, float yaw, float tickDelta, class_4587 poseStack, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, poseStack, vertexConsumers, light);

        // The pattern match skips rendering for owners that are not players instead of casting.
        if (entity.method_24921() instanceof class_1657 owner) {
            poseStack.method_22903();
            try {
                class_243 handPos = getHandPos(owner, tickDelta);
                class_243 projectilePos = entity.method_30950(tickDelta);
                boolean isSilver = "silver_lasso_grab".equals(entity.getAbilityId());
                // The projectile position is passed for both the end point and the reference
                // position.
                WeaponsUtil.renderLasso(poseStack, vertexConsumers, handPos, projectilePos, projectilePos,
                        entity.field_6012 + tickDelta, false, isSilver);
            } finally {
                poseStack.method_22909();
            }
        }
    }

    private class_243 getHandPos(class_1657 player, float partialTick) {
        // With these constants the hand sits 0.30625 below the eyes (-0.4 + 0.09375).
        double verticalOffset = VERTICAL_OFFSET + MODEL_CENTER_Y;
        // The offset is positive only for a right main arm; any other value, including null, puts
        // the hand on the left.
        double sideOffset = player.method_6068() == class_1306.field_6183 ? SIDE_OFFSET : -SIDE_OFFSET;

        // Get player rotation and position
        class_243 lerpedPos = player.method_30950(partialTick);
        class_243 eyePos = lerpedPos.method_1031(0, player.method_5751(), 0);
        
        // Check if we should use body yaw or head rotation
        boolean isFirstPerson = class_310.method_1551().field_1724 == player && 
                               class_310.method_1551().field_1690.method_31044().method_31034();
        
        float yaw;
        // First person follows head yaw so the rope meets the visible hand. Other views follow
        // body yaw, blended by partialTick.
        if (isFirstPerson) {
            // In first person, use head rotation to match what the player sees
            yaw = player.field_5982 + (player.method_36454() - player.field_5982) * partialTick;
        } else {
            // In third person, use body rotation
            yaw = player.field_6220 + (player.method_43078() - player.field_6220) * partialTick;
        }
        
        float yawRad = (float) Math.toRadians(yaw);

        // Yaw 0 faces +z, giving (0,0,1). Right is perpendicular to it in the horizontal plane.
        class_243 forward = new class_243(-Math.sin(yawRad), 0, Math.cos(yawRad)).method_1029();
        class_243 right = forward.method_1036(new class_243(0, 1, 0)).method_1029();

        return eyePos
                .method_1031(0, verticalOffset, 0)
                .method_1019(forward.method_1021(FORWARD_OFFSET))
                .method_1019(right.method_1021(sideOffset));
    }
}
