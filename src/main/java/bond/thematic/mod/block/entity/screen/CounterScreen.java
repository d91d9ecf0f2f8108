/*
 * Client screen for CounterScreenHandler, drawn from the "counter" container texture.
 */
package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * Two rows of counter slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class CounterScreen extends InventoryScreen<CounterScreenHandler> {

    public CounterScreen(CounterScreenHandler handler, class_1661 inventory, class_2561 title) {
        // A height of 150 puts the player inventory title at y 56, above the handler's player rows
        // at 67.
        super(handler, inventory, title, "counter", 150);
    }
}
