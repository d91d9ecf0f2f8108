// Stand-in for Fabric API's StrippableBlockRegistry: which block an axe strips a block into; nothing here strips
// blocks, so the pairs are not kept.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_2248;

public final class StrippableBlockRegistry {
    private StrippableBlockRegistry() {
    }

    /**
     * Unlike Fabric API, null blocks and blocks without an axis property are accepted.
     */
    public static void register(class_2248 input, class_2248 stripped) {
    }
}
