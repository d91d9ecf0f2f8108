/*
 * Client screen for CrateScreenHandler, drawn from the "crate" container texture.
 */
package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * Three rows of crate slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class CrateScreen extends InventoryScreen<CrateScreenHandler> {

    public CrateScreen(CrateScreenHandler handler, class_1661 inventory, class_2561 title) {
        // A height of 168 puts the player inventory title at y 74, above the handler's player rows
        // at 85.
        super(handler, inventory, title, "crate", 168);
    }
}
