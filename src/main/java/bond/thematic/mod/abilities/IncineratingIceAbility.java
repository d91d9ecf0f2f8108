package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.client.IncineratingIceRenderLayer;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Incinerating Ice — a timed ultimate ability.
 *
 * <p>The ability walks the player through three sequential timed phases:</p>
 * <ol>
 *   <li><b>Freeze phase (0–20 t)</b>: freeze particles are shot out and
 *       entities within 10 blocks inside a narrow forward cone are frozen.</li>
 *   <li><b>Rise phase (20–30 t)</b>: the player ascends.</li>
 *   <li><b>Heat-vision phase (30–80 t)</b>: a damage cone fires in the
 *       player's look direction, igniting targets.</li>
 * </ol>
 */
public class IncineratingIceAbility extends ThematicAbility implements IPressableAbility, ITemporarilyActiveAbility {

    /** Duration of the freeze (wind-up) phase in ticks. */
    public static final int PHASE_FREEZE_DURATION = 20;
    /** Duration of the rise phase in ticks. */
    public static final int PHASE_RISE_DURATION = 10;
    /** Duration of the heat-vision (damage-cone) phase in ticks. */
    public static final int PHASE_HEAT_VISION_DURATION = 50;
    /** Total ability duration; equals sum of all phases. */
    public static final int TOTAL_DURATION = 80;

    /**
     * Each phase starts where the previous ends: rise begins at elapsed 20 and heat vision at
     * elapsed 30; TOTAL_DURATION must stay equal to 20 + 10 + 50 = 80 or the last phase is cut
     * short or stretched.
     */
    public IncineratingIceAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    // ── IPressableAbility ─────────────────────────────────────────────────────

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // A press during cooldown does nothing, so the active timer and cooldown are never
        // restarted mid-ability.
        if (getCooldown(player) > 0) return;

