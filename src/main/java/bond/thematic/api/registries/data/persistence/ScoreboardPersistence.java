/*
 * An in-memory AbilityDataPersistence backed by a concurrent map from ability id to options,
 * always available and at priority 0. Each operation changes the map at once and returns an
 * already completed future. loadAllOptions hands out an insertion-ordered copy, so callers cannot
 * change the held map through it. writeToNbt and readFromNbt turn the map into one compound per
 * ability and back. The constructor keeps neither of its arguments.
 */
package bond.thematic.api.registries.data.persistence;

import bond.thematic.api.ability.DefaultOptions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_269;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The always-available store: options kept in memory and saved with the scoreboard's ability
 * options component (writeToNbt/readFromNbt). Every future is already complete.
 */
public class ScoreboardPersistence implements AbilityDataPersistence {
    /**
     * ConcurrentHashMap rejects null keys and values, so saving a null id or null options throws
     * from put.
     */
    private final Map<class_2960, DefaultOptions> options = new ConcurrentHashMap<>();

    public ScoreboardPersistence(class_269 scoreboard, @Nullable MinecraftServer server) {
    }

    public void setDefault(class_2960 abilityId, DefaultOptions defaultOptions) {
        options.put(abilityId, defaultOptions);
    }

    @Override
    public CompletableFuture<Boolean> initialize() {
        return CompletableFuture.completedFuture(true);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getName() {
        return "Scoreboard";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public CompletableFuture<Map<class_2960, DefaultOptions>> loadAllOptions() {
        // A copy, so later changes to the store do not show in the returned map.
        return CompletableFuture.completedFuture(new LinkedHashMap<>(options));
    }

    @Override
    public CompletableFuture<Boolean> saveAllOptions(Map<class_2960, DefaultOptions> newOptions) {
        // Merges: ids absent from newOptions keep their old options rather than being deleted.
        options.putAll(newOptions);
        return CompletableFuture.completedFuture(true);
    }

    @Override
    public CompletableFuture<DefaultOptions> loadOption(class_2960 abilityId) {
        return CompletableFuture.completedFuture(options.get(abilityId));
    }

    @Override
    public CompletableFuture<Boolean> saveOption(class_2960 abilityId, DefaultOptions defaultOptions) {
        options.put(abilityId, defaultOptions);
        return CompletableFuture.completedFuture(true);
    }

    @Override
    public CompletableFuture<Boolean> deleteOption(class_2960 abilityId) {
        // True only when something was removed; deleting an unknown id completes with false.
        return CompletableFuture.completedFuture(options.remove(abilityId) != null);
    }

    @Override
    public void shutdown() {
    }

    /**
     * One compound per ability under "AbilityOptions", keyed by the ability id.
     */
    public void writeToNbt(class_2487 tag) {
        class_2487 all = new class_2487();
        options.forEach((id, o) -> {
            class_2487 entry = new class_2487();
            entry.method_10549("cooldown", o.cooldown());
            entry.method_10549("duration", o.duration());
            entry.method_10549("damage", o.damage());
            entry.method_10549("range", o.range());
            entry.method_10549("amplifier", o.amplifier());
            entry.method_10556("disabled", o.disabled());
            // Keyed by the id's string form, which readFromNbt parses back with method_12829.
            all.method_10566(id.toString(), entry);
        });
        tag.method_10566("AbilityOptions", all);
    }

    /**
     * Replaces what is held; entries with an unreadable id are skipped.
     */
    public void readFromNbt(class_2487 tag) {
        // Cleared first, so a read drops any option not present in the tag.
        options.clear();
        class_2487 all = tag.method_10562("AbilityOptions");
        for (String key : all.method_10541()) {
            class_2960 id = class_2960.method_12829(key);
            if (id == null) continue;
            class_2487 entry = all.method_10562(key);
            // A field missing from the entry reads as 0 or false, so a partial entry still yields
            // options.
            options.put(id, new DefaultOptions(entry.method_10574("cooldown"), entry.method_10574("duration"),
                    entry.method_10574("damage"), entry.method_10574("range"), entry.method_10574("amplifier"),
                    entry.method_10577("disabled")));
        }
    }
}
