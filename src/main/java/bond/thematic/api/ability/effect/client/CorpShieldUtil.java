package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class CorpShieldUtil {
    /**
     * Keyed by ability id, so registering the same id again replaces its CorpsType.
     */
    private static final Map<String, CorpsType> ABILITY_CORPS_MAP = new HashMap<>();
    /**
     * Ensures the HUD callback is registered only once, however many abilities are added.
     */
    private static boolean initialized = false;

    /**
     * Register an ability and its corresponding CorpsType for shield rendering.
     * The first time this method is called, it also initializes the HUD callback.
     */
    public static void registerEvents(String abilityId, CorpsType corpsType) {
        ABILITY_CORPS_MAP.put(abilityId, corpsType);

        // Initialize HUD callback on first registration
        if (!initialized) {
            initHudCallback();
            initialized = true;
        }
    }

    /**
     * Initializes the HUD render callback to render overlays based on active abilities.
     */
    private static void initHudCallback() {
        // Runs every HUD frame on the client.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Only render in first-person view
            if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) {
                return;
            }
            class_746 player = client.field_1724;
            ThematicArmor armor = ThematicHelper.getArmor(player);

            // Only process if the player is wearing armor
            if (armor == null) {
                return;
            }

            // Iterate over each registered ability
            for (Map.Entry<String, CorpsType> entry : ABILITY_CORPS_MAP.entrySet()) {
                String abilityId = entry.getKey();

                // Check if the player has the ability (self or team)
                if (hasShield(player, abilityId)) {
                    // Retrieve the corresponding CorpsType
                    CorpsType corpsType = entry.getValue();

                    // Render the HUD overlay
                    renderCorpOverlay(drawContext, corpsType);
                }
            }
        });
    }

    /**
     * Determines if the player has the specified ability, either directly or through team members.
     */
    private static boolean hasShield(class_746 player, String abilityId) {
        // Check if the player has the ability directly
        if (AbilityUtils.isActive(player, abilityId)) {
            return true;
        }

        // With this status effect, a nearby teammate's active ability also counts
        if (player.method_6059(ThematicStatusEffects.field_5907)) {
            // Retrieve team members within 24 blocks
            var members = ThematicHelper.teamMembers(player, 24f);

            // Check if any team member has the ability
            for (class_1657 teammate : members) {
                if (AbilityUtils.isActive(teammate, abilityId)) {
                    return true;
                }
            }
        }

        // Player does not have the ability, directly or through teammates
        return false;
    }

    /**
     * Renders the corp overlay on the HUD.
     *
     * @param drawContext  The DrawContext used for rendering.
     * @param corpsType    The CorpsType representing the shield's color and type.
     */
    private static void renderCorpOverlay(class_332 drawContext, CorpsType corpsType) {
        // The overlay covers the whole scaled screen.
        int width = drawContext.method_51421();
        int height = drawContext.method_51443();

        // Retrieve the color associated with the CorpsType
        int colorInt = corpsType.getColor().getColor();

        // Only the low byte of the alpha remains after shifting into the top byte
        int alpha = 346;

        // Extract RGB components from the colorInt
        int rgbColor = colorInt & 0xFFFFFF; // Mask to get only RGB

        // Combine alpha with RGB
        int finalColor = (alpha << 24) | rgbColor;

        // Render the overlay with the adjusted color and transparency
        drawContext.method_25294(0, 0, width, height, finalColor);
    }
}
