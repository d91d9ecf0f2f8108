package bond.thematic.api.itemgroup;

import bond.thematic.api.util.ISystemOpener;
import bond.thematic.api.util.ThematicSystem;

import net.minecraft.class_1761;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * A button shown beside a creative item group: its background texture, hover text, icon, and what
 * a click does.
 */
public record ItemGroupButton(class_2960 texture, class_2561 tooltip, Runnable onPress, Icon icon) {
    /**
     * The background shared by all the link buttons.
     */
    public static final class_2960 DEFAULT_TEXTURE = class_2960.method_43902("thematic", "textures/gui/item_group_button.png");

    /**
     * The translated text "itemGroup.<namespace>.<path>.<type>.<name>", keyed by the group's
     * registry id, e.g. "itemGroup.thematic.a1thematic.button.learn".
     */
    public static class_2561 tooltipFor(class_1761 group, String type, String name) {
        // Null for a group not in the registry, which then uses the key part "unknown".
        class_2960 id = class_7923.field_44687.method_10221(group);
        String groupKey = id == null ? "unknown" : id.method_12836() + "." + id.method_12832();
        return class_2561.method_43471("itemGroup." + groupKey + "." + type + "." + name);
    }

    public static ItemGroupButton discord(class_1761 group, String url) {
        // The site name is used both in the tooltip key and the icon path. A new site therefore
        // needs a translation and textures/gui/<site>.png.
        return link(group, "discord", url);
    }

    public static ItemGroupButton modrinth(class_1761 group, String url) {
        return link(group, "modrinth", url);
    }

    public static ItemGroupButton curseforge(class_1761 group, String url) {
        return link(group, "curseforge", url);
    }

    /**
     * A button that opens url in the system browser; its icon is textures/gui/<site>.png.
     */
    private static ItemGroupButton link(class_1761 group, String site, String url) {
        // The opener is looked up on each click rather than when the button is built. Buttons made
        // before initialisation therefore work once it exists.
        return new ItemGroupButton(DEFAULT_TEXTURE, tooltipFor(group, "button", site), () -> {
            // No opener before the mod has initialised; the click then does nothing.
            ISystemOpener opener = ThematicSystem.getOpener();
            if (opener != null) {
                opener.openUri(url);
            }
        }, Icon.of(class_2960.method_43902("thematic", "textures/gui/" + site + ".png")));
    }
}
