/*
 * Coordinates several stores of ability options behind one asynchronous API. The constructor
 * always registers the scoreboard store as the fallback, may add a second store loaded by class
 * name, and sorts the stores by priority. initialize() must finish before loads, saves or syncs,
 * because it picks the primary as the first available store and those methods dereference it.
 * Reads ask the primary and fall back to the scoreboard store on an empty or null result. Saves
 * and deletes go to every available store and succeed if any one store reports true.
 */
package bond.thematic.api.registries.data.persistence;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

/**
 * Manager for all persistence implementations.
 * Tries primary first, falls back to secondary on failure.
 */
public class PersistenceManager {

	/**
	 * Kept in descending priority order, so the first available entry after initialize becomes the
	 * primary.
	 */
	private final List<AbilityDataPersistence> persistenceImpls = new ArrayList<>();
	/**
	 * Null until the future from initialize completes, and null again after shutdown.
	 */
	private AbilityDataPersistence primaryPersistence;
	/**
	 * Always the scoreboard store created in the constructor, until shutdown.
	 */
	private AbilityDataPersistence fallbackPersistence;

	public PersistenceManager(class_269 scoreboard, MinecraftServer server) {
		// Always create scoreboard persistence (it's the real fallback)
		ScoreboardPersistence scoreboardPersistence = new ScoreboardPersistence(scoreboard, server);
		persistenceImpls.add(scoreboardPersistence);
		
		// Add Google Sheets persistence if enabled
		if (Thematic.config.googleSheetsEnabled()) {
			try {
				// Try to load Google Sheets persistence class
				Class<?> googleSheetsClass = Class.forName("bond.thematic.api.registries.data.persistence.GoogleSheetsPersistence");
				AbilityDataPersistence googleSheetsPersistence =
					(AbilityDataPersistence) googleSheetsClass.getDeclaredConstructor().newInstance();
				persistenceImpls.add(googleSheetsPersistence);
			} catch (ClassNotFoundException e) {
				// Google Sheets class not available in this build
				Thematic.LOGGER.debug("Google Sheets persistence not available in this build.");
			} catch (Exception e) {
				Thematic.LOGGER.error("Failed to initialize Google Sheets persistence", e);
			}
		}
		
		// Sort by priority (highest first)
		persistenceImpls.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
		
		// Default to scoreboard as fallback
		fallbackPersistence = scoreboardPersistence;
	}

	/**
	 * Initialize all implementations
	 */
	public CompletableFuture<Boolean> initialize() {
		// The primary is chosen only after every store's initialize future completes; if one
		// completes exceptionally, the returned future does too and the primary is never set.
		return CompletableFuture.allOf(
			persistenceImpls.stream()
				.map(AbilityDataPersistence::initialize)
				.toArray(CompletableFuture[]::new)
		).thenApply(v -> {
			// Determine primary and fallback
			primaryPersistence = persistenceImpls.stream()
				.filter(AbilityDataPersistence::isAvailable)
				.findFirst()
				.orElse(fallbackPersistence);
			
			Thematic.LOGGER.debug("Primary persistence: {}", primaryPersistence.getName());
			// Identity comparison: when the scoreboard store is the first available one, primary
			// and fallback are the same object.
			if (primaryPersistence != fallbackPersistence) {
				Thematic.LOGGER.debug("Fallback persistence: {}", fallbackPersistence.getName());
			}
			
			return true;
		});
	}

	/**
	 * Load all options - tries primary first, then fallback
	 */
	public CompletableFuture<Map<class_2960, DefaultOptions>> loadAllOptions() {
		// Availability is checked again on each call rather than relying on the choice made during
		// initialize.
		if (primaryPersistence.isAvailable()) {
			// Example: if the primary returns an empty map, the fallback's map is returned
			// instead, even when that one is empty as well.
			return primaryPersistence.loadAllOptions().thenCompose(options -> {
				// If primary returned nothing and fallback is different, try fallback
				if (options.isEmpty() && primaryPersistence != fallbackPersistence) {
					Thematic.LOGGER.debug("Primary persistence returned empty, trying fallback");
					return fallbackPersistence.loadAllOptions();
				}
				return CompletableFuture.completedFuture(options);
			});
		} else {
			Thematic.LOGGER.warn("Primary persistence not available, using fallback");
			return fallbackPersistence.loadAllOptions();
		}
	}

	/**
	 * Save all options - saves to ALL available implementations
	 */
	public CompletableFuture<Boolean> saveAllOptions(Map<class_2960, DefaultOptions> options) {
		// One future per available store; stores that are unavailable are skipped rather than
		// counted as failures.
		List<CompletableFuture<Boolean>> saveFutures = new ArrayList<>();
		
		for (AbilityDataPersistence impl : persistenceImpls) {
			if (impl.isAvailable()) {
				CompletableFuture<Boolean> future = impl.saveAllOptions(options)
					.thenApply(success -> {
						if (success) {
							Thematic.LOGGER.debug("Saved to {}", impl.getName());
						} else {
							Thematic.LOGGER.warn("Failed to save to {}", impl.getName());
						}
						return success;
					});
				saveFutures.add(future);
			}
		}
		
		// Reached only when no store is available, so the call reports false without writing
		// anything.
		if (saveFutures.isEmpty()) {
			Thematic.LOGGER.error("No persistence implementations available for saving");
			return CompletableFuture.completedFuture(false);
		}
		
		// allOf has completed before get is called, so get does not block. Example: two stores
		// returning false and true give an overall true.
		return CompletableFuture.allOf(saveFutures.toArray(new CompletableFuture[0]))
			.thenApply(v -> {
				// At least one must succeed
				return saveFutures.stream()
					.anyMatch(f -> {
						try {
							return f.get();
						} catch (Exception e) {
							return false;
						}
					});
			});
	}

