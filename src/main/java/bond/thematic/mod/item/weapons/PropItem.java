package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicModeledItem;

import net.minecraft.class_1792;

/**
 * A prop carried for show (the comms device, ...): no use of its own, drawn with the model
 * thematic:<itemID>.
 */
public class PropItem extends ThematicModeledItem {

    /**
     * The argument order is the reverse of the superclass's: settings first, then the model id.
     */
    public PropItem(class_1792.class_1793 settings, String itemID) {
        super(itemID, settings);
    }
}
