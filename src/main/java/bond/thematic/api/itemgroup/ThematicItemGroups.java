package bond.thematic.api.itemgroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

/**
 * The extra buttons of the creative item groups, kept per group in the order they were
 * registered.
 */
public class ThematicItemGroups {
    private static final Map<class_5321<class_1761>, List<ItemGroupButton>> BUTTONS = new LinkedHashMap<>();

    public static void registerButton(class_5321<class_1761> group, ItemGroupButton button) {
        // A group's list is created with its first button, and a button registered twice is listed
        // twice.
        BUTTONS.computeIfAbsent(group, key -> new ArrayList<>()).add(button);
    }
}
