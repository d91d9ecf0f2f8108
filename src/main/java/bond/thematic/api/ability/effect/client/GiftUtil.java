/*
 * Registers a HUD render listener that, for one ability id, covers the screen with the gift
 * texture whenever the local player's ability is active and the camera is in first person.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelperClient;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Draws the gift-wrap overlay over the HUD while the ability is active.
 */
public class GiftUtil {

    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/gui/gift.png");

    /**
     * Each call adds another listener, so calling it twice for one id draws the overlay twice.
     */
    public static void registerEvents(String abilityID) {
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            class_746 player = client.field_1724;
            if (player == null || !client.field_1690.method_31044().method_31034()) return;

            if (AbilityUtils.isActive(player, abilityID)) {
                ThematicHelperClient.renderOverlay(context, TEXTURE, context.method_51421(), context.method_51443(), 1.0F);
            }
        });
    }
}
