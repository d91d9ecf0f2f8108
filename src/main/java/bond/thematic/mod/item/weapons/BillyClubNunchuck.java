/*
 * Defines the nunchuck mode: the shared BillyClubWeapon base with +14 damage and -1.2 speed and no
 * use behaviour of its own, so use goes straight to the parent.
 */
package bond.thematic.mod.item.weapons;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

public class BillyClubNunchuck extends BillyClubWeapon {
    private static final double ATTACK_DAMAGE = 14.0;
    private static final double ATTACK_SPEED = -1.2;

    public BillyClubNunchuck(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings, createAttributes());
    }

    /**
     * Static so it can run inside the super(...) call; the values match BillyClubStaff.
     */
    private static ImmutableMultimap<class_1320, class_1322> createAttributes() {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }
}
