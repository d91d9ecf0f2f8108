/*
 * Provides an ultimate ability that is active for a limited time. Activation throws the player
 * backwards and plays an animation and a sound. Each time the active-tick hook runs, a green gas
 * ring is spawned and every entity from the area query gets four status effects plus damage.
 * Range, amplifier and damage come from the parent class. This class only fixes the 20-tick
 * interval, the stat weights and the ultimate and stun-immunity flags.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.HashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class LaughingGasAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public LaughingGasAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 stack) {
        applyLingeringAOE(player);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 stack) {
        // Only the horizontal look components are used, negated. For example, with range 8 and a
        // player facing straight along +x, the added velocity is (-4, 0.1, 0).
        double x = -playerEntity.method_5720().field_1352;
        double z = -playerEntity.method_5720().field_1350;

        // Launch player backwards, away from the look direction, with a slight upward push
        playerEntity.method_18799(playerEntity.method_18798().method_1031(x * (float) range(playerEntity) / 2, 0.1F, z * (float) range(playerEntity) / 2));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        AnimationManager.triggerAnimation(playerEntity, "throwing_card_up");
        playSound(playerEntity, "laughing_gas", 0, 1f, 0.95f);
    }
    private void applyLingeringAOE(class_1657 player) {
        // Effects last 40 ticks longer than the 20-tick interval, 60 in total. If the hook runs
        // once per interval, each refresh lands while the previous effects are still running, so
        // targets in the cloud never get a gap.
        int extendedDuration = getTickInterval(player) + 40;

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(4, (float) this.range(player), 64, ThematicParticleTypes.GREEN_GAS));

        // Every target gets the same stack on each pass. Only the stun level follows the amplifier
        // stat, and only the last effect is created with its visible flag set.
        for (class_1309 entity : AbilityUtils.aoeTargets(player, this.range(player))) {
            entity.method_6092(new class_1293(ThematicStatusEffects.STUN, extendedDuration, (int) this.amplifier(player), false, false));
            entity.method_6092(new class_1293(ThematicStatusEffects.field_38092, extendedDuration, 1, false, false));
            entity.method_6092(new class_1293(class_1294.field_5909, extendedDuration, 3, false, false));
            entity.method_6092(new class_1293(ThematicStatusEffects.LAUGHING, extendedDuration, 1, false, true));
            // The damage source is built from the player, so the hit is attributed to the caster.
            entity.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
        }
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return 20;
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        // A new map is built on each call, so callers do not share one instance.
        HashMap<Stat, Integer> map = new HashMap<>();
        map.put(Stats.ATTACK, 20);
        map.put(Stats.DEFENSE, 5);
        map.put(Stats.UTILITY, 10);
        return map;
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
