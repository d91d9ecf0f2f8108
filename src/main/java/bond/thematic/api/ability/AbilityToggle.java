/*
 * Record holding a toggle's id, display name, default state and icon stack.
 */
package bond.thematic.api.ability;

import net.minecraft.class_1799;

public record AbilityToggle(String id, String name, boolean defaultState, class_1799 icon) {
    public AbilityToggle(String id, String name, boolean defaultState) {
        // An omitted icon defaults to class_1799.field_8037.
        this(id, name, defaultState, class_1799.field_8037);
    }
}
