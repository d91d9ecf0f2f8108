/*
 * On the server, gives every living entity that AbilityUtils finds within range the same three
 * status effects, then starts the cooldown.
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

import org.jetbrains.annotations.NotNull;

/**
 * Curses everything in range for the duration: weakened, slowed and tired.
 */
public class CurseOfTheGodsAbility extends ThematicAbility implements IPressableAbility {
    public CurseOfTheGodsAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // Read once before the loop, so every target and every effect gets the same truncated
        // values. For example, 200.9 and 1.5 give 200 ticks at amplifier 1.
        int duration = (int) duration(player);
        int amplifier = (int) amplifier(player);
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // The three effects are applied one after another, each as its own instance with
            // identical duration and amplifier.
            target.method_6092(new class_1293(ThematicStatusEffects.field_5911, duration, amplifier));
            target.method_6092(new class_1293(ThematicStatusEffects.field_5909, duration, amplifier));
            target.method_6092(new class_1293(ThematicStatusEffects.field_5901, duration, amplifier));
        }
        // Set even when the range held no targets.
        setCooldown(player, cooldown(player));
    }
}
