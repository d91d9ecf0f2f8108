package bond.thematic.mod.abilities;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelperClient;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * Full-screen overlays for abilities: "textures/gui/&lt;id&gt;.png" is drawn over the HUD while the
 * ability is active for the local player.
 */
public class OverlayAbility {

    public static void renderEvents(String abilityId) {
        // The texture id is built once per registration.
        class_2960 texture = new class_2960("thematic", "textures/gui/" + abilityId + ".png");
        // Each call registers another listener, so registering one id twice draws its overlay
        // twice.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            // No local player exists outside a world, so nothing is drawn.
            class_746 player = class_310.method_1551().field_1724;
            if (player != null && AbilityUtils.isActive(player, abilityId)) {
                renderOverlay(context, texture, context.method_51421(), context.method_51443());
            }
        });
    }

    /**
     * Stretches the texture once over the screen, fully opaque.
     */
    public static void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        ThematicHelperClient.renderOverlay(context, texture, scaledWidth, scaledHeight, 1.0F);
    }
}
