/*
 * Grants a timed LIFE_STEAL status effect that depends on holding a ThematicBowItem in the main
 * hand. onActivate applies the effect for duration(player) ticks and onDeactivate removes it.
 * isBlocked and shouldTick both check the main-hand item, so without the bow a new press is
 * refused and an active run stops ticking.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import java.util.HashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class SurvivalistAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public SurvivalistAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored, and the ability is always built as PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Runs only on the logical server, off cooldown, with a ThematicBowItem in the main hand,
        // and when not blocked.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && player.method_6047().method_7909() instanceof ThematicBowItem && !this.isBlocked(player);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // Amplifier 2 is the effect's third level. The duration is cast to int ticks, so a
        // fractional duration is truncated.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.LIFE_STEAL, (int) this.duration(playerEntity), 2));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // While the ability is active and the bow is gone, ticking is refused outright. In every
        // other case the interface's default decides.
        if (AbilityUtils.isActive(player, this.getId()) && !(player.method_6047().method_7909() instanceof ThematicBowItem)){
            return false;
        }
        return ITemporarilyActiveAbility.super.shouldTick(player, armorStack);
    }

    @Override
    public void onDeactivate(class_1657 playerEntity, class_1799 armorStack) {
        playerEntity.method_6016(ThematicStatusEffects.LIFE_STEAL);
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        HashMap<Stat, Integer> stats = new HashMap<>();
        // The weights are written as a level times 5, which gives attack 5, defense 15 and utility
        // 20.
        stats.put(Stats.ATTACK, 1 * 5);
        stats.put(Stats.DEFENSE, 3 * 5);
        stats.put(Stats.UTILITY, 4 * 5);
        return stats;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // If the main hand holds no ThematicBowItem, the ability is blocked before the inherited
        // block rules are checked.
        if (!(livingEntity.method_6047().method_7909() instanceof ThematicBowItem)){
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
