/*
 * Draws a colored lightning sphere at the center of the HUD on every frame in which the local
 * player holds the given ability down, and skips frames where
 * field_1690.method_31044().method_31034() is false. The color comes from getShieldColor, which
 * reads the player's armor abilities. Each call to registerEvents adds another HUD callback.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_746;

public class LightningShieldUtil {

    public static final int WHITE = 0xFFFFFF;

    // Lấy màu khiên từ tùy chọn "color" của ability trên bộ giáp, mặc định là trắng
    public static int getShieldColor(class_1309 shooter) {
        if (shooter == null) return WHITE;

        ThematicArmor armor = ThematicHelper.getArmor(shooter);
        if (armor != null) {
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability.options() != null && ability.options().optionsMap.containsKey("color")) {
                    int color = ThematicHelper.getPresetColor(ability.options().getString("color"));
                    if (color != -1 && color != 0) return color;
                }
            }
        }

        return WHITE;
    }

    public static void registerEvents(String abilityID) {
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {

            if (!class_310.method_1551().field_1690.method_31044().method_31034()) {
                return;
            }

            class_746 playerEntity = class_310.method_1551().field_1724;

            if (AbilityUtils.isHeldDown(playerEntity, abilityID)) {

                int width = class_310.method_1551().method_22683().method_4486();
                int height = class_310.method_1551().method_22683().method_4502();
                class_4597 vertexConsumers = matrixStack.method_51450();

                // The push moves the origin to the screen center and scales by 100, so the radius
                // of 2.5 spans 250 screen units. The matching pop below restores the stack for
                // later HUD drawing.
                matrixStack.method_51448().method_22903();
                matrixStack.method_51448().method_46416(width / 2.0F, height / 2.0F, 0.0F);
                matrixStack.method_51448().method_22905(100f, 100f, 100f);

                class_243 center = new class_243(0D, 0D, 0D);
                float radius = 2.5f;

                float intensity = 1f;

                int brightness = 15728880;

                int color = getShieldColor(playerEntity);

                // getShieldColor returns plain RGB, and the OR sets the top byte, so WHITE
                // 0xFFFFFF is passed as 0xFFFFFFFF.
                SpeedLineRenderer.renderLightningSphere(
                        matrixStack.method_51448(),
                        vertexConsumers,
                        center,
                        radius,
                        intensity,
                        brightness,
                        color | 0xFF000000
                );

                matrixStack.method_51448().method_22909();
            }
        });
    }

}
