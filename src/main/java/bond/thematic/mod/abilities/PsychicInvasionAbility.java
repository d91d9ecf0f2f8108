/*
 * Activation-time area effect. On a class_3218 world it spawns 20 particles around the player,
 * spread by range() horizontally and 0.5 vertically. It then gives every target from aoeTargets
 * within range() two status effects lasting duration() ticks, cast to int. INVADED always uses
 * amplifier 6, while field_38092 takes amplifier() cast to int.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class PsychicInvasionAbility extends ThematicAbility implements ITemporarilyActiveAbility {


    public PsychicInvasionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // The particle call is skipped when the world is not a class_3218, but the effects below
        // are applied either way.
        if (playerEntity.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11214, playerEntity.method_23317(), playerEntity.method_23318() + 1, playerEntity.method_23321(), 20, range(playerEntity), .5, range(playerEntity), .1);
        }

        List<class_1309> entityList = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));

        for (class_1309 target : entityList) {
            int amplifier = 6;
            target.method_6092(new class_1293(ThematicStatusEffects.INVADED, (int) duration(playerEntity), amplifier));
            target.method_6092(new class_1293(ThematicStatusEffects.field_38092, (int) duration(playerEntity), (int) amplifier(playerEntity)));
        }
    }
}
