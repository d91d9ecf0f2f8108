package bond.thematic.mod.slot;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The suit bench output. It shows the suit once the inputs match the selected recipe; taking it
 * uses up the inputs and the alt suit.
 */
public class SuitRecipeOutputSlot extends class_1735 {

    private final SuitBenchScreenHandler handler;

    public SuitRecipeOutputSlot(SuitBenchScreenHandler handler, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.handler = handler;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // The output is filled only by the component, never by the player.
        return false;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        // The component uses up the inputs before the take goes through. The output check then
        // runs again, and may show another suit if enough inputs remain.
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(player).handleOutputSlotTake(handler, player, stack);
        super.method_7667(player, stack);
        handler.method_7609(handler.getInventory());
    }
}
