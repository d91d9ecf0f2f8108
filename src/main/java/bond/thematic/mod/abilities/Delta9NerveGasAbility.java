package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Delta 9 Nerve Agent Ability
 * <p>
 * While active, repeatedly sprays a gas cloud around the user.
 * Enemies within the zone receive several status effects and take damage.
 */
public class Delta9NerveGasAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * Create a new Delta9NerveGasAbility instance
     *
     * @param abilityId The unique identifier for this ability
     * @param type The type of this ability
     */
    public Delta9NerveGasAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().method_8608()) {
            return;
        }

        applyNerveGasAOE(player);
    }

    private void applyNerveGasAOE(class_1657 player) {
        // Effects outlast the interval so they persist between sprays
        int lingerDuration = getTickInterval(player) + 20;

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(),
                new CircleParticle(4f, (float) range(player), 3, ThematicParticleTypes.field_11251));

        // The caster is skipped, but teammates in range are still affected.
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            if (target.equals(player)) continue;

            // Effects are applied without ambient flag and without particles, since the circle
            // spray already shows the area.
            target.method_6092(new class_1293(ThematicStatusEffects.field_38092, lingerDuration, 1, false, false));
            target.method_6092(new class_1293(class_1294.field_5909, lingerDuration, 2, false, false));
            target.method_6092(new class_1293(class_1294.field_5911, lingerDuration, 1, false, false));
            target.method_6092(new class_1293(class_1294.field_5901, lingerDuration, 1, false, false));
            // Damage is dealt on every spray, about every 15 ticks while active.
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return 15;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }
}
