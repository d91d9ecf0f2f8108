/*
 * On press, on the server, picks a target through selectTarget, passing range(player) for its
 * first three arguments. A target that is found takes damage, a stun of duration ticks and a knock
 * away, and the cooldown starts. With no target, nothing happens and no cooldown is set.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * A spring-loaded boxing glove punches the closest target in range: the ability's damage, a
 * stun and a hard knock away from the player.
 */
public class BoxingGloveAbility extends ThematicAbility implements IPressableAbility {
    public BoxingGloveAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        if (target == null) return;

        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, (int) duration(player), 0));
        // Takes the direction from player to target, normalized, then scales it by 2 and adds 0.4
        // upward. For example, a target due east flies off at (2, 0.4, 0).
        class_243 away = target.method_19538().method_1020(player.method_19538()).method_1029();
        target.method_18799(away.method_1021(2.0).method_1031(0.0, 0.4, 0.0));
        target.field_6037 = true;
        setCooldown(player, cooldown(player));
    }
}
