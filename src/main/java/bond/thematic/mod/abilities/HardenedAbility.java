/*
 * Provides a timed hardening ability that grants stun and ultimate immunity. On activation it
 * applies two status effects for its duration and amplifier, and while active it plays a sound at
 * intervals. It also cancels gun damage dealt to anyone who has it active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class HardenedAbility extends ThematicAbility implements ITemporarilyActiveAbility, IGunDamageAbility {

    public HardenedAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity){
        return true;
    }

    @Override
    public boolean ultimateImmunity(){
        return true;
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onActivate(player, armorStack);
        player.method_6092(new class_1293(ThematicStatusEffects.field_5907, (int) duration(player), (int) amplifier(player)));
        player.method_6092(new class_1293(ThematicStatusEffects.field_5911, (int) duration(player), (int) amplifier(player)));
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // The long counter is compared as a double, so the sound plays at every multiple of 30 (0,
        // 30, 60); the pitch 0.3 * r * 0.5 falls in [0, 0.15).
        if (getCooldown(player) % 30.0 == 0){
            player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14959,
                    class_3419.field_15248,
                    0.5F,
                    0.3F * Thematic.random.nextFloat() * 0.5F
            );
        }



    }

    @Override
    public float onGunDamage(class_1657 player, class_1309 target, float amount) {
        // The check is on the target, so damage is cancelled for whoever is shot while this
        // ability is active, whatever the shooter's state.
        if (AbilityUtils.isActive(target, getId())) {
            return 0;
        }
        return amount;
    }
}
