/*
 * Draws a short-lived sonic boom on every living entity in the client world, after entities
 * render. For each of four ability IDs it reads the tick stored under abilityID + "_boom_tick"
 * through AbilityUtils. If that boom is younger than MAX_AGE ticks, it draws it with
 * WeaponsUtil.renderSonicBoom. sonic_punch and flight draw a vertical boom at their stored hit
 * position, using stored yaw and pitch. The other two IDs center the boom on the entity and shrink
 * its height over time.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class SonicBoomUtil {
    /**
     * Lifetime in ticks; age includes the partial tick, so the boom is drawn while age is at least
     * 0 and below 15.
     */
    public static final float MAX_AGE = 15.0f;
    public static final float INITIAL_HEIGHT = 4.0f;
    /**
     * Height scale falls linearly from 4.0 at age 0 to 0.5 (4.0 - 3.5) at MAX_AGE.
     */
    public static final float HEIGHT_REDUCTION = 3.5f;

    public static void init() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 == null) return;

            class_4587 poseStack = context.matrixStack();
            class_4597 bufferSource = context.consumers();
            float partialTick = context.tickDelta();
            class_4184 camera = context.camera();

            // Runs four lookups per living entity on every frame.
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity instanceof class_1309 living) {
                    renderFor(living, "sonic_punch", poseStack, bufferSource, partialTick, camera);
                    renderFor(living, "thunder_clap", poseStack, bufferSource, partialTick, camera);
                    renderFor(living, "sonic_panic", poseStack, bufferSource, partialTick, camera);
                    renderFor(living, "flight", poseStack, bufferSource, partialTick, camera);
                }
            }
        });
    }

    private static void renderFor(class_1309 entity, String abilityID, class_4587 poseStack, class_4597 bufferSource, float partialTick, class_4184 camera) {
        int boomTick = AbilityUtils.getInteger(entity, abilityID + "_boom_tick");
        // Zero or a negative value means no boom is recorded.
        if (boomTick > 0) {
            // Example: world time 1005, boom tick 1000, partialTick 0.4 gives age 5.4, which is
            // drawn. At time 1015 the age is 15.0, which fails the upper bound.
            float age = (float) (entity.method_37908().method_8510() - boomTick) + partialTick;
            // The lower bound skips a boom tick that lies ahead of the world time.
            if (age >= 0 && age < MAX_AGE) {
                poseStack.method_22903();

                class_243 targetPos;
                float yaw = 0;
                float pitch = 0;
                boolean vertical = false;
                float heightScale = 1.0f;

                if (abilityID.equals("sonic_punch") || abilityID.equals("flight")) {
                    targetPos = AbilityUtils.getBlockHit(entity, abilityID);
                    yaw = (float) AbilityUtils.getDouble(entity, abilityID + "_yaw");
                    pitch = (float) AbilityUtils.getDouble(entity, abilityID + "_pitch");
                    vertical = true;
                } else {
                    // Centered at the entity position for partialTick, raised by half of
                    // method_17682.
                    targetPos = entity.method_30950(partialTick).method_1031(0, entity.method_17682() * 0.5, 0);
                    // Shrinks over the boom's lifetime
                    float t = Math.min(age / MAX_AGE, 1.0f);
                    // Example: age 7.5 gives t 0.5, so heightScale = 4.0 - 1.75 = 2.25.
                    heightScale = INITIAL_HEIGHT - (t * HEIGHT_REDUCTION);
                }

                class_243 cameraPos = camera.method_19326();
                // World rendering is camera-relative, so the translation is target minus camera
                // position.
                poseStack.method_22904(targetPos.field_1352 - cameraPos.field_1352, targetPos.field_1351 - cameraPos.field_1351, targetPos.field_1350 - cameraPos.field_1350);
                
                WeaponsUtil.renderSonicBoom(poseStack, bufferSource, age, vertical, heightScale, yaw, pitch);
                
                // Matches the push above, so each boom's translation is undone before the next
                // entity is drawn.
                poseStack.method_22909();
            }
        }
    }
}
