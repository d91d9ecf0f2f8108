/*
 * Provides a press-activated area ability that is active for a limited time and does its work only
 * on the server. Activation plays a sound and an animation, stores the world time, and spawns a
 * dome, an outline ring and a ground-slam ring of dust. It then hits every other entity in range
 * with two 75-tick effects and damage. While active, the tick hook pulses every 20 ticks of the
 * player's age: it reapplies one effect for 100 ticks, deals damage again and spawns a smaller
 * burst dome.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class LetTheDevilOutAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public LetTheDevilOutAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Client calls return here, which is what makes the server-world cast below valid.
        if (player.method_37908().field_9236) return;

        this.playSound(player, "devil_out");
        AbilityUtils.triggerAnimation(player, "devil_out");

        class_3218 world = (class_3218) player.method_37908();
        class_243 pos = player.method_19538();
        float range = (float) this.range(player);

        // Stores the activation tick as an integer under a per-player key.
        AbilityUtils.storeInteger(player, "devil_out_boom_tick", (int) world.method_8510());

        // Dust colours are RGB floats in the 0..1 range followed by a size. The base dust is drawn
        // larger than the accent dust.
        class_2390 baseDust = new class_2390(new Vector3f(0.7f, 0.05f, 0.35f), 1.5f);
        class_2390 accentDust = new class_2390(new Vector3f(0.6f, 0.1f, 0.4f), 1.0f);

        // The second size is 60% of the first; for example, with range 10 the dome gets 10 and 6.
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, pos,
                new DomeParticleData(baseDust, range, range * 0.6f, 120, DomeParticleData.DomeEffectType.FULL_DOME));

        // The outline ring's second size is 1.5 times the range, 15 for range 10. Both rings start
        // 0.1 above the player's position.
        ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, pos.method_1031(0, 0.1, 0),
                new CircleParticle(0.5f, range * 1.5f, 100, baseDust));

        ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(world, pos.method_1031(0, 0.1, 0),
                new CircleParticle(range, 0.25f, 80, accentDust));

        for (class_1309 entity : AbilityUtils.aoeTargets(player, range)) {
            // The caster is skipped explicitly in case the area query returns it.
            if (entity == player) continue;

            entity.method_6092(new class_1293(class_1294.field_38092, 75, 0));
            entity.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 75, 0));
            entity.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
        }
    }

    @Override
    public void onActiveTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        if (player.method_37908().field_9236) return;

        int interval = this.getTickInterval(player);
        // The player's tick age is used instead of a counter. With interval 20, pulses fire at
        // ages 20, 40, 60 and so on, so the first one can come up to 19 ticks after activation.
        if (player.field_6012 % interval != 0) return;

        double aoeRange = this.range(player);
        List<class_1309> targets = AbilityUtils.aoeTargets(player, aoeRange);

        for (class_1309 targetEntity : targets) {
            if (targetEntity == player) continue;

            // The pulse effect lasts 100 ticks, longer than the 20-tick gap, so it stays on
            // targets between pulses.
            targetEntity.method_6092(new class_1293(class_1294.field_38092, 100, 0));
            targetEntity.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
        }

        if (player.method_37908() instanceof class_3218 world) {
            class_243 pos = player.method_19538();
            class_2390 dust = new class_2390(new Vector3f(0.6f, 0.05f, 0.3f), 1.2f);

            // The burst dome uses 80% and 40% of the range and a count of 40, against 120 for the
            // activation dome.
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, pos,
                    new DomeParticleData(dust, (float) aoeRange * 0.8f, (float) aoeRange * 0.4f, 40, DomeParticleData.DomeEffectType.BURST_ONLY));
        }
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return 20;
    }
}
