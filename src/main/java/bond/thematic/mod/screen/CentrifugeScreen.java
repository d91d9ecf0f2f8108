package bond.thematic.mod.screen;

import bond.thematic.mod.block.entity.screen.InventoryScreen;
import bond.thematic.mod.screen.handler.CentrifugeScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * The centrifuge's three inputs over its output, with a progress arrow running down between them.
 * The panel is taller than a furnace's, since the player inventory starts at y 103.
 */
@Environment(EnvType.CLIENT)
public class CentrifugeScreen extends InventoryScreen<CentrifugeScreenHandler> {

    public CentrifugeScreen(CentrifugeScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "centrifuge", 185);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        super.method_2389(context, delta, mouseX, mouseY);
        // The arrow grows down from its top and is one pixel taller than the progress, so at
        // progress 0 a single row shows.
        context.method_25302(this.texture, left() + 80, top() + 45, 176, 0, 16, this.field_2797.getProgress() + 1);
    }
}
