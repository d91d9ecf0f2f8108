/*
 * Lets a player grab a nearby living entity with one press and throw it with the next. State lives
 * in three static maps shared by every instance. Held targets and their expiry times are keyed by
 * the holder's UUID, and throws in flight are keyed by the thrown entity's UUID. serverEvents
 * registers an end-of-tick handler that pins held entities in front of their holder and checks
 * thrown ones for hits. It also registers disconnect, respawn and death hooks that clear the maps.
 * Concurrent maps let the tick handler remove entries while iterating them.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class ThrowAbility extends ThematicAbility implements IPressableAbility {
    private static final double PICKUP_RANGE = 3.0;
    private static final double HOLD_DISTANCE = 1.2;
    private static final double HOLD_HEIGHT = 0.5;
    private static final double THROW_VELOCITY_MULTIPLIER = 2.2;
    private static final int AUTO_DROP_TIMEOUT_TICKS = 120;

    /**
     * The values are live entity references, so entries must be cleared whenever the holder or the
     * target goes away.
     */
    private static final Map<UUID, class_1309> heldTargets = new ConcurrentHashMap<>();
    /**
     * Holds the world time after which a held target is dropped automatically.
     */
    private static final Map<UUID, Long> expiryTimes = new ConcurrentHashMap<>();
    private static final Map<UUID, ThrownData> thrownLogicMap = new ConcurrentHashMap<>();

    private record ThrownData(class_1657 thrower, class_1309 target) {}

    public ThrowAbility(String id, IAbilityLike.AbilityType type) {
        // Unlike the sibling abilities, the given type is passed through unchanged.
        super(id, type);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        if (player.method_37908().field_9236) return;

        // A press toggles: a player already holding something throws it, and anyone else tries to
        // pick up.
        if (heldTargets.containsKey(player.method_5667())) {
            throwTarget(player);
        } else {
            pickupTarget(player);
        }
    }

    private void pickupTarget(class_1657 player) {
        // If no entity is in range, the press does nothing and no cooldown starts.
        class_1309 target = findTarget(player);
        if (target == null) return;

        UUID playerId = player.method_5667();
        heldTargets.put(playerId, target);
        // Expiry is the world time plus 120 ticks. A target picked up at time 1000 is dropped
        // after time 1120.
        expiryTimes.put(playerId, player.method_37908().method_8510() + AUTO_DROP_TIMEOUT_TICKS);
        AbilityUtils.triggerAnimation(player, "pickup");
    }

    private void throwTarget(class_1657 player) {
        UUID playerId = player.method_5667();
        // Both entries are removed first, so a dead or missing target still ends the hold, but no
        // cooldown is applied in that case.
        class_1309 target = heldTargets.remove(playerId);
        expiryTimes.remove(playerId);

        if (target == null || !target.method_5805()) return;

        AbilityUtils.triggerAnimation(player, "throw");

        // The velocity is the normalized look vector times 2.2 and replaces any existing motion.
        // Looking level along +X gives (2.2, 0, 0).
        class_243 lookDirection = player.method_5828(1.0F).method_1029();
        class_243 throwVelocity = lookDirection.method_1021(THROW_VELOCITY_MULTIPLIER);

        target.method_18799(throwVelocity);
        target.field_6037 = true;

        // Tracking is keyed by the target, so that entity's death or landing ends the hit checks.
        thrownLogicMap.put(target.method_5667(), new ThrownData(player, target));
        this.setCooldown(player, this.cooldown(player));
    }

    private class_1309 findTarget(class_1657 player) {
        // Takes the first living entity other than the player that aoeTargets returns within 3
        // blocks. Which one comes first depends on the order of that list.
        return (class_1309) AbilityUtils.aoeTargets(player, PICKUP_RANGE).stream()
                .filter(e -> e != player && e.method_5805())
                .findFirst().orElse(null);
    }

    @Override
    public void serverEvents() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // All work is skipped while nothing is held or in flight.
            if (heldTargets.isEmpty() && thrownLogicMap.isEmpty()) return;

            // Update all held entities
            heldTargets.forEach((playerUUID, target) -> {
                class_1657 player = server.method_3760().method_14602(playerUUID);
                // The hold is dropped if the holder is offline or dead, the target is dead, or the
                // expiry has passed. A missing expiry defaults to 0, so that hold is dropped at
                // once.
                if (player == null || !player.method_5805() || !target.method_5805() ||
                        server.method_30002().method_8510() > expiryTimes.getOrDefault(playerUUID, 0L)) {
                    cleanupPlayer(playerUUID);
                } else {
                    updateHeldPosition(player, target);
                }
            });

            // Update all thrown entities
            thrownLogicMap.forEach((targetUUID, data) -> {
                // Flight ends when the target dies, lands or slows down. Otherwise it is tested
                // for hits this tick.
                if (shouldStopPhysics(data)) {
                    cleanupTarget(targetUUID);
                } else {
                    checkCollision(data);
                }
            });
        });

        // Safety Cleanups
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> cleanupPlayer(handler.field_14140.method_5667()));
        // The UUID of the player before the respawn is used, which clears whatever that entity was
        // holding.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> cleanupPlayer(oldPlayer.method_5667()));
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            cleanupPlayer(entity.method_5667()); // Cleanup if the thrower died
            cleanupTarget(entity.method_5667()); // Cleanup if the thrown target died
        });
    }

    private void updateHeldPosition(class_1657 player, class_1309 target) {
        class_243 lookDirection = player.method_5828(1.0F).method_1029();
        // The hold point is 1.2 blocks along the look direction and 0.5 above the holder's
        // position.
        class_243 holdPos = player.method_19538()
                .method_1019(lookDirection.method_1021(HOLD_DISTANCE))
                .method_1031(0.0, HOLD_HEIGHT, 0.0);

        // Fall distance is reset every tick, so a carried entity does not build up fall damage.
        target.field_6017 = 0.0F;

        target.method_5859(holdPos.field_1352, holdPos.field_1351, holdPos.field_1350);
        // Velocity is zeroed after the teleport, so gravity or knockback cannot pull the target
        // away between ticks.
        target.method_18799(class_243.field_1353);
        target.field_6037 = true;
    }

    private boolean shouldStopPhysics(ThrownData data) {
        // A squared speed under 0.05 means a speed below about 0.22 blocks per tick.
        return !data.target.method_5805() || data.target.method_24828() || data.target.method_18798().method_1027() < 0.05;
    }

    private void checkCollision(ThrownData data) {
        // Any entity within 1.2 of the flying target, other than the target itself and the
        // thrower, counts as a hit.
        List<class_1309> targets = AbilityUtils.aoeTargets(data.target, 1.2);
        for (class_1309 hit : targets) {
            if (hit != data.target && hit != data.thrower) {
                // Applies CONFUSION for 100 ticks at amplifier 1, plus damage(thrower) as damage
                // credited to the thrower.
                hit.method_37222(new class_1293(ThematicStatusEffects.CONFUSION, 100, 1), data.thrower);
                hit.method_5643(data.target.method_37908().method_48963().method_48802(data.thrower), (float) this.damage(data.thrower));
                // Only the first hit counts. Tracking stops and the loop breaks, so one throw
                // damages at most one entity.
                cleanupTarget(data.target.method_5667());
                break;
            }
        }
    }

    private void cleanupPlayer(UUID playerUUID) {
        heldTargets.remove(playerUUID);
        expiryTimes.remove(playerUUID);
    }

    private void cleanupTarget(UUID targetUUID) {
        thrownLogicMap.remove(targetUUID);
        // A thrown target may also be held by someone. Removing that hold entry together with the
        // holder's expiry keeps the two maps in step.
        heldTargets.entrySet().removeIf(entry -> {
            if (entry.getValue().method_5667().equals(targetUUID)) {
                expiryTimes.remove(entry.getKey());
                return true;
            }
            return false;
        });
    }
}
