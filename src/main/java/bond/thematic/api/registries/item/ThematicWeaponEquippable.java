/*
 * Weapon with fixed main-hand modifiers of 12.0 attack damage and -1.4 attack speed, built once
 * per instance in the constructor. Constructing one also appends it to ItemRegistry.equips.
 */
package bond.thematic.api.registries.item;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

public class ThematicWeaponEquippable extends ThematicWeapon{

    //------------------------------------
    //Default weapon constructors
    //------------------------------------

    public ThematicWeaponEquippable(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
        // Each construction appends, so building the same weapon twice lists it twice.
        ItemRegistry.equips.add(this);
        // Replaces the inherited attributeModifiers field after the parent constructor has run.
        this.attributeModifiers = createAttributes();
    }

    private static final double ATTACK_DAMAGE = 12.0;
    private static final double ATTACK_SPEED = -1.4;

    /**
     * Both entries are labelled "Tool modifier" and use the base class ids field_8006 and
     * field_8001, one per attribute.
     */
    private static ImmutableMultimap<class_1320, class_1322> createAttributes() {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }
}
