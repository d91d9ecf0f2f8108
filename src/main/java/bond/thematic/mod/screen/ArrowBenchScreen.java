/*
 * Client-only screen for the arrow bench, drawn wholly by InventoryScreen from the "arrow_bench"
 * name and the number passed up; unlike the smelter and centrifuge screens it adds no progress
 * overlay.
 */
package bond.thematic.mod.screen;

import bond.thematic.mod.block.entity.screen.InventoryScreen;
import bond.thematic.mod.screen.handler.ArrowBenchScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The arrow bench's row of slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class ArrowBenchScreen extends InventoryScreen<ArrowBenchScreenHandler> {

    public ArrowBenchScreen(ArrowBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "arrow_bench", 132);
    }
}
