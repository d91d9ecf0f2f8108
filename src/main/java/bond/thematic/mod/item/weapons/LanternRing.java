package bond.thematic.mod.item.weapons;

import net.minecraft.class_1792;

/**
 * A lantern corps power ring. Carrying one (in the inventory or either hand) is what lets a
 * corps member use the ring's constructs and powers; which corps a ring belongs to is given by
 * its id.
 */
public class LanternRing extends class_1792 {

    public LanternRing(class_1792.class_1793 settings) {
        // Stack size is forced to one, so each ring is carried and checked as a single item.
        super(settings.method_7889(1));
    }
}
