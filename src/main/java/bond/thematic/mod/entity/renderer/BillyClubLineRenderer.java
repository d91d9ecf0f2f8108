package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.BillyClubLineEntity;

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
 * Draws a sagging, textured double-cross line from this entity to its owner's hand, positioned
 * relative to the entity.
 */
public class BillyClubLineRenderer extends class_897<BillyClubLineEntity> {
    private static final class_2960 TEXTURE = new class_2960("textures/block/iron_block.png"); // Texture metallica riflettente
    private static final class_1921 LAYER = class_1921.method_23578(TEXTURE);

    public BillyClubLineRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(BillyClubLineEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_3936(BillyClubLineEntity entity, float yaw, float tickDelta, class_4587 poseStack, class_4597 vertexConsumers, int light) {
        if (entity.method_24921() != null) {
            poseStack.method_22903();
            try {
                // The owner must be a class_1657; any other owner throws ClassCastException here.
                class_1657 owner = (class_1657) entity.method_24921();
                class_243 handPos = getHandPos(owner, tickDelta);

                // Save the original entity rotation
                float originalYaw = entity.method_36454();
                float originalPitch = entity.method_36455();
                float originalPrevYaw = entity.field_5982;
                float originalPrevPitch = entity.field_6004;

                // Calculate the direction from the entity to the player's hand
                class_243 dir = handPos.method_1020(entity.method_19538()).method_1029();
                // Converts the direction into yaw and pitch in degrees. For dir = (1,0,0), atan2
                // gives 0 and newYaw is -90. Pointing straight up gives a pitch of -90.
                double yawRad = Math.atan2(dir.field_1350, dir.field_1352);
                double pitchRad = Math.asin(dir.field_1351);
                float newYaw = (float) Math.toDegrees(yawRad) - 90.0f;
                float newPitch = (float) (Math.toDegrees(pitchRad) * -1.0D);

                // Temporarily override the entity's rotation
                entity.method_36456(newYaw);
                entity.method_36457(newPitch);
                entity.field_5982 = newYaw;
                entity.field_6004 = newPitch;

                // Start the beam from the arrow's butt, not center:
                // offset the start point by rotating a local offset
                class_243 arrowOffset = new class_243(0, 0, 0.45d); // Move back along arrow's direction
                // Must run after the override above, because it rotates the 0.45 local Z offset by
                // the newly set pitch and yaw.
                arrowOffset = arrowOffset.method_1037(-(float) Math.toRadians(entity.method_36455()))
                        .method_1024(-(float) Math.toRadians(entity.method_36454()));

                class_243 start = entity.method_19538().method_1019(arrowOffset);
                class_243 end = handPos;

                // Start and end are world positions. drawSegment subtracts entityPos because the
                // pose stack origin sits at the entity.
                renderStraightBeam(poseStack, vertexConsumers, start, end, entity.method_19538(), entity.field_6012 + tickDelta);

                // Restore the original rotation
                entity.method_36456(originalYaw);
                entity.method_36457(originalPitch);
                entity.field_5982 = originalPrevYaw;
                entity.field_6004 = originalPrevPitch;
            } finally {
                poseStack.method_22909();
            }
        }
    }


    /**
     * Approximates the hand point: 0.4 below eye height, 0.35 forward, and 0.4 sideways toward the
     * main arm.
     */
    private class_243 getHandPos(class_1657 player, float partialTick) {
        double verticalOffsetFromEyes = -0.4; // Y offset relativo agli occhi (un po' sotto il livello degli occhi)
        double horizontalForwardOffsetFromBodyCenter = 0.35; // Spostamento in avanti
        double horizontalSideOffsetFromBodyCenter = 0.4;   // Spostamento laterale (destra/sinistra)

        // Determina se il braccio principale è destro o sinistro
        class_1306 playersMainArm = player.method_6068();
        if (playersMainArm == null) { // Fallback nel caso, improbabile, sia nullo
            playersMainArm = class_1306.field_6183; // Default a destro
        }
        // Always true, so useRightSide is true exactly when the main arm is field_6183.
        boolean mainArmIsRight = true;

        // Usa il lato destro se il braccio principale è destro
        boolean useRightSide = mainArmIsRight ? (playersMainArm == class_1306.field_6183) : (playersMainArm == class_1306.field_6182);
        double actualSideOffsetValue = useRightSide ? horizontalSideOffsetFromBodyCenter : -horizontalSideOffsetFromBodyCenter;

        // Posizione base (occhi del giocatore, corretta per partialTick)
        class_243 eyePos = player.method_33571();
        class_243 lerpedPos = player.method_30950(partialTick);
        eyePos = lerpedPos.method_1031(0, player.method_5751(), 0);

        // Ottieni la rotazione Y corrente del corpo del giocatore e il suo valore precedente
        float bodyYaw = player.method_43078();
        float prevBodyYaw = player.field_6220;

        // Interpola tra i valori precedente e attuale per la rotazione fluida
        float lerpedBodyYaw = prevBodyYaw + (bodyYaw - prevBodyYaw) * partialTick;

        // For the local player in first person, the interpolated head yaw replaces body yaw, so
        // the line follows the view.
        boolean isFirstPerson = player == class_310.method_1551().field_1724 &&
                class_310.method_1551().field_1690.method_31044().method_31034();

        float yawToUse = lerpedBodyYaw;
        if (isFirstPerson) {
            float yaw = player.method_36454();
            float prevYaw = player.field_5982;
            yawToUse = prevYaw + (yaw - prevYaw) * partialTick;
        }

        // Calcola le direzioni vettoriali del corpo del giocatore
        float bodyYawRad = (float) Math.toRadians(yawToUse);
        // Direzione "avanti" del corpo basata sul suo yaw
        class_243 bodyForwardDir = new class_243(-Math.sin(bodyYawRad), 0, Math.cos(bodyYawRad)).method_1029();

        // Direzione "destra" del corpo (perpendicolare alla direzione avanti)
        class_243 bodyRightDir = bodyForwardDir.method_1036(new class_243(0, 1, 0)).method_1029();

        class_243 handPos = eyePos.method_1031(0, verticalOffsetFromEyes, 0); // Sposta Y relativo agli occhi

        // Applica spostamento "avanti" (basato su bodyForwardDir e forwardOffset)
        handPos = handPos.method_1019(bodyForwardDir.method_1021(horizontalForwardOffsetFromBodyCenter));

        // Applica spostamento "laterale" (basato su bodyRightDir e sideOffsetValue)
        handPos = handPos.method_1019(bodyRightDir.method_1021(actualSideOffsetValue));

        return handPos;
    }


    /**
     * Draws 16 straight pieces that follow a sine-shaped sag. Slack is 5% of the distance, so a
     * 10-block line sags 0.5 at its middle once settled.
     */
    private void renderStraightBeam(class_4587 poseStack, class_4597 bufferSource, class_243 start, class_243 end, class_243 entityPos, float age) {
        class_243 delta = end.method_1020(start);
        double distance = delta.method_1033();

        // Use more segments for smoother "string-like" movement
        int segments = 16;
        double baseSlack = distance * 0.05;
        float slackMultiplier = 1.0f;

        // [3] Oscillating slack multiplier that settles during the first 20 ticks
        if (age < 20) {
            float progress = age / 20.0f;
            // At age 0 the multiplier is 5, falling linearly to 1 at age 20. The sine wobble of up
            // to 0.5 fades out over the same span.
            slackMultiplier = 1.0f + (1.0f - progress) * 4.0f;
            slackMultiplier += Math.sin(age * 0.5) * (1.0f - progress) * 0.5f;
        }

        double slack = baseSlack * slackMultiplier;

        class_4588 consumer = bufferSource.getBuffer(LAYER);
        float width = 0.015f; // Half of 0.03

        class_243 prevPos = start;
        // prevPos starts at start and i starts at 1, so the 16 segments cover t from 0 to 1 with
        // no gap.
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            class_243 lerpPos = start.method_35590(end, t);

            // sin(t*pi) is 0 at both ends, so the line stays attached to start and end and sags
            // most at t = 0.5.
            double yOffset = Math.sin(t * Math.PI) * slack;
            class_243 currentPos = new class_243(lerpPos.field_1352, lerpPos.field_1351 - yOffset, lerpPos.field_1350);

            drawSegment(poseStack, consumer, prevPos, currentPos, entityPos, width);
            prevPos = currentPos;
        }
    }



