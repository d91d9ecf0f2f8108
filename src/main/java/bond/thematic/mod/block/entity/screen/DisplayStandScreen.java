/*
 * Client screen for DisplayStandScreenHandler, drawn from the "display_stand" container texture.
 */
package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * The display stand's one slot over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class DisplayStandScreen extends InventoryScreen<DisplayStandScreenHandler> {

    public DisplayStandScreen(DisplayStandScreenHandler handler, class_1661 inventory, class_2561 title) {
        // A height of 166 puts the player inventory title at y 72, above the handler's player rows
        // at 84.
        super(handler, inventory, title, "display_stand", 166);
    }
}
