/*
 * Draws a pulsing, translucent dome and ring around each living entity whose devil_out ability is
 * active or has recently ended. The draw happens once per frame, after entities are drawn. The
 * registered callback walks the client world's entities and passes each living one to
 * renderDevilBlast. That method derives radius, colour and alpha from the ticks since the stored
 * boom tick, then draws a hemisphere and a cylinder through SphereUtil at the entity's mid-height,
 * relative to the camera. No state is kept between frames; everything is read from AbilityUtils.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SphereUtil;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * Рендер купола Devil Blast в мире
 */
public class DevilOutWorldRender {

    private static final class_2960 WHITE_TEXTURE = class_2960.method_43902("minecraft", "textures/misc/white.png");
    /**
     * Both shapes share this layer over a plain white texture, so the colour passed to each shape
     * decides its tint.
     */
    private static final class_1921 DOME_LAYER = class_1921.method_23592(WHITE_TEXTURE, true);

    public static void init() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            // Without a loaded world there are no entities to draw for.
            if (client.field_1687 == null) return;

            class_4587 matrixStack = context.matrixStack();
            class_4597 consumers = context.consumers();
            float tickDelta = context.tickDelta();
            class_4184 camera = context.camera();

            // Проходим по всем сущностям в мире
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (!(entity instanceof class_1309 living)) continue;

                renderDevilBlast(living, matrixStack, consumers, tickDelta, camera);
            }
        });
    }

    private static void renderDevilBlast(class_1309 entity,
                                         class_4587 matrixStack, class_4597 consumers,
                                         float tickDelta, class_4184 camera) {
        boolean isActive = AbilityUtils.isActive(entity, "devil_out");
        int boomTick = AbilityUtils.getInteger(entity, "devil_out_boom_tick");

        // A shape is drawn while the ability is active, or while a positive boom tick is stored
        // after it ends.
        if (!isActive && boomTick <= 0) return;

        long worldTime = entity.method_37908().method_8510();
        // Ticks since the boom, smoothed by the partial tick: world time 1005, boom tick 1000 and
        // tickDelta 0.5 give 5.5.
        float age = worldTime - boomTick + tickDelta;

        // A boom tick later than the current world time gives a negative age, and nothing is drawn
        // yet.
        if (age < 0) return;
        // После отключения способности купол виден ещё 20 тиков
        if (!isActive && age > 20) return;

        // === ПУЛЬСАЦИЯ РАДИУСА ===
        // Фаза сдвинута на -PI/2, чтобы пульсация начиналась с минимума
        float phase = age * 0.15f - (float) Math.PI / 2;
        // Runs from 0 to 1: at age 0, sin(-PI/2) = -1 gives 0, and one full pulse lasts 2*PI/0.15,
        // about 41.9 ticks.
        float normalizedRadius = 0.5f + 0.5f * (float) Math.sin(phase);
        
        // The radius swings between 3 blocks (pulse 0) and 8 blocks (pulse 1).
        float baseRadius = 3f + normalizedRadius * 5f;
        
        // === ЦВЕТ === 
        float falloff = 0f;
        if (age < 20f) {
            // Falls linearly from 1 at age 0 to 0 at age 20, giving an early flash; age 5 gives
            // 0.75.
            falloff = (20f - age) / 20f;
        }
        
        // Цвет зависит от пульсации
        float r = 0.5f + normalizedRadius * 0.2f;
        float g = normalizedRadius * 0.05f;
        float b = 0.15f + normalizedRadius * 0.2f;
        
        float alpha = 0.1f + normalizedRadius * 0.3f;
        // The pulse gives 0.1 to 0.4 and the flash adds up to 0.5, so age 0 gives 0.1 + 0 + 0.5 =
        // 0.6.
        alpha += falloff * 0.5f;

        // Interpolated position raised by half the entity's height, so the shapes centre on its
        // body.
        class_243 entityPos = entity.method_30950(tickDelta).method_1031(0, entity.method_17682() * 0.5, 0);
        class_243 cameraPos = camera.method_19326();

        // The push is paired with the pop at the end, so this entity's offset does not carry over
        // to the next entity in the loop.
        matrixStack.method_22903();
        // The shapes are built around the origin, so they are moved by the entity's offset from
        // the camera.
        matrixStack.method_22904(
                entityPos.field_1352 - cameraPos.field_1352,
                entityPos.field_1351 - cameraPos.field_1351,
                entityPos.field_1350 - cameraPos.field_1350
        );

        // Полупрозрачная полусфера с рябью
        SphereUtil.renderHemisphereWithWaves(matrixStack, consumers, DOME_LAYER,
                baseRadius, 20, 20, r, g, b, alpha * 0.35f, 
                0xF000F0, 655360, age * 0.3f, 0.4f, 3f);

        // Цилиндр с рябью
        float cylinderR = r * 0.9f;
        float cylinderG = g * 1.0f;
        float cylinderB = b * 0.85f;
        float cylinderAlpha = alpha * 0.45f;
        // Packs ARGB into one int with 8 bits per channel; alpha 0.27 becomes (int) 68.85 = 68 in
        // the top byte. Every channel stays within 0 to 1 here (alpha at most 0.4 * 0.45 ... 0.9 *
        // 0.45 = 0.405), so each one fits its byte.
        int packedColor = ((int)(cylinderAlpha * 255) << 24) | ((int)(cylinderR * 255) << 16) | ((int)(cylinderG * 255) << 8) | (int)(cylinderB * 255);
        SphereUtil.renderCylinderWithWaves(matrixStack, consumers, DOME_LAYER,
                baseRadius, 0.3f, 32, 4, packedColor,
                0xF000F0, 655360, age * 0.2f, 0.3f, 2f);

        matrixStack.method_22909();
    }
}
