package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * Jay Garrick's winged helmet carried as a shield: raised with use like the other shields, and
 * drawn with the "garrick_helmet" model.
 */
public class GarrickShieldItem extends ThematicShield {

    /**
     * Behaves exactly as ThematicShield; the separate type lets other code tell it apart.
     */
    public GarrickShieldItem(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }
}