	/**
	 * Load a single option
	 */
	public CompletableFuture<DefaultOptions> loadOption(class_2960 abilityId) {
		if (primaryPersistence.isAvailable()) {
			return primaryPersistence.loadOption(abilityId).thenCompose(option -> {
				// A null option from the primary is treated as missing and triggers a lookup in
				// the fallback.
				if (option == null && primaryPersistence != fallbackPersistence) {
					return fallbackPersistence.loadOption(abilityId);
				}
				return CompletableFuture.completedFuture(option);
			});
		} else {
			return fallbackPersistence.loadOption(abilityId);
		}
	}

	/**
	 * Save a single option to all available implementations
	 */
	public CompletableFuture<Boolean> saveOption(class_2960 abilityId, DefaultOptions options) {
		List<CompletableFuture<Boolean>> saveFutures = new ArrayList<>();
		
		for (AbilityDataPersistence impl : persistenceImpls) {
			if (impl.isAvailable()) {
				// Unlike saveAllOptions, no per-store success or failure is logged here.
				saveFutures.add(impl.saveOption(abilityId, options));
			}
		}
		
		if (saveFutures.isEmpty()) {
			return CompletableFuture.completedFuture(false);
		}
		
		// Same any-success rule as saveAllOptions: one true result makes the whole save true.
		return CompletableFuture.allOf(saveFutures.toArray(new CompletableFuture[0]))
			.thenApply(v -> saveFutures.stream().anyMatch(f -> {
				try {
					return f.get();
				} catch (Exception e) {
					return false;
				}
			}));
	}

	/**
	 * Delete an option from all available implementations
	 */
	public CompletableFuture<Boolean> deleteOption(class_2960 abilityId) {
		List<CompletableFuture<Boolean>> deleteFutures = new ArrayList<>();
		
		for (AbilityDataPersistence impl : persistenceImpls) {
			if (impl.isAvailable()) {
				deleteFutures.add(impl.deleteOption(abilityId));
			}
		}
		
		if (deleteFutures.isEmpty()) {
			return CompletableFuture.completedFuture(false);
		}
		
		return CompletableFuture.allOf(deleteFutures.toArray(new CompletableFuture[0]))
			.thenApply(v -> deleteFutures.stream().anyMatch(f -> {
				try {
					return f.get();
				} catch (Exception e) {
					return false;
				}
			}));
	}

	/**
	 * Sync data from primary to fallback
	 */
	public CompletableFuture<Boolean> syncToFallback() {
		// With a single effective store there is nothing to copy, so the call succeeds at once.
		if (primaryPersistence == fallbackPersistence) {
			return CompletableFuture.completedFuture(true);
		}
		
		return primaryPersistence.loadAllOptions().thenCompose(options -> {
			// An empty source reports true without writing, so an empty primary never overwrites
			// the fallback's data.
			if (!options.isEmpty()) {
				Thematic.LOGGER.debug("Syncing {} options from {} to {}", 
					options.size(), primaryPersistence.getName(), fallbackPersistence.getName());
				return fallbackPersistence.saveAllOptions(options);
			}
			return CompletableFuture.completedFuture(true);
		});
	}

	/**
	 * Sync data from fallback to primary
	 */
	public CompletableFuture<Boolean> syncFromFallback() {
		if (primaryPersistence == fallbackPersistence) {
			return CompletableFuture.completedFuture(true);
		}
		
		return fallbackPersistence.loadAllOptions().thenCompose(options -> {
			// Same rule in the opposite direction: an empty fallback leaves the primary untouched.
			if (!options.isEmpty()) {
				Thematic.LOGGER.debug("Syncing {} options from {} to {}", 
					options.size(), fallbackPersistence.getName(), primaryPersistence.getName());
				return primaryPersistence.saveAllOptions(options);
			}
			return CompletableFuture.completedFuture(true);
		});
	}

	/**
	 * Get the scoreboard persistence implementation
	 */
	public ScoreboardPersistence getScoreboardPersistence() {
		// Returns null only when no scoreboard store is in the list, which after construction
		// happens only after shutdown.
		return persistenceImpls.stream()
			.filter(p -> p instanceof ScoreboardPersistence)
			.map(p -> (ScoreboardPersistence) p)
			.findFirst()
			.orElse(null);
	}

	/**
	 * Get the primary persistence implementation
	 */
	public AbilityDataPersistence getPrimaryPersistence() {
		return primaryPersistence;
	}

	/**
	 * Get the fallback persistence implementation
	 */
	public AbilityDataPersistence getFallbackPersistence() {
		return fallbackPersistence;
	}

	/**
	 * Check if any persistence is available
	 */
	public boolean isAnyAvailable() {
		return persistenceImpls.stream().anyMatch(AbilityDataPersistence::isAvailable);
	}

	/**
	 * Get status of all implementations
	 */
	public Map<String, Boolean> getStatus() {
		// Keyed by store name, so two stores sharing a name would leave only the later one's
		// status.
		Map<String, Boolean> status = new HashMap<>();
		for (AbilityDataPersistence impl : persistenceImpls) {
			status.put(impl.getName(), impl.isAvailable());
		}
		return status;
	}

	/**
	 * Shutdown all implementations
	 */
	public void shutdown() {
		for (AbilityDataPersistence impl : persistenceImpls) {
			// Each store is shut down in its own try block, so one store's exception does not stop
			// the others.
			try {
				impl.shutdown();
			} catch (Exception e) {
				Thematic.LOGGER.error("Error shutting down persistence: " + impl.getName(), e);
			}
		}
		// Primary and fallback end up null, so the manager must not be used for loads, saves or
		// syncs after this.
		persistenceImpls.clear();
		primaryPersistence = null;
		fallbackPersistence = null;
	}
}