        // The cooldown slot holds the 80-tick active timer; the cooldown itself starts when the
        // ability ends.
        AbilityUtils.setActive(player, getId(), TOTAL_DURATION, true);
        AbilityUtils.triggerAnimation(player, "roar");
    }

    // ── ITemporarilyActiveAbility ────────────────────────────────────────────

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // No additional activation logic; all work is in onActiveTick.
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Phase selection depends on this value counting down from TOTAL_DURATION; at remaining
        // 65, elapsed is 15 and the freeze phase runs.
        double remaining = AbilityUtils.getCooldown(player, getId());
        // `remaining` counts down from TOTAL_DURATION, so actual = TOTAL - remaining
        double elapsed = TOTAL_DURATION - remaining;

        // The phase checks are ordered by increasing start time; reordering them would let a later
        // phase catch earlier ticks.
        if (elapsed < PHASE_FREEZE_DURATION) {
            // ── Phase 1: Freeze AoE ──────────────────────────────────────────
            tickFreezePhase(player);
        } else if (elapsed < PHASE_FREEZE_DURATION + PHASE_RISE_DURATION) {
            // ── Phase 2: Rise ────────────────────────────────────────────────
            tickRisePhase(player);
        } else {
            // ── Phase 3: Heat Vision ─────────────────────────────────────────
            tickHeatVisionPhase(player, elapsed - PHASE_FREEZE_DURATION - PHASE_RISE_DURATION);
        }
    }

    /**
     * Phase 1 — Freeze AoE.
     *
     * <p>Shoots two freeze particle bursts and applies the FROZEN status effect
     * plus splash damage to all entities within 10 blocks in the player's
     * narrow forward cone.</p>
     */
    private void tickFreezePhase(class_1657 player) {
        AbilityUtils.shootParticle(player, ThematicParticleTypes.FREEZE_PARTICLE,
                0.8F, 0F, 90, 2f, AbilityEffects.FROZEN_EFFECT);
        AbilityUtils.shootParticle(player, ThematicParticleTypes.FREEZE_PARTICLE,
                5f, 0F, 40, 2f, AbilityEffects.FROZEN_EFFECT);

        // Apply FROZEN to forward-cone targets
        var targets = AbilityUtils.aoeTargets(player, 10.0);
        // The look vector is unit length and toTarget is normalized, so their dot product is the
        // cosine of the angle between them.
        var lookVec = player.method_5828(1f);
        for (var target : targets) {
            var toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();
            // Dot product threshold 0.8 (≈ 37° half-angle cone)
            if (toTarget.method_1026(lookVec) > 0.8) {
                // Freeze lasts 4 * 20 = 80 ticks, four seconds, and is reapplied on every
                // freeze-phase tick while the target stays in the cone.
                target.method_6092(new class_1293(
                        ThematicStatusEffects.FROZEN, 4 * 20, 0, false, false, true));
                // Damage is divided by 20 because it lands every tick for 20 ticks, so one full
                // phase deals about one full damage(player).
                target.method_5643(player.method_48923().method_48802(player),
                        (float) damage(player) / 20f);
            }
        }
    }

    /**
     * Phase 2 — Rise.
     *
     * <p>Applies a small upward velocity impulse each tick.</p>
     */
    private void tickRisePhase(class_1657 player) {
        player.method_5762(0, 0.2, 0);
        // Marks velocity as changed so the impulse reaches the client instead of being overwritten
        // by its own motion.
        player.field_6037 = true;
    }

    /**
     * Phase 3 — Heat Vision cone.
     *
     * <p>Locks the player in place (zero velocity), sets the pitch to 45°,
     * then fires a damage sweep in the player's look direction every tick.
     * Targets inside the cone receive damage plus 2 s fire.</p>
     */
    private void tickHeatVisionPhase(class_1657 player, double elapsedHeatVision) {
        // Lock movement
        player.method_18800(0, 0, 0);
        // Zero velocity is reapplied every tick, holding the player in the air for all 50 ticks of
        // heat vision.
        player.field_6037 = true;

        float targetPitch = 45f;
        player.method_36457(targetPitch);

        // Damage and server particles run only on the logical server; the client side just keeps
        // the position and pitch in step.
        if (!(player.method_37908().field_9236)) {
            var serverWorld = (class_3218) player.method_37908();
            double range = 30.0;
            var start = player.method_33571();
            var direction = player.method_5828(1f);

            var targets = AbilityUtils.aoeTargets(player, range);
            for (var target : targets) {
                var toTarget = target.method_19538().method_1020(start);
                double dist = toTarget.method_1033();
                // aoeTargets may return entities slightly past the range, and dist / range must
                // stay within 0..1 for the interpolation below.
                if (dist > range) continue;
                toTarget = toTarget.method_1029();

                // Compute cone threshold (widens from 0.99→0.85 with distance)
                double dot = toTarget.method_1026(direction);
                // Interpolates from 0.99 at the player to 0.85 at 30 blocks; at 15 blocks the
                // threshold is 0.92, so the cone gets wider farther out.
                double threshold = class_3532.method_16436(dist / range, 0.99, 0.85);
                if (dot > threshold) {
                    target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
                    // Sets fire for 2 * 20 = 40 ticks, two seconds, refreshed on each hit tick.
                    target.method_20803(2 * 20);
                    serverWorld.method_14199(class_2398.field_11240,
                            target.method_23317(), target.method_23318() + 1, target.method_23321(),
                            5, 0.2, 0.2, 0.2, 0.05);
                }
            }
        }
    }

    // ── Render-layer binding ─────────────────────────────────────────────────

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new IncineratingIceRenderLayer<>(armorRenderer, getId());
    }

    // ── Caster meta ──────────────────────────────────────────────────────────

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked while seeing_red is active or heat_vision / super_breath is held.
        return AbilityUtils.isActive(livingEntity, "seeing_red")
                || AbilityUtils.isHeldDown(livingEntity, "heat_vision")
                || AbilityUtils.isHeldDown(livingEntity, "super_breath")
                || super.isBlocked(livingEntity);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking continues while on cooldown as well as while active, so phase logic is not
        // skipped if either state persists.
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
