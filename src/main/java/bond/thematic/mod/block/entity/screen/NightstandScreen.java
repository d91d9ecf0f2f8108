package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * One row of nightstand slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class NightstandScreen extends InventoryScreen<NightstandScreenHandler> {

    public NightstandScreen(NightstandScreenHandler handler, class_1661 inventory, class_2561 title) {
        // 132 is the panel height, which puts the player inventory title at y 38.
        super(handler, inventory, title, "nightstand", 132);
    }
}
