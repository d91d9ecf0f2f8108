package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.block.ComicCovers;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * A comic cover to put up as decoration: registers its block and item under "thematic:" + name
 * and adds itself to ComicCovers, so each name may be made only once.
 */
public class ComicCover {

    private final class_2248 block;
    private final class_1747 blockItem;

    public ComicCover(String name) {
        // The block and its item are registered under the same name.
        this.block = BlockRegistry.registerBlock(name, new class_2248(FabricBlockSettings.method_9630(class_2246.field_10161).method_9634()));
        this.blockItem = ItemRegistry.registerItem(new class_1747(this.block, new class_1792.class_1793()), name);
        // Added last, so ComicCovers never sees a cover that lacks its block or item.
        ComicCovers.addCover(this);
    }

    public class_2248 getBlock() {
        return block;
    }

    /**
     * This is the item the loot box hands out.
     */
    public class_1747 getBlockItem() {
        return blockItem;
    }
}
