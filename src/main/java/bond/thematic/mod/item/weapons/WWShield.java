package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicShield;

import net.minecraft.class_1792;

/**
 * The shield that comes with a Wonder Woman weapon (WWSword, WWBnAxe): the weapon puts it in the
 * empty offhand, with the weapon's NBT, and takes it away again once the weapon is put down.
 */
public class WWShield extends ThematicShield {

    /**
     * Receives the id of the weapon the shield comes with and hands it unchanged to
     * ThematicShield.
     */
    public WWShield(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }
}
