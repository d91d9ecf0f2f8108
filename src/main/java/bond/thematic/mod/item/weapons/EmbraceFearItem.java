package bond.thematic.mod.item.weapons;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * The fear construct that the "embrace_fear" ability puts on each target's head for its
 * duration. Whoever wears or holds it is never held in place by stuns.
 */
public class EmbraceFearItem extends class_1738 {

    /**
     * No behaviour of its own; it matters only to the stun checks that look for this class.
     */
    public EmbraceFearItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
