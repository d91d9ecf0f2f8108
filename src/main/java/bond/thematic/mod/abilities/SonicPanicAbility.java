/*
 * A passive ability driven by damage events, triggering when a player who has it takes damage on
 * the server with no cooldown left. A roughly 4% roll then sets the cooldown and applies BLEED,
 * field_5909 and GROUNDED to every other living entity in a box inflated by range. It also gives
 * the player field_5904, records the tick and plays a sound. onDamage returns false on every path.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

public class SonicPanicAbility extends ThematicAbility implements LivingEntityEvents.DamageCallback {
    public SonicPanicAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
        // Each constructed instance registers itself with EventBus. onDamage then receives
        // whichever entity the event reports, so the checks below filter down to holders.
        EventBus.registerDamageListener(this);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        if (entity.method_37908().field_9236) {
            return false;
        }
        if (entity instanceof class_1657 player) {
            // Only applies to players that have this ability
            if (!AbilityUtils.hasAbility(player, this.getId())) {
                return false;
            }
            if (getCooldown(player) > 0) return false;

            // Random chance (about 4%)
            if (Thematic.random.nextInt(99) > 3) return false;

            // The cooldown is set before any effects are applied. source and amount are never
            // read, so any damage event can trigger it.
            setCooldown(player, cooldown(player));

            // The cast relies on the client-side check at the top of this method.
            class_3218 world = (class_3218) player.method_37908();
            List<class_1309> targets = AbilityUtils.aoeTargets(world, player.method_5829().method_1014(range(player)));

            // Debuff everyone nearby except the player
            for (class_1309 target : targets) {
                if (target == player) {
                    continue;
                }
                // All three debuffs share duration(player) and amplifier(player), each truncated
                // to int.
                target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
                target.method_6092(new class_1293(class_1294.field_5909, (int) duration(player), (int) amplifier(player)));
                target.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, (int) duration(player), (int) amplifier(player)));
            }

            player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), (int) amplifier(player)));

            // Record the boom tick
            AbilityUtils.storeInteger(player, this.getId() + "_boom_tick", (int) player.method_37908().method_8510());

            this.playSound(player, "sonic_panic", 0, 1F, 0.5F);
        }
        return false;
    }
}
