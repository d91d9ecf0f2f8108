package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * One row of trash can slots over the player inventory.
 */
@Environment(EnvType.CLIENT)
public class TrashCanScreen extends InventoryScreen<TrashCanScreenHandler> {

    public TrashCanScreen(TrashCanScreenHandler handler, class_1661 inventory, class_2561 title) {
        // 132 is the panel height, which puts the player inventory title at y 38.
        super(handler, inventory, title, "trash_can", 132);
    }
}
