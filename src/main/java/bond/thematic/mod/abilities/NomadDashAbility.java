/*
 * Dash that runs the player into a chosen target, with work done only when the world's field_9236
 * flag is false. onActivate clears the "hit" flag and applies ThematicStatusEffects.field_5904.
 * Each onActiveTick then steers the player straight at getTarget until contact within 1.25, which
 * spins, damages and confuses the target, records "hit" and schedules onDeactivate 15 ticks later.
 * Losing the target, its method_29504 check, or a distance over 1.5 times range ends the dash
 * early. onDeactivate zeroes velocity, starts the cooldown and removes the effect. Pressing and
 * blocking both depend on a target existing.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ISpinTarget;
import bond.thematic.api.ability.IStatusEffectAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class NomadDashAbility extends ForceRunAbility implements ITemporarilyActiveAbility, IStatusEffectAbility, ISpinTarget {

    public NomadDashAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1297 originalTarget = this.getTarget(player);


        // Once contact has been made, steering and damage are skipped for the remaining ticks, so
        // the hit lands only once before the scheduled stop.
        if (AbilityUtils.getBoolean(player, "hit")) return;

        if (!(originalTarget instanceof class_1309 target)) {
            this.onDeactivate(player, player.method_6118(class_1304.field_6174));
            return;
        }
        // The dash breaks off at 1.5 times range: with a range of 10, a target more than 15 blocks
        // away ends it.
        if (target.method_29504() || player.method_5739(target) > this.range(player) * 1.5) {
            this.onDeactivate(player, player.method_6118(class_1304.field_6174));
            return;
        }

        player.method_5702(class_2183.class_2184.field_9851, target.method_33571());


        // The vector from player to target is normalized and scaled by 1.8, so the approach speed
        // stays constant at any distance.
        class_243 direction = target.method_19538().method_1020(player.method_19538()).method_1029();
        player.method_18799(direction.method_1021(1.8));
        player.method_5728(true);
        // The 1.25 contact distance sits well below one tick of travel at 1.8. Because of that,
        // contact is checked after the velocity has been set, and the player can come close to the
        // target on the same tick.
        if (player.method_5739(target) < 1.25) {
            // On contact: spin the target and stop the run
            spin(target, 99.99f, 30);
            target.method_5643(player.method_48923().method_48802(player), (float)damage(player));
            target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 90));
            AbilityUtils.storeBoolean(player, "hit", true);
            // stop the run after 15 ticks
            scheduleTask("stopRunning", 15, (server) -> this.onDeactivate(player, player.method_6118(class_1304.field_6174)));

        }
    }

    @Override
    public @NotNull List<class_1293> getStatusEffectsForSelf(@NotNull class_1657 player) {
        // Speed-boost effect with amplifier 2 for 20 ticks, returned only while shouldTick holds
        // for the current armor stack; otherwise the list is empty.
        if (this.shouldTick(player, ThematicHelper.getArmorStack(player))) {
            return List.of(new class_1293(class_1294.field_5904, 20, 2, false, false, true));
        }
        return List.of();
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        AbilityUtils.storeBoolean(player, "hit", false);
        player.method_6092(new class_1293(ThematicStatusEffects.field_5904, (int) this.duration(player), 20, false, false, false));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Velocity is zeroed and field_6037 and field_6007 are set to true, so the dash's momentum
        // does not carry on after it ends.
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        player.field_6007 = true;
        // Marks the ability inactive and starts the cooldown, using cooldown(player) cast to int.
        AbilityUtils.setActive(player, this.getId(), (int)cooldown(player), false);
        AbilityUtils.storeBoolean(player, "hit", false);
        if (player.method_6059(ThematicStatusEffects.field_5904)) {
            player.method_6016(ThematicStatusEffects.field_5904);
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1297 target = getTarget(player);
        if ( target == null) return false;

        // Pressing needs a target, a finished cooldown and no block.
        return (getCooldown(player) <= 0) && !isBlocked(player);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // No target means blocked, so the dash cannot start without one; the other blocking rules
        // come from ForceRunAbility.
        if (this.getTarget(livingEntity) == null) return true;

        return super.isBlocked(livingEntity);
    }
}
