package bond.thematic.mod.slot;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Shows one suit a shapeshift can become. Nothing can be put in or taken out; ShapeShiftScreen
 * turns a click on it into the morph.
 */
public class ShapeShiftSlot extends class_1735 {

    public ShapeShiftSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // Nothing can be placed here.
        return false;
    }

    @Override
    public boolean method_7674(class_1657 player) {
        // Nothing can be picked up either; the screen handles the click itself.
        return false;
    }
}
