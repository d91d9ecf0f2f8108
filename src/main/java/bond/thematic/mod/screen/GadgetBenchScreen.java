/*
 * Client-only screen for the gadget bench; InventoryScreen draws all of it from the "gadget_bench"
 * name and the number given below, with no overlay added.
 */
package bond.thematic.mod.screen;

import bond.thematic.mod.block.entity.screen.InventoryScreen;
import bond.thematic.mod.screen.handler.GadgetBenchScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The gadget bench's row of slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class GadgetBenchScreen extends InventoryScreen<GadgetBenchScreenHandler> {

    public GadgetBenchScreen(GadgetBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        // Passes the same 132 as the arrow bench screen, whose handler lays out its slots the same
        // way.
        super(handler, inventory, title, "gadget_bench", 132);
    }
}
