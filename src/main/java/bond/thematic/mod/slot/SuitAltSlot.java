package bond.thematic.mod.slot;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Holds the main suit whose alternates the bench should offer. Only suits go in, and each change
 * updates the selected alt and the output.
 */
public class SuitAltSlot extends class_1735 {

    private final SuitBenchScreenHandler handler;

    public SuitAltSlot(SuitBenchScreenHandler handler, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.handler = handler;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // Any ThematicArmor is accepted; whether it is a main suit is not checked here.
        return stack.method_7909() instanceof ThematicArmor;
    }

    @Override
    public int method_7675() {
        // One suit at a time.
        return 1;
    }

    @Override
    public void method_7668() {
        // The slot's own update runs first, so the component reads the new stack and index.
        super.method_7668();
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(handler.getPlayer())
                .handleAltSlotChanged(handler, handler.getPlayer(), this.method_7677(), this.method_34266());
    }
}
