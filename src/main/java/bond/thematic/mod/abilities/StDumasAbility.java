/*
 * Grants a timed ultimate state. onActivate applies five status effects for duration(player)
 * ticks. While the state lasts, onActiveTick spawns a tornado particle system and, in a server
 * world only, damages every area target around the player. onDeactivate removes the same five
 * effects. The class keeps no state of its own, so all numbers come from duration, amplifier,
 * range and damage, evaluated for the given player at call time.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.HashMap;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

public class StDumasAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public StDumasAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);

        AbilityAssets assets = new AbilityAssets();
        setAssets(assets);
    }

    @Override
    public void localEvents() {
        OverlayAbility.renderEvents(this.getId());
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        // A new map is built on every call, so a caller can change it without affecting later
        // results; its only entry raises DEFENSE by 85.
        HashMap<Stat, Integer> stats = new HashMap<>();
        stats.put(Stats.DEFENSE, 85);

        return stats;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // This runs before the server-world check, so particles are requested on whichever side
        // onActiveTick is called.
        ThematicParticleSystems.ROARING_SKIES_TORNADO.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(0.0f, 0.0f, 0, ThematicParticleTypes.field_11240));

        playerEntity.method_33572(false);

        // If on server, apply effects
        if (playerEntity.method_37908() instanceof class_3218) {
            applyServerEffects(playerEntity);
        }
    }

    /**
     * Apply server-side effects for the storm ability
     */
    private void applyServerEffects(class_1657 player) {
        // Damage nearby entities
        List<class_1309> targets = AbilityUtils.aoeTargets(player, range(player));

        // getTickInterval returns 1, so this loop runs on every active tick. An entity that stays
        // within range(player) is damaged once per tick for damage(player) each time, and the
        // target list is rebuilt on each call.
        for (class_1309 target : targets) {
            // Apply damage
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));

            target.method_20803(60);
        }
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return 1;
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // The duration is cast to int, dropping any fraction (99.7 becomes 99 ticks). All five
        // effects share that length, and only LIFE_STEAL takes an amplifier.
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5898, (int) duration(playerEntity)), playerEntity);
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.LIFE_STEAL, (int) duration(playerEntity), (int) amplifier(playerEntity)), playerEntity);
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_38092, (int) duration(playerEntity)), playerEntity);
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5911, (int) duration(playerEntity)), playerEntity);
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5920, (int) duration(playerEntity)), playerEntity);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Clean up any remaining effects
        if (player.method_6059(ThematicStatusEffects.field_5898)) player.method_6016(ThematicStatusEffects.field_5898);
        // Each of the five effects added in onActivate is checked before it is removed; an effect
        // added there but not listed here would outlive the ability.
        if (player.method_6059(ThematicStatusEffects.LIFE_STEAL)) player.method_6016(ThematicStatusEffects.LIFE_STEAL);
        if (player.method_6059(ThematicStatusEffects.field_38092)) player.method_6016(ThematicStatusEffects.field_38092);
        if (player.method_6059(ThematicStatusEffects.field_5911)) player.method_6016(ThematicStatusEffects.field_5911);
        if (player.method_6059(ThematicStatusEffects.field_5920)) player.method_6016(ThematicStatusEffects.field_5920);
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
