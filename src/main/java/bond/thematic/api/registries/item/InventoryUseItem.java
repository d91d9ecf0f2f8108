/*
 * Item action run with world, user and stack; shouldAutoSwap defaults to true unless overridden.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public interface InventoryUseItem {
    void use(class_1937 world, class_1657 user, class_1799 stack);
    default boolean shouldAutoSwap(){ return true; }
}
