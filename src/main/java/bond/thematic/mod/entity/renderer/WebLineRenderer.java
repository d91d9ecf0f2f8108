package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.WebLineEntity;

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
import net.minecraft.class_897;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders a web line entity as a thread that stretches
 * from the owner's arm to the entity's position.
 */
public class WebLineRenderer extends class_897<WebLineEntity> {
    
    // Use Minecraft's default cobweb texture
    private static final class_2960 WEB_TEXTURE = new class_2960("minecraft", "textures/block/cobweb.png");
    private static final class_1921 LAYER = class_1921.method_23578(WEB_TEXTURE);
    /**
     * Age in ticks after which the thread stops tightening.
     */
    private static final float DEPLOY_TICKS = 5.0F;
    /**
     * Number of full squiggle waves along the thread's length.
     */
    private static final double SQUIGGLE_CYCLES = 3.0;
    /**
     * Squiggle phase advance per tick of age.
     */
    private static final double SQUIGGLE_SPEED = 0.6;
    
    public WebLineRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }
    
    @Override
    public class_2960 method_3931(WebLineEntity entity) {
        return WEB_TEXTURE;
    }
    
    @Override
    public void method_3936(WebLineEntity entity, float yaw, float tickDelta, 
                          class_4587 poseStack, class_4597 vertexConsumers, int light) {
        // Threads are drawn only for player owners.
        if (!(entity.getOwnerEntity() instanceof class_1657 owner)) return;
        
        poseStack.method_22903();
        
        try {
            // Get the player's hand position
            class_243 handPos = getHandPos(owner, tickDelta);
            // Temporarily point the entity's rotation towards the hand
            float originalYaw = entity.method_36454();
            float originalPitch = entity.method_36455();
            float originalPrevYaw = entity.field_5982;
            float originalPrevPitch = entity.field_6004;
            
            class_243 entityPos = entity.method_30950(tickDelta);
            class_243 dir = handPos.method_1020(entityPos).method_1029();
            double yawRad = Math.atan2(dir.field_1350, dir.field_1352);
            double pitchRad = Math.asin(dir.field_1351);
            
            // Example: a hand straight along +X gives yaw -90 and pitch 0, and along +Z gives yaw
            // 0. A hand straight above gives pitch -90.
            float newYaw = (float)Math.toDegrees(yawRad) - 90;
            float newPitch = (float)(Math.toDegrees(pitchRad) * -1);
            entity.method_36456(newYaw);
            entity.method_36457(newPitch);
            // The previous angles are set too, so anything interpolating between previous and
            // current in this frame sees the new angle.
            entity.field_5982 = newYaw;
            entity.field_6004 = newPitch;
            
            // Emit from the end of the projectile model (arrow tip)
            class_243 arrowOffset = new class_243(0.0, 0.0, 0.45); // Forward along arrow's axis
            // Use radians for trig rotation to correctly rotate the local offset
            arrowOffset = arrowOffset
                .method_1037(-(float) Math.toRadians(entity.method_36455()))
                .method_1024(-(float) Math.toRadians(entity.method_36454()));
            // The 0.45 offset is rotated by the temporary pitch and then the yaw, so the thread
            // leaves from the model's tip. Segments are placed relative to the entity position,
            // which is this pose stack's origin.
            class_243 start = entityPos.method_1019(arrowOffset);
            class_243 end = handPos;
            
            // Render straight thread with light squiggle
            renderStraightBeam(poseStack, vertexConsumers, start, end, entityPos, entity.field_6012 + tickDelta);
            
            // Restore entity rotation
            entity.method_36456(originalYaw);
            entity.method_36457(originalPitch);
            entity.field_5982 = originalPrevYaw;
            entity.field_6004 = originalPrevPitch;
        } finally {
            // The finally block keeps the pose stack balanced even if drawing throws.
            poseStack.method_22909();
        }
    }
    
    private class_243 getHandPos(class_1657 player, float partialTick) {
        double verticalOffsetFromEyes = -0.4;       // down from eyes (relative)
        double horizontalForwardOffsetFromBodyCenter = 0.35; // "in front" of the body
        double horizontalSideOffsetFromBodyCenter = 0.4;   // magnitude to left/right

        class_1306 playersMainArm = player.method_6068();
        // A null main arm is treated as right.
        if (playersMainArm == null) playersMainArm = class_1306.field_6183;

        boolean rightHand = true;
        // With rightHand fixed at true, the side follows the main arm: right gives +0.4 and left
        // gives -0.4.
        boolean useRightSide = rightHand ? (playersMainArm == class_1306.field_6183)
                                         : (playersMainArm == class_1306.field_6182);
        double actualSideOffsetValue = useRightSide
                ? horizontalSideOffsetFromBodyCenter
                : -horizontalSideOffsetFromBodyCenter;

        class_243 eyePos = player.method_33571();
        class_243 lerpedPos = player.method_30950(partialTick);
        // The interpolated position plus eye height keeps the anchor steady between ticks.
        eyePos = lerpedPos.method_1031(0, player.method_5751(), 0);

        float bodyYaw = player.method_43078();
        float prevBodyYaw = player.field_6220;
        // Example: previous 10, current 20 and partialTick 0.5 give 15.
        float lerpedBodyYaw = prevBodyYaw + (bodyYaw - prevBodyYaw) * partialTick;

        // In first person, use the view yaw instead of the body yaw
        boolean isFirstPerson = (player == class_310.method_1551().field_1724) && class_310.method_1551().field_1690.method_31044().method_31034();
        float yawToUse = lerpedBodyYaw;
        if (isFirstPerson) {
            float yaw = player.method_36454();
            float prevYaw = player.field_5982;
            yawToUse = prevYaw + (yaw - prevYaw) * partialTick;
        }

        float bodyYawRad = (float) Math.toRadians(yawToUse);

        // Yaw 0 gives forward (0,0,1), and crossing with up gives right (-1,0,0).
        class_243 bodyForwardDir = new class_243(
                -Math.sin(bodyYawRad),
                0,
                Math.cos(bodyYawRad)
        ).method_1029();

        class_243 bodyRightDir = bodyForwardDir.method_1036(new class_243(0, 1, 0)).method_1029();

        class_243 handPos = eyePos.method_1031(0, verticalOffsetFromEyes, 0);
        handPos = handPos.method_1019(bodyForwardDir.method_1021(horizontalForwardOffsetFromBodyCenter));
        handPos = handPos.method_1019(bodyRightDir.method_1021(actualSideOffsetValue));
        return handPos;
    }
    
    /**
     * The thread runs from the hand, passed in as end, toward the projectile, passed in as start.
     */
    private void renderStraightBeam(class_4587 poseStack, class_4597 bufferSource,
                                  class_243 start, class_243 end, class_243 entityPos, float age) {
        // Create squiggly thread
        int segments = 16;
        // Smooth deploy: time-based tightening via easing from slack to taut over ~0.25s
        float deployT = Math.min(1.0f, age / DEPLOY_TICKS);
        // Ease-out quadratic
        float eased = 1.0f - (1.0f - deployT) * (1.0f - deployT);

        // Example: age 2.5 gives deployT 0.5 and eased 0.75, so the tip is three quarters of the
        // way from hand to projectile. From age 5 on, the tip reaches the projectile.
        class_243 from = end;      // from player (passed as end)
        class_243 to = start;      // to projectile (passed as start)

        // Interpolate tip position toward target over time (taut effect)
        class_243 tip = from.method_35590(to, eased);
        double distance = tip.method_1020(from).method_1033();
        // At age 0, eased is 0 and the tip sits on the hand, so nothing is drawn. This also avoids
        // normalizing a zero direction below.
        if (distance < 0.0001) {
            return;
        }
        
        // Base sag proportional to the current thread length
        double baseSlack = distance * 0.05;
        // Emphasize initial limpness (first ~1 second), decaying to tight
        float slackMultiplier = 1.0f;
        // Example: a 10-block thread has a base sag of 0.5. Before its sine term, the multiplier
        // is 5 at age 0, 3 at age 10, and 1 from age 20 on.
        if (age < 20f) {
            float progress = age / 20f; // goes 0 -> 1 over first second
            slackMultiplier = 1.0f + (1.0f - progress) * 4.0f; // up to ~5x slack
            // add subtle undulation in early stage
            slackMultiplier += Math.sin(age * 0.5) * (1.0f - progress) * 0.5;
        }
        double slack = baseSlack * slackMultiplier;
        
        // Direction and perpendicular basis for 3D squiggles
        class_243 dir = tip.method_1020(from).method_1029();
        // A near-vertical thread switches the reference axis, so the cross product does not
        // collapse toward zero.
        class_243 upRef = Math.abs(dir.field_1351) > 0.95 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 u = dir.method_1036(upRef).method_1029();
        // dir and u are orthogonal unit vectors, so w is a unit vector without normalizing.
        class_243 w = dir.method_1036(u);

        // Amplitude for squiggle (perpendicular), decays as tautness increases
        double squiggleAmp = 0.10 * (1.0 - eased) + 0.015; // small final wiggle
        
        class_4588 consumer = bufferSource.getBuffer(LAYER);
        
        float width = 0.015f; // Very thin string
        
        // The loop starts at i = 1 from the hand, giving 16 segments. At t = 1 both the envelope
        // and the sag are 0, so the last point lands on the tip.
        class_243 prevPos = from;
        
        // squiggleAmp runs from 0.115 at deploy down to 0.015 once taut, and the envelope pins
        // both ends.
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            
            // Position along the line from player (dynamically taut) to target
            class_243 lerpPos = from.method_35590(tip, t);
            
            // Add squiggly effect
            double envelope = Math.sin(t * Math.PI); // Zero at ends, max in middle
            double s1 = Math.sin(t * SQUIGGLE_CYCLES * (Math.PI * 2.0) + age * SQUIGGLE_SPEED);
            // A different frequency and speed keep the two perpendicular waves from moving in
            // step.
            double s2 = Math.cos(t * SQUIGGLE_CYCLES * 0.7 * (Math.PI * 2.0) + age * SQUIGGLE_SPEED * 1.3);
            class_243 squiggle = u.method_1021(s1 * squiggleAmp * envelope)
                .method_1019(w.method_1021(s2 * squiggleAmp * envelope));
            
            // Dynamic sag that decays as the thread becomes taut
            double yOffset = Math.sin(t * Math.PI) * slack;
            
            // Sag is applied straight down in world space, regardless of the thread's direction.
            class_243 currentPos = lerpPos.method_1019(squiggle).method_1031(0, -yOffset, 0);
            
            // Draw segment
            drawSegment(poseStack, consumer, prevPos, currentPos, entityPos, width);
            prevPos = currentPos;
        }
    }
    
    /**
     * Draws one segment as two crossed quads along local +Y. Each quad is emitted in both windings
     * so it shows from either side.
     */
    private void drawSegment(class_4587 poseStack, class_4588 consumer,
                           class_243 start, class_243 end, class_243 entityPos, float width) {
        class_243 delta = end.method_1020(start);
        float length = (float) delta.method_1033();
        delta = delta.method_1029();
        
        // Calculate rotation
        float yaw = (float) Math.atan2(delta.field_1350, delta.field_1352);
        // acos of the y component is the angle from +Y, and it is used to tilt local +Y onto the
        // segment.
        float pitch = (float) Math.acos(delta.field_1351);
        
        poseStack.method_22903();
        
        // Move to start position (relative to entity)
        class_243 relativeStart = start.method_1020(entityPos);
        // The translation is relative to the entity position, which is the pose stack's origin.
        poseStack.method_22904(relativeStart.field_1352, relativeStart.field_1351, relativeStart.field_1350);
        
        // Rotate to match line direction
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(((float) Math.PI / 2 - yaw) * 57.295776F));
        // 57.295776 converts radians to degrees in both rotations.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch * 57.295776F));
        
        // Create a box shape for the beam
        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f pose = entry.method_23761();
        Matrix3f normal = entry.method_23762();
        
        // Draw a thin box (like a laser beam)
        // Front face
        vertex(consumer, pose, normal, -width, length, 0, 0, 0);
        vertex(consumer, pose, normal,  width, length, 0, 1, 0);
        vertex(consumer, pose, normal,  width,      0, 0, 1, 1);
        vertex(consumer, pose, normal, -width,      0, 0, 0, 1);
        
        // Back face
        vertex(consumer, pose, normal, -width,      0, 0, 0, 1);
        vertex(consumer, pose, normal,  width,      0, 0, 1, 1);
        vertex(consumer, pose, normal,  width, length, 0, 1, 0);
        vertex(consumer, pose, normal, -width, length, 0, 0, 0);
        
        // Side faces
        // Left
        vertex(consumer, pose, normal, 0, length, -width, 0, 0);
        vertex(consumer, pose, normal, 0, length,  width, 1, 0);
        vertex(consumer, pose, normal, 0,      0,  width, 1, 1);
        vertex(consumer, pose, normal, 0,      0, -width, 0, 1);
        
        // Right
        vertex(consumer, pose, normal, 0,      0, -width, 0, 1);
        vertex(consumer, pose, normal, 0,      0,  width, 1, 1);
        vertex(consumer, pose, normal, 0, length,  width, 1, 0);
        vertex(consumer, pose, normal, 0, length, -width, 0, 0);
        
        poseStack.method_22909();
    }
    
    private static void vertex(class_4588 vertexConsumer, Matrix4f positionMatrix, 
                             Matrix3f normalMatrix, float x, float y, float z, 
                             float u, float v) {
        // Every vertex is opaque white with a fixed local +Y normal, so the texture alone gives
        // the thread its look.
        vertexConsumer.method_22918(positionMatrix, x, y, z)
            .method_1336(255, 255, 255, 255) // White color
            .method_22913(u, v)
            .method_22922(class_4608.field_21444)
            .method_22916(0xF000F0)
            .method_23763(normalMatrix, 0.0F, 1.0F, 0.0F)
            .method_1344();
    }
}
