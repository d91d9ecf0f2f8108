package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.GrappleHookEntity;
import bond.thematic.mod.entity.model.GrappleHookModel;

import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * This class is used to render the Grappling Hook entity.
 */
public class EntityGrappleRenderer extends GeoEntityRenderer<GrappleHookEntity> {

    private static final class_2960 BEAM_TEXTURE =
            new class_2960("thematic", "textures/entity/rope.png");
    private static final class_1921 LAYER = class_1921.method_23578(BEAM_TEXTURE);

    /**
     * Default constructor.
     * @param renderManager mc.
     */
    public EntityGrappleRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new GrappleHookModel());
    }

    /**
     * This method is called when the renderer is rendering the entity.
     * @param entity entity to render.
     * @param entityYaw yaw of the entity.
     * @param partialTick partial tick.
     * @param poseStack pose stack.
     * @param bufferSource buffer source.
     * @param packedLight packed light.
     */
    @Override
    public void method_3936(GrappleHookEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        if (entity.method_24921() != null) {
            // The push and pop sit in try/finally, so the pose stack stays balanced even if
            // drawing the beam throws.
            poseStack.method_22903();
            try {
                // The owner must be a player. Any other owner type fails this cast with a
                // ClassCastException before anything is drawn.
                class_1657 owner = (class_1657) entity.method_24921();
                class_243 handPos = getHandPos(owner, partialTick);
                // Only the rope's start is raised 0.25 above the hook's interpolated position; the
                // player end stays at the computed hand point.
                class_243 start = entity.method_30950(partialTick).method_1031(0.0, 0.25, 0.0); // Add height offset
                class_243 end = handPos; // Use exact hand position
                renderStraightBeam(poseStack, bufferSource, start, end, entity.method_30950(partialTick), entity.field_6012 + partialTick);
            } finally {
                poseStack.method_22909();
            }
        }
    }

    private class_243 getHandPos(class_1657 player, float partialTick) {
        double verticalOffsetFromEyes = -0.4;
        double horizontalForwardOffsetFromBodyCenter = 0.35;
        double horizontalSideOffsetFromBodyCenter = 0.4;

        class_1306 playersMainArm = player.method_6068();
        if (playersMainArm == null) {
            playersMainArm = class_1306.field_6183; // Default to right if no main arm is set
        }

        // rightHand is fixed to true, so useRightSide is true only when the main arm is the right
        // one. The else branch never runs.
        boolean rightHand = true; // Always use right hand value
        boolean useRightSide;
        if (rightHand) {
            useRightSide = (playersMainArm == class_1306.field_6183);
        } else {
            useRightSide = (playersMainArm == class_1306.field_6182);
        }

        double actualSideOffsetValue = useRightSide ? horizontalSideOffsetFromBodyCenter : -horizontalSideOffsetFromBodyCenter;

        class_243 eyePos = player.method_30950(partialTick).method_1031(0, player.method_5751(), 0);
        
        // Interpolate bodyYaw 
        float bodyYaw = player.method_43078();
        float prevBodyYaw = player.field_6220;
        // Linear blend between the previous and current values. For example, prev 10, current 20
        // and partialTick 0.5 give 15.
        float lerpedBodyYaw = prevBodyYaw + (bodyYaw - prevBodyYaw) * partialTick;
        
        // Check if we should use body yaw or head rotation
        boolean isFirstPerson = player == class_310.method_1551().field_1724 && 
                               class_310.method_1551().field_1690.method_31044().method_31034();
                               
        float yawToUse;
        if (isFirstPerson) {
            // In first person, use head rotation to match what the player sees
            float yaw = player.method_36454();
            float prevYaw = player.field_5982;
            yawToUse = prevYaw + (yaw - prevYaw) * partialTick;
        } else {
            // In third person, use body rotation
            yawToUse = lerpedBodyYaw;
        }
        
        // Calculate direction vectors based on yaw
        float bodyYawRad = (float) Math.toRadians(yawToUse);
        // The y component is 0, so the vector lies flat. Yaw 0 gives (0,0,1), and yaw 90 gives
        // (-1,0,0).
        class_243 bodyForwardDir = new class_243(-Math.sin(bodyYawRad), 0, Math.cos(bodyYawRad)).method_1029();
        // Crossing forward with straight up gives a horizontal vector perpendicular to facing.
        // This is the axis the side offset moves along.
        class_243 bodyRightDir = bodyForwardDir.method_1036(new class_243(0, 1, 0)).method_1029();

        class_243 handPos = eyePos;
        handPos = handPos.method_1031(0, verticalOffsetFromEyes, 0);
        handPos = handPos.method_1019(bodyForwardDir.method_1021(horizontalForwardOffsetFromBodyCenter));
        handPos = handPos.method_1019(bodyRightDir.method_1021(actualSideOffsetValue));
        return handPos;
    }

    private void renderStraightBeam(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_243 entityPos, float age) {
        class_243 delta = end.method_1020(start);
        double distance = delta.method_1033();
        
        // Number of segments for smoothness
        int segments = 16;
        
        // Base slack to make it hang clearly
        double baseSlack = distance * 0.005;
        // Initially, we flop a lot. Decays over the first 10 ticks (0.5 sec).
        float slackMultiplier = 1.0f;
        // Age 0 gives a multiplier of 2, since sin(0) is 0. Age 5 gives about 1.5 +
        // sin(4)*0.5*0.2, roughly 1.42. From age 10 on, the multiplier is 1.
        if (age < 10.0f) {
            float progress = age / 10.0f;
            // Decay from 2x (flopping) to 1x (static)
            slackMultiplier = 1.0f + (1.0f - progress) * 1.0f;
            // Add a little sinusoidal wobble to the slack itself for that flopping feeling
            slackMultiplier += Math.sin(age * 0.8) * (1.0f - progress) * 0.2f;
        }
        
        double slack = baseSlack * slackMultiplier;
        
        class_4588 consumer = bufferSource.getBuffer(LAYER);
        float width = 0.025f; // Thickness of the rope
        
        // Each segment starts where the previous one ended, so the sixteen pieces join without
        // gaps.
        class_243 prevPos = start;
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            // Sin curve for rope sag: sin(t * PI)
            class_243 lerpPos = start.method_35590(end, t);
            // sin(t*PI) is 0 at t=0 and t=1 and peaks at the midpoint. The ends stay pinned to
            // hook and hand while the middle sags.
            double yOffset = Math.sin(t * Math.PI) * slack;
            class_243 currentPos = new class_243(lerpPos.field_1352, lerpPos.field_1351 - yOffset, lerpPos.field_1350);
            
            drawSegment(poseStack, consumer, prevPos, currentPos, entityPos, width);
            prevPos = currentPos;
        }
    }

    private void drawSegment(class_4587 poseStack, class_4588 consumer, class_243 start, class_243 end, class_243 entityPos, float width) {
        class_243 delta = end.method_1020(start);
        float length = (float) delta.method_1033();
        // The length is read before normalizing. acos below needs a unit y component in [-1, 1].
        delta = delta.method_1029();
        
        float yaw = (float) Math.atan2(delta.field_1350, delta.field_1352);
        float pitch = (float) Math.acos(delta.field_1351);
        
        poseStack.method_22903();
        // Compensate for entity position
        class_243 relativeStart = start.method_1020(entityPos);
        poseStack.method_22904(relativeStart.field_1352, relativeStart.field_1351, relativeStart.field_1350);
        
        // 1.5707964 is PI/2 and 57.295776 converts radians to degrees. Yaw and pitch turn the
        // local +y axis onto the segment direction.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees((1.5707964f - yaw) * 57.295776f));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch * 57.295776f));
        
        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f pose = entry.method_23761();
        Matrix3f normal = entry.method_23762();
        
        // We draw the segment in local space (starting at 0,0,0 and going to 0,length,0 in the rotated frame)
        // Vertices: 16 vertices (2 double-sided quads forming an X)
        
        // Quad 1 (Flat-ish, facing side)
        vertex(consumer, pose, normal, -width, length, 0, 0, 0);
        // Each quad is emitted twice with reversed winding, so it shows from both sides. A second
        // quad at 90 degrees keeps the rope visible edge-on.
        vertex(consumer, pose, normal, width, length, 0, 1, 0);
        vertex(consumer, pose, normal, width, 0, 0, 1, 1);
        vertex(consumer, pose, normal, -width, 0, 0, 0, 1);
        
        vertex(consumer, pose, normal, -width, 0, 0, 0, 1);
        vertex(consumer, pose, normal, width, 0, 0, 1, 1);
        vertex(consumer, pose, normal, width, length, 0, 1, 0);
        vertex(consumer, pose, normal, -width, length, 0, 0, 0);

        // Quad 2 (Rotated 90 deg around Y)
        vertex(consumer, pose, normal, 0, length, -width, 0, 0);
        vertex(consumer, pose, normal, 0, length, width, 1, 0);
        vertex(consumer, pose, normal, 0, 0, width, 1, 1);
        vertex(consumer, pose, normal, 0, 0, -width, 0, 1);
        
        vertex(consumer, pose, normal, 0, 0, -width, 0, 1);
        vertex(consumer, pose, normal, 0, 0, width, 1, 1);
        vertex(consumer, pose, normal, 0, length, width, 1, 0);
        vertex(consumer, pose, normal, 0, length, -width, 0, 0);
        
        poseStack.method_22909();
    }

    private static void vertex(class_4588 vertexConsumer, Matrix4f positionMatrix, Matrix3f normalMatrix, float x, float y, float z, float u, float v) {
        // Every vertex uses full white color, a fixed light value and a constant up normal. The
        // rope ignores the packedLight passed to the entity render.
        vertexConsumer.method_22918(positionMatrix, x, y, z).method_1336(255, 255, 255, 255).method_22913(u, v).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(normalMatrix, 0.0f, 1.0f, 0.0f).method_1344();
    }

    /**
     * This method is called when the renderer is rendering the entity.
     * @param poseStack pose stack.
     * @param animatable animatable.
     * @param model model.
     * @param bufferSource buffer source.
     * @param buffer buffer.
     * @param isReRender is re render.
     * @param partialTick partial tick.
     * @param packedLight packed light.
     * @param packedOverlay packed overlay.
     * @param red red.
     * @param green green.
     * @param blue blue.
     * @param alpha alpha.
     */
    @Override
    public void preRender(class_4587 poseStack, GrappleHookEntity animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // This only delegates to the parent; no extra transform is applied before the model
        // renders.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
