/*
 * A kryptonite sword whose only behavior beyond its equippable weapon base is its attribute set.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

public class KryptoniteSword extends ThematicWeaponEquippable {

    public KryptoniteSword(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder =  ImmutableMultimap.builder();

        // Adds 10 attack damage and subtracts 1 attack speed, both by addition with the item's
        // standard modifier ids; the built map replaces the inherited attributeModifiers value.
        builder.put(
                class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 10, class_1322.class_1323.field_6328));
        builder.put(
                class_5134.field_23723, new class_1322(field_8001, "Tool modifier", -1, class_1322.class_1323.field_6328));


        this.attributeModifiers = builder.build();
    }
}
