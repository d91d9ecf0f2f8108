package bond.thematic.mod.block.entity.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * The microwave's input and output slots, with the cook progress arrow.
 */
@Environment(EnvType.CLIENT)
public class MicrowaveScreen extends InventoryScreen<MicrowaveScreenHandler> {

    public MicrowaveScreen(MicrowaveScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "microwave", 166);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The panel goes first and the arrow over it; a progress of 12 draws 13 pixels because of
        // the + 1.
        super.method_2389(context, delta, mouseX, mouseY);
        // The arrow grows from the left as the item cooks, drawn from the texture's right margin.
        context.method_25302(this.texture, left() + 79, top() + 34, 176, 14, this.field_2797.getCookProgress() + 1, 16);
    }
}
