package bond.thematic.api.registries.data.persistence;

import bond.thematic.api.ability.DefaultOptions;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2960;

/**
 * A store of the server's ability options by ability id. PersistenceManager reads from the
 * available store of highest priority and writes to every available one.
 */
public interface AbilityDataPersistence {
    CompletableFuture<Boolean> initialize();

    /**
     * A store that is not available is neither read from nor written to.
     */
    boolean isAvailable();

    /**
     * A name for the store, e.g. "Scoreboard".
     */
    String getName();

    /**
     * Higher is preferred as primary.
     */
    int getPriority();

    CompletableFuture<Map<class_2960, DefaultOptions>> loadAllOptions();

    /**
     * Completes with whether the whole map was saved.
     */
    CompletableFuture<Boolean> saveAllOptions(Map<class_2960, DefaultOptions> options);

    /**
     * Completes with null when the store has no options for the ability.
     */
    CompletableFuture<DefaultOptions> loadOption(class_2960 abilityId);

    CompletableFuture<Boolean> saveOption(class_2960 abilityId, DefaultOptions options);

    CompletableFuture<Boolean> deleteOption(class_2960 abilityId);

    void shutdown();
}
