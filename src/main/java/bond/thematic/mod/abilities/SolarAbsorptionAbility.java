/*
 * Defines a press-type, temporarily active ability that, on activation, gives the player effect
 * field_5898 for duration(player) at amplifier(player), with all three boolean flags false. onTick
 * gates the shared interface tick: it does nothing when method_8608 is true, and while the ability
 * is inactive it also needs method_8530 and a light level of at least 8 at the player's position.
 * It also reports flat boosts of 15 to three stats and immunity to stuns and ultimates.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.HashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class SolarAbsorptionAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public SolarAbsorptionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }
    
    @Override
    public void serverEvents() {
        // This only delegates to the parent and adds no server events of its own.
        super.serverEvents();
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 itemStack) {
        playerEntity.method_6092(new class_1293(
                ThematicStatusEffects.field_5898,
                (int) duration(playerEntity),
                (int) amplifier(playerEntity),
                false, false, false
        ));
    }
    
    public int getTickInterval(class_1657 playerEntity, class_1799 itemStack) {
        // Returns 5 while the ability is active and 20 otherwise.
        return AbilityUtils.isActive(playerEntity, getId()) ? 5 : 20;
    }
    
    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 itemStack, boolean tickCooldown) {
        // Returning early here means that, when method_8608 is true, neither the gating nor the
        // interface tick runs.
        if (playerEntity.method_37908().method_8608()) return;
        // While inactive, only tick during the day and with a light level of at least 8.
        if (!AbilityUtils.isActive(playerEntity, getId())) {
            if (!playerEntity.method_37908().method_8530()) {
                return;
            }
            if (playerEntity.method_37908().method_22339(playerEntity.method_24515()) < 8) {
                return;
            }
        }
        // This is reached when the ability is active, or when it is inactive and both checks
        // passed, so an active ability keeps ticking in low light.
        ITemporarilyActiveAbility.super.onTick(playerEntity, itemStack, tickCooldown);
    }
    
    /**
     * Stat boosts granted by this ability.
     */
    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        // A new map is built on each call, so a caller that changes the result does not affect
        // later calls.
        var stats = new HashMap<Stat, Integer>();

        stats.put(Stats.ATTACK, 15);
        stats.put(Stats.DEFENSE, 15);
        stats.put(Stats.UTILITY, 15);

        return stats;
    }
    
    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Returns true for any entity passed in.
        return true;
    }
    
    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
