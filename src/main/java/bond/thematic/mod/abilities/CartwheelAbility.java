/*
 * Makes a player tumble forward while the ability is active, hitting each nearby living entity
 * once per cartwheel. Activation plays a sound and the cartwheel animation, and on the server it
 * schedules a second play of the animation with a delay of 16. Each active tick pushes the player
 * along their facing and hits new targets. Each hit target is marked with a per-player boolean key
 * and recorded in cartwheelTargets. Deactivation clears that key on everything within four times
 * the range and on every recorded target, so the next cartwheel can hit them again.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class CartwheelAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    private static final double TUMBLE_SPEED = 0.9D;
    private static final String CARTWHEEL_HIT_KEY = "CartwheelHit";
    /**
     * Per player UUID, the entities hit during the current cartwheel. It is filled in onActiveTick
     * and removed in onDeactivate, so targets that have moved beyond the cleanup radius still get
     * their hit flag reset.
     */
    private final Map<UUID, Set<class_1309>> cartwheelTargets = new HashMap<>();

    public CartwheelAbility(final String id, final IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onActivate(final @NotNull class_1657 playerEntity, final @NotNull class_1799 armorStack) {
        this.playSound(playerEntity, "cartwheel", 0, 1.0F, 1.0F);
        AnimationManager.triggerAnimation(playerEntity, "cartwheel", (builder) -> builder.speed(1.5f));

        // Play the animation a second time once the first cartwheel finishes
        if (!playerEntity.method_37908().field_9236 && playerEntity instanceof class_3222 sp) {
            // Only the UUID is captured, and the task looks the player up again when it runs. A
            // player who can no longer be found, or who fails the method_5805 check, is skipped
            // instead of animated.
            final UUID uuid = sp.method_5667();
            // The work is passed to server.execute so the animation is triggered on the server's
            // own thread.
            this.scheduleTask("cartwheel_two", 16L, (server) -> server.execute(() -> {
                final class_3222 p = server.method_3760().method_14602(uuid);
                if (p != null && p.method_5805()) {
                    AnimationManager.triggerAnimation(p, "cartwheel", (builder) -> builder.speed(1.5f));
                }
            }));
        }
    }

    @Override
    public void onActiveTick(final @NotNull class_1657 playerEntity, final @NotNull class_1799 armorStack) {
        // The facing vector is normalised and scaled to length 0.9, but only its x and z are used.
        // Looking up or down therefore shortens the horizontal push below 0.9.
        final class_243 forward = playerEntity.method_5828(1.0f).method_1029().method_1021(TUMBLE_SPEED);
        // The current vertical velocity is kept unchanged; only the horizontal components are
        // replaced.
        playerEntity.method_18800(forward.field_1352, playerEntity.method_18798().field_1351, forward.field_1350);
        playerEntity.field_6037 = true;

        // Hits happen only when the world is a class_3218, whose damage-source factory is used
        // below.
        if (playerEntity.method_37908() instanceof final class_3218 world) {
            final List<class_1309> nearby = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity));

            for (final class_1309 target : nearby) {
                // Each target is hit only once per cartwheel
                final String hitKey = CARTWHEEL_HIT_KEY + playerEntity.method_5845();
                if (AbilityUtils.getBoolean(target, hitKey)) {
                    continue;
                }

                AbilityUtils.storeBoolean(target, hitKey, true);
                this.cartwheelTargets.computeIfAbsent(playerEntity.method_5667(), (k) -> new HashSet<>()).add(target);
                target.method_5643(world.method_48963().method_48802(playerEntity), (float) this.damage(playerEntity));
                // The cast applies before the division, so both effects last half the duration,
                // rounded down. For example, a duration of 41 gives 20.
                final int duration = (int) this.duration(playerEntity) / 2;
                target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, duration, (int) this.amplifier(playerEntity)));
                target.method_6092(new class_1293(class_1294.field_5919, duration, 0));
                // Adds a random sideways nudge between -0.1 and 0.1 on each horizontal axis, plus
                // a fixed 0.2 upward.
                target.method_5762(Thematic.random.nextDouble() * 0.2D - 0.1D, 0.2D, Thematic.random.nextDouble() * 0.2D - 0.1D);
                target.field_6007 = true;
                target.field_6037 = true;
            }
        }
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // The listener receives a predicate that is true for any entity on which this ability is
        // currently active.
        EventBus.registerLimbAnimationListener(
                (livingEntity) -> AbilityUtils.isActive(livingEntity, this.getId()));
    }

    @Override
    public void onDeactivate(final @NotNull class_1657 playerEntity, final @NotNull class_1799 armorStack) {
        AbilityUtils.stopAnimation(playerEntity, "cartwheel");

        // This first pass resets the flag on everything within four times the range. The recorded
        // set below covers targets that ended up further away.
        final List<class_1309> nearby = AbilityUtils.aoeTargets(playerEntity, this.range(playerEntity) * 4.0);
        for (final class_1309 target : nearby) {
            AbilityUtils.storeBoolean(target, CARTWHEEL_HIT_KEY + playerEntity.method_5845(), false);
        }
        // Targets hit during this cartwheel are cleared wherever they are now.
        final Set<class_1309> hitTargets = this.cartwheelTargets.remove(playerEntity.method_5667());
        if (hitTargets != null) {
            for (final class_1309 target : hitTargets) {
                AbilityUtils.storeBoolean(target, CARTWHEEL_HIT_KEY + playerEntity.method_5845(), false);
            }
        }
    }
}
