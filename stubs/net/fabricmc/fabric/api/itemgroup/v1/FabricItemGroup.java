// Stand-in for Fabric API's FabricItemGroup: hands out an item group builder for a mod's own tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /** A builder without row or column; the tab is placed when it is registered. */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913(null, -1);
    }
}
