package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ThematicModeledItem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

/**
 * Binoculars used like a spyglass: while held in use the view zooms in and the Batnoculars
 * overlay replaces the spyglass one.
 */
public class Batnoculars extends ThematicModeledItem {
    // A minute of looking, as long as a spyglass.
    private static final int MAX_USE_TICKS = 1200;

    /**
     * The "batnoculars" string names the model, so the model and texture files must use that name.
     */
    public Batnoculars(class_1792.class_1793 settings) {
        super("batnoculars", settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_27079;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return MAX_USE_TICKS;
    }

    /**
     * Use starts on every press with no cooldown, so looking lasts until release or until
     * MAX_USE_TICKS runs out.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }
}
