// Stand-in for Fabric API's BlockRenderLayerMap: keeps the render layer chosen for each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> layers = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) { layers.put(block, layer); }

    public void putBlocks(class_1921 layer, class_2248... blocks) {
        for (class_2248 block : blocks) putBlock(block, layer);
    }
}
