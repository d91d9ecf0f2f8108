/*
 * Gives the same self effects as the locked-target taunt, but each active tick turns every entity
 * in range toward the player instead of one chosen target. There is no canPress override, so the
 * press rules come from ThematicAbility.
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
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

public class TauntNoTargetAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public TauntNoTargetAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // Applies field_5907 at amplifier 4 and field_5910 at amplifier 3 for duration(player)
        // ticks.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, (int) this.duration(playerEntity), 4));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5910, (int) this.duration(playerEntity), 3));
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // The list is rebuilt every active tick, so entities that enter range during the ability
        // are taunted too.
        List<class_1309> entityList = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity));

        for (class_1309 target : entityList){
            // The player is skipped in case aoeTargets includes them.
            if (target == null || target == playerEntity){
                continue;
            }

            if (target instanceof class_1314 pathAwareEntity){
                pathAwareEntity.method_5951(playerEntity, 180f, 180f);
            }

            target.method_5702(class_2183.class_2184.field_9851, playerEntity.method_19538());
        }

    }
}
