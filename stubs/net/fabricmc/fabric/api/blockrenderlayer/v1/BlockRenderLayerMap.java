// Stand-in for Fabric API's BlockRenderLayerMap: where a block's render layer is chosen; nothing draws here, so the
// choice is not kept.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
    }

    public void putBlocks(class_1921 layer, class_2248... blocks) {
    }
}
