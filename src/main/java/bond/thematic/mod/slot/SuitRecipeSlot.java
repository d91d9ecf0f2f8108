package bond.thematic.mod.slot;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * One of the ten suit bench input slots. It takes only the item that the selected recipe asks for
 * in this position, and every change re-checks the recipe output.
 */
public class SuitRecipeSlot extends class_1735 {

    private final SuitBenchScreenHandler handler;

    public SuitRecipeSlot(SuitBenchScreenHandler handler, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.handler = handler;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // The slot's inventory index tells the component which recipe position is being filled.
        return EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(handler.getPlayer()).canInsertItem(handler, this.method_34266(), stack);
    }

    @Override
    public void method_7668() {
        super.method_7668();
        // Any change, removals included, re-runs the output check; that check is done on the
        // server only.
        handler.method_7609(handler.getInventory());
    }
}
