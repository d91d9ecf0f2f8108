package bond.thematic.api.util;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * Development overlay, toggled by the debug sync key: lists each ability of the worn suit with the
 * state the client holds for it (active, toggled, held, blocked and the cooldown), so it can be
 * compared with the server.
 */
public class AbilitySyncDebugRenderer {
    private static final int LINE_HEIGHT = 10;
    private static final int MARGIN = 4;

    /**
     * One static flag for the whole client; it starts off and only toggleDebug changes it.
     */
    private static boolean debugEnabled = false;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void toggleDebug() {
        debugEnabled = !debugEnabled;
    }

    /** Draws nothing while the overlay is off or no suit is worn. */
    public static void render(class_332 context, class_327 textRenderer, int scaledWidth, int scaledHeight) {
        if (!debugEnabled) return;
        class_746 player = class_310.method_1551().field_1724;
        // Without a player there is no suit to inspect.
        if (player == null) return;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) return;

        // The header takes the first line, so abilities start one line lower.
        int y = MARGIN;
        context.method_25303(textRenderer, "Ability sync: " + armor.getArmorId(), MARGIN, y, 0xFFFF55);
        y += LINE_HEIGHT;
        for (ThematicAbility ability : armor.getAbilities()) {
            // Lines past the bottom of the screen are not drawn.
            if (y > scaledHeight - LINE_HEIGHT) break;
            String id = ability.getId();
            boolean active = AbilityUtils.isActive(player, id);
            String line = id
                    + " active=" + active
                    + " toggled=" + AbilityUtils.isToggled(player, id)
                    + " held=" + AbilityUtils.isHeldDown(player, id)
                    + " blocked=" + AbilityUtils.isBlocked(player, id)
                    + " cooldown=" + String.format("%.1f", AbilityUtils.getCooldown(player, id));
            // Active abilities are drawn in a different colour from the rest, so they stand out in
            // the list.
            context.method_25303(textRenderer, line, MARGIN, y, active ? 0x55FF55 : 0xFFFFFF);
            y += LINE_HEIGHT;
        }
    }
}
