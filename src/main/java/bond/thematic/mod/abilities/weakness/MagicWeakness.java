/*
 * Adds a side effect to hits and never cancels them. When a player with this ability is hit by a
 * source whose damage type matches the one MagicImmunity also tests, two effects are applied, both
 * lasting the ability's duration.
 */
package bond.thematic.mod.abilities.weakness;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

/**
 * Magic damage also weakens and dazes the wearer for the ability's duration.
 */
public class MagicWeakness extends ThematicAbility {
    public MagicWeakness(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // Non-player targets are skipped entirely.
            if (target instanceof class_1657 player && AbilityUtils.hasAbility(player, getId())
                    && source.method_48793().equals(player.method_48923().method_48831().method_48793())) {
                // Duration and amplifier are truncated to int, so a configured duration of 99.9
                // gives 99 ticks.
                player.method_6092(new class_1293(ThematicStatusEffects.field_5911, (int) duration(player), (int) amplifier(player)));
                // The second effect always has amplifier 1, whatever the ability's amplifier is.
                player.method_6092(new class_1293(ThematicStatusEffects.field_5916, (int) duration(player), 1));
            }
            // Returns false every time, so the hit always goes through and the effects come on top
            // of it.
            return false;
        });
    }
}
