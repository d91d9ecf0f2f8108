/*
 * Maps each unique suit id to its owner's UUID in a scoreboard component. Static helpers find the
 * component through the world's scoreboard, then query, claim or release ownership. Changes reach
 * clients through sync, which pushes via ScoreboardComponents.UNIQUE_OWNERSHIP. The release
 * methods sync only when the map actually changed, while claimUniqueSuit syncs even on a repeat
 * claim. Owners are saved as UUIDs keyed by suit id under "Owners".
 */
package bond.thematic.api.registries.data.suit;

import bond.thematic.api.registries.data.ScoreboardComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Who owns each unique suit (suit id to player UUID), kept with the server's scoreboard so only
 * one player at a time can hold a unique suit.
 */
public class UniqueOwnershipComponent implements AutoSyncedComponent {
    private final class_269 scoreboard;
    /**
     * One owner per suit id, while one player may own many suits; iteration follows first-claim
     * order.
     */
    private final Map<String, UUID> owners = new LinkedHashMap<>();

    public UniqueOwnershipComponent(class_269 scoreboard, @Nullable MinecraftServer server) {
        this.scoreboard = scoreboard;
    }

    private static UniqueOwnershipComponent of(class_1937 world) {
        return ScoreboardComponents.UNIQUE_OWNERSHIP.get(world.method_8428());
    }

    public static boolean isOwnedByAnyone(class_1937 world, String suitId) {
        return of(world).owners.containsKey(suitId);
    }

    @Nullable
    public static UUID getOwner(class_1937 world, String suitId) {
        return of(world).owners.get(suitId);
    }

    /**
     * True when the player now owns the suit, including when it already did; false when someone
     * else owns it.
     */
    public static boolean claimUniqueSuit(class_3222 player, String suitId) {
        UniqueOwnershipComponent component = of(player.method_37908());
        UUID owner = component.owners.get(suitId);
        // Fails only for a different owner; a claim by the current owner falls through and
        // rewrites the same entry.
        if (owner != null && !owner.equals(player.method_5667())) return false;
        component.owners.put(suitId, player.method_5667());
        component.sync();
        return true;
    }

    public static List<String> getOwnedSuits(class_1937 world, UUID playerId) {
        List<String> owned = new ArrayList<>();
        of(world).owners.forEach((suitId, owner) -> {
            if (owner.equals(playerId)) owned.add(suitId);
        });
        return owned;
    }

    public static void releaseAllSuits(class_1937 world, UUID playerId) {
        UniqueOwnershipComponent component = of(world);
        // removeIf on the values view deletes the matching map entries, so one call frees every
        // suit the player holds; sync runs only if any were removed.
        if (component.owners.values().removeIf(playerId::equals)) component.sync();
    }

    /**
     * Frees the suit when this player owns it.
     */
    public void releaseUniqueSuitInstance(class_3222 player, String suitId) {
        // The two-argument remove drops the entry only when it maps to this player's UUID, leaving
        // another owner's claim in place.
        if (owners.remove(suitId, player.method_5667())) sync();
    }

    private void sync() {
        ScoreboardComponents.UNIQUE_OWNERSHIP.sync(scoreboard);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first, so a read replaces the whole map.
        owners.clear();
        class_2487 all = tag.method_10562("Owners");
        for (String suitId : all.method_10541()) {
            // Entries not stored as UUIDs are skipped.
            if (all.method_25928(suitId)) owners.put(suitId, all.method_25926(suitId));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2487 all = new class_2487();
        owners.forEach(all::method_25927);
        tag.method_10566("Owners", all);
    }
}
