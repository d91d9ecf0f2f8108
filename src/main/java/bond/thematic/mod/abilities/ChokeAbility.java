/*
 * Lets a player grab the first living entity within radius 3.0 and hold it in front of them,
 * damaging it each tick until the duration ends. onPress records the end time and the target in
 * static maps keyed by the player's UUID. A living-tick listener registered in serverEvents then
 * handles each player with an entry: it moves the target, zeroes its velocity, deals damage and
 * plays a sound once per target. cleanup removes a player's entries and stops the animation; it
 * runs on expiry, on the death of either side, on disconnect and on respawn.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.util.AbilityUtils;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class ChokeAbility extends ThematicAbility implements IPressableAbility {

    private static final double RANGE = 2.0D;
    private static final double HOLD_DISTANCE = 0.8D;
    private static final double HOLD_HEIGHT = 0.75D;

    /**
     * These are static, so every ChokeAbility instance shares them. They hold the end world time
     * per choking player, the held target, and the target UUIDs whose grab sound has already
     * played.
     */
    private static final Map<UUID, Long> activeChokes = new ConcurrentHashMap<>();
    private static final Map<UUID, class_1309> chokeTargets = new ConcurrentHashMap<>();
    private static final Set<UUID> soundPlayed = ConcurrentHashMap.newKeySet();

    public ChokeAbility(final String id, final IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onPress(final @NotNull class_1657 player, final @NotNull class_1799 stack) {
        final class_1309 target = findTarget(player);
        if (target == null) return;

        this.setCooldown(player, this.cooldown(player));
        // The end time is the current world time plus the duration. For example, time 1000 with
        // duration 60 ends at 1060, which the tick listener checks with >=.
        activeChokes.put(player.method_5667(), player.method_37908().method_8510() + (long) duration(player));
        chokeTargets.put(player.method_5667(), target);

        AbilityUtils.triggerAnimation(player, "choke");
    }

    private class_1309 findTarget(final class_1657 player) {
        // Takes whichever entity the list returns first, which is not necessarily the nearest.
        return AbilityUtils.aoeTargets(player, 3.0).stream()
                .findFirst()
                .orElse(null);
    }

    private void registerChokeTick() {
        LivingTickCallback.EVENT.register(living -> {
            // Early exit: with no active chokes, the listener does nothing for any living entity.
            if (activeChokes.isEmpty()) {
                return;
            }

            if (!(living instanceof final class_1657 player)) {
                return;
            }

            if (player.method_37908().field_9236) {
                return;
            }

            final UUID playerId = player.method_5667();

            if (!player.method_5805() || player.method_31481()) {
                cleanup(player);
                return;
            }

            // A player with no active choke still goes through cleanup, which also stops the choke
            // animation.
            if (!activeChokes.containsKey(playerId)) {
                cleanup(player);
                return;
            }

            final class_1309 target = chokeTargets.get(playerId);
            final long time = player.method_37908().method_8510();
            final long endTime = activeChokes.get(playerId);

            // The hold ends when the target is missing or dead, or once the end time is reached.
            if (target == null || !target.method_5805() || time >= endTime) {
                cleanup(player);
                return;
            }

            // Hold the target in front of the choking player
            final class_243 look = player.method_5828(1.0F).method_1029();
            // The hold point is 0.8 along the look direction and 0.75 above the player's position.
            final class_243 holdPos = player.method_19538()
                    .method_1019(look.method_1021(HOLD_DISTANCE))
                    .method_1031(0, HOLD_HEIGHT, 0);

            target.method_5859(holdPos.field_1352, holdPos.field_1351, holdPos.field_1350);
            // Velocity is reset to zero every tick, so the target stays at the hold point.
            target.method_18799(class_243.field_1353);
            target.field_6037 = true;

            final class_3218 world = (class_3218) player.method_37908();
            // Damage is applied on every tick of the hold, not once.
            target.method_5643(world.method_48963().method_48802(player), (float) damage(player));

            // Set.add returns false if the UUID is already present, so the sound plays only on the
            // first tick for a target until cleanup removes it.
            if (soundPlayed.add(target.method_5667())) {
                world.method_8396(null, target.method_24515(), class_3417.field_15115,
                        class_3419.field_15248, 0.8F, 0.8F);
            }
        });
    }

    private void cleanup(final class_1657 player) {
        AbilityUtils.stopAnimation(player, "choke");
        activeChokes.remove(player.method_5667());
        final class_1309 target = chokeTargets.remove(player.method_5667());
        if (target != null) {
            soundPlayed.remove(target.method_5667());
        }
    }

    @Override
    public boolean isBlocked(final class_1309 livingEntity) {
        if (livingEntity instanceof final class_1657 player) {
            final class_1309 target = findTarget(player);
            if (target == null) return true;
            // Also blocked when the found target is already within the hold distance of this
            // entity.
            if (target.method_5739(livingEntity) <= HOLD_DISTANCE) return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public void serverEvents() {
        registerChokeTick();

        // On disconnect, cleanup runs with the handler's player.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> cleanup(handler.field_14140));

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof final class_1657 player) {
                cleanup(player);
            }

            UUID chokerUUID = null;
            // A linear scan to find whether the dead entity was someone's held target.
            for (final var entry : chokeTargets.entrySet()) {
                if (entry.getValue().equals(entity)) {
                    chokerUUID = entry.getKey();
                    break;
                }
            }

            if (chokerUUID != null && entity.method_5682() != null) {
                final class_1657 choker = entity.method_5682().method_3760().method_14602(chokerUUID);
                if (choker != null) {
                    cleanup(choker);
                } else {
                    activeChokes.remove(chokerUUID);
                    chokeTargets.remove(chokerUUID);
                    soundPlayed.remove(entity.method_5667());
                }
            }
        });

        // On respawn, cleanup runs against the old player object, whose UUID keys the maps.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> cleanup(oldPlayer));
    }
}