    /**
     * Orients local +Y along the segment, then draws two crossed ribbons from y = 0 to y = length.
     * pitch is the angle measured from +Y.
     */
    private void drawSegment(class_4587 poseStack, class_4588 consumer, class_243 start, class_243 end, class_243 entityPos, float width) {
        // Calculate direction for orientation
        class_243 delta = end.method_1020(start);
        float length = (float) delta.method_1033();
        delta = delta.method_1029();

        float yaw = (float) Math.atan2(delta.field_1350, delta.field_1352);
        float pitch = (float) Math.acos(delta.field_1351);

        poseStack.method_22903();

        // Translate to segment start (Relative to entity position)
        class_243 relativeStart = start.method_1020(entityPos);
        poseStack.method_22904(relativeStart.field_1352, relativeStart.field_1351, relativeStart.field_1350);

        // Rotate to face 'end'
        // yaw rotates around Y, pitch rotates around X
        poseStack.method_22907(class_7833.field_40716.rotationDegrees((1.5707964f - yaw) * 57.295776f));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch * 57.295776f));

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f pose = entry.method_23761();
        Matrix3f normal = entry.method_23762();

        // Construct a double-sided "ribbon" along the segment length

        vertex(consumer, pose, normal, -width, length, 0, 0, 0); // Top Left
        vertex(consumer, pose, normal, width, length, 0, 1, 0);  // Top Right
        vertex(consumer, pose, normal, width, 0, 0, 1, 1);       // Bot Right
        vertex(consumer, pose, normal, -width, 0, 0, 0, 1);      // Bot Left

        vertex(consumer, pose, normal, -width, 0, 0, 0, 1);      // Bot Left
        vertex(consumer, pose, normal, width, 0, 0, 1, 1);       // Bot Right
        vertex(consumer, pose, normal, width, length, 0, 1, 0);  // Top Right
        vertex(consumer, pose, normal, -width, length, 0, 0, 0); // Top Left

        // Second quad with X and Z swapped, forming a cross with the first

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
        // Every vertex gets the same fixed light and the normal (0,1,0), so shading does not vary
        // along the line.
        vertexConsumer.method_22918(positionMatrix, x, y, z)
                .method_1336(255, 255, 255, 255) // Full white to let texture colors show through
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_23763(normalMatrix, 0, 1, 0)
                .method_1344();
    }
}
