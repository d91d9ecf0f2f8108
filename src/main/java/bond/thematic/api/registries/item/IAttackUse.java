package bond.thematic.api.registries.item;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * An item that acts when its holder swings (attacks) with it.
 */
public interface IAttackUse {
    /**
     * @return true when the item took over the swing, which cancels the normal swing.
     */
    boolean attackUse(class_1937 world, class_1657 user, class_1268 hand);
}
