package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

/**
 * A blitz of sword strikes for the duration: every few ticks the wearer turns on a random target
 * in range and strikes it with the held weapon.
 */
public class SwordBlitzAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public SwordBlitzAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // One strike every 4 ticks, five a second.
        if (player.field_6012 % 4 != 0) return;

        List<class_1309> targets = AbilityUtils.aoeTargets(player, range(player));
        if (targets.isEmpty()) return;

        // The pick is uniformly random, so the same target can be struck several times in a row.
        class_1309 target = targets.get(random().nextInt(targets.size()));
        // Turns to face the target before swinging, so the attack lands in the direction faced.
        player.method_5702(class_2183.class_2184.field_9851, target.method_19538());
        player.method_23667(player.method_6058(), true);
        player.method_7324(target);
    }
}
