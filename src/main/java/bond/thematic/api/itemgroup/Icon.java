package bond.thematic.api.itemgroup;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * What an item group button shows: an item stack, or else a texture.
 */
public record Icon(class_1799 stack, class_2960 texture) {

    public static Icon of(class_1799 stack) {
        // A stack-only icon has a null texture, and a texture-only icon has an empty stack.
        // Callers must check accordingly.
        return new Icon(stack, null);
    }

    public static Icon of(class_2960 texture) {
        return new Icon(class_1799.field_8037, texture);
    }
}
