package bond.thematic.mod.screen;

import bond.thematic.mod.block.entity.screen.InventoryScreen;
import bond.thematic.mod.screen.handler.AlloySmelterScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * The alloy smelter's two inputs, fuel and output, with the furnace's flame and arrow.
 */
@Environment(EnvType.CLIENT)
public class AlloySmelterScreen extends InventoryScreen<AlloySmelterScreenHandler> {

    public AlloySmelterScreen(AlloySmelterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "alloy_smelter", 166);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        super.method_2389(context, delta, mouseX, mouseY);
        int x = left();
        int y = top();
        // The flame above the fuel shrinks from the top as the fuel burns down.
        if (this.field_2797.isBurning()) {
            int fuel = this.field_2797.getFuelProgress();
            // The flame is drawn bottom-up. At fuel 12 all 13 rows are drawn from y 36. At fuel 0
            // only the bottom row is drawn, at y 48 from v 12.
            context.method_25302(this.texture, x + 56, y + 36 + 12 - fuel, 176, 12 - fuel, 14, fuel + 1);
        }
        // The arrow widens to the right and is always one pixel wider than the cook progress. It
        // is read from v 14, below the flame.
        context.method_25302(this.texture, x + 79, y + 34, 176, 14, this.field_2797.getCookProgress() + 1, 16);
    }
}
