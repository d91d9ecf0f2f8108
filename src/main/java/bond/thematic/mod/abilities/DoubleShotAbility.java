/*
 * Adds bonus damage to gun hits and plays an extra sound at the attacker's position.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DoubleShotAbility extends ThematicAbility implements IGunDamageAbility {
    public DoubleShotAbility(String identifier, IAbilityLike.AbilityType type) {
        super(identifier, type);
    }

    @Override
    public float onGunDamage(class_1657 attacker, class_1309 target, float damage) {
        // Adds the flat ability damage plus the hit scaled by the amplifier: a 10 damage hit with
        // damage(attacker) 4 and amplifier 0.5 becomes 10 + 4 + 5 = 19.
        damage += (float) (damage(attacker) + (damage * amplifier(attacker)));
        // play extra sound
        attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(),
                class_3417.field_24062, class_3419.field_15248, 1.0f, 1.5f);
        return damage;
    }
}
