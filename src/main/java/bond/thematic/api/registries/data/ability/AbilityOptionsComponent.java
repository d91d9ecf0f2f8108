package bond.thematic.api.registries.data.ability;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.persistence.PersistenceManager;
import bond.thematic.api.registries.data.persistence.ScoreboardPersistence;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2487;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Ability options component using pluggable persistence strategies.
 */
public class AbilityOptionsComponent implements AutoSyncedComponent {

    private final class_269 provider;
    private final MinecraftServer server;
    private final PersistenceManager persistenceManager;

    // Local cache for performance and offline functionality
    private final Map<class_2960, DefaultOptions> localCache = new ConcurrentHashMap<>();

    // Track initialization state
    private volatile boolean initialized = false;

    // Google Sheets polling service
    private PollingService pollingService;
    
    public AbilityOptionsComponent(class_269 provider, @Nullable MinecraftServer server) {
        this.provider = provider;
        // Allow null server for singleplayer fallback - we'll use CSV defaults directly
        this.server = server;
        // Built even when server is null, so the persistence getters must cope with a null server.
        this.persistenceManager = new PersistenceManager(provider, server);
        
        // Initialize persistence manager only if we have a server
        if (server != null) {
            persistenceManager.initialize()
                .thenAccept(success -> {
                    // If initialize reports false, initialized is set so getOptions moves on to
                    // CSV defaults.
                    if (success) {
                        loadFromPersistence();
                        // Start polling service for Google Sheets
                        if (Thematic.config.googleSheetsEnabled()) {
                            startPollingService();
                        }
                    } else {
                        initialized = true;
                    }
                })
                .exceptionally(throwable -> {
                    Thematic.LOGGER.error("Failed to initialize ability options persistence", throwable);
                    initialized = true;
                    return null;
                });
        } else {
            // Singleplayer mode - no persistence manager, just use CSV defaults
            initialized = true;
            Thematic.LOGGER.debug("AbilityOptionsComponent initialized for singleplayer - using CSV defaults");
        }
    }
    
    /**
     * Load data from persistence strategy into local cache
     */
    private void loadFromPersistence() {
        persistenceManager.loadAllOptions().thenAccept(options -> {
            // The clear runs on whatever thread completes the future, so setDefault calls made
            // before it lands are wiped.
            localCache.clear();
            localCache.putAll(options);
            initialized = true;
            Thematic.LOGGER.info("Loaded {} ability options from persistence", options.size());
        }).exceptionally(throwable -> {
            Thematic.LOGGER.error("Failed to load ability options from persistence", throwable);
            // Set so that getOptions moves on to CSV defaults instead of staying on the
            // uninitialized path indefinitely.
            initialized = true; // Mark as initialized even on failure
            return null;
        });
    }
    
    /**
     * Save current data to persistence (for manual saves)
     */
    public void saveToPersistence() {
        // Refuses to save before loading completes, so an empty cache cannot overwrite the stored
        // data.
        if (!initialized) {
            Thematic.LOGGER.warn("Component not initialized, cannot save to persistence");
            return;
        }
        
        persistenceManager.saveAllOptions(localCache).thenAccept(success -> {
            if (success) {
                Thematic.LOGGER.debug("Successfully saved {} ability options to persistence", localCache.size());
            } else {
                Thematic.LOGGER.warn("Failed to save ability options to persistence");
            }
        });
    }
    
    // NBT methods for fallback persistence
    
    public void writeToNbt(class_2487 tag) {
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        if (scoreboardPersistence != null) {
            scoreboardPersistence.writeToNbt(tag);
        }
    }
    
    public void readFromNbt(class_2487 tag) {
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        if (scoreboardPersistence != null) {
            scoreboardPersistence.readFromNbt(tag);
            
            // Reload local cache from scoreboard
            scoreboardPersistence.loadAllOptions().thenAccept(options -> {
                localCache.clear();
                localCache.putAll(options);
                Thematic.LOGGER.debug("Loaded {} ability options from NBT", options.size());
            });
        }
    }
    
    // Set defaults at runtime (main API method)
    public void setDefault(class_2960 identifier, DefaultOptions options) {
        // Always update scoreboard first for consistency
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        if (scoreboardPersistence != null) {
            scoreboardPersistence.setDefault(identifier, options);
        }
        
        // Update local cache
        localCache.put(identifier, options);
        
        // Mark dirty in scoreboard so it syncs to clients
        markDirty();
    }
    
    // Batch update multiple defaults
    public void setDefaultsBatch(Map<class_2960, DefaultOptions> optionsMap) {
        // Returns without syncing when there is nothing to update.
        if (optionsMap == null || optionsMap.isEmpty()) {
            return;
        }
        
        // Get scoreboard persistence for non-blocking updates
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        
        // Update all options in batch - only use non-blocking async operations
        for (Map.Entry<class_2960, DefaultOptions> entry : optionsMap.entrySet()) {
            if (scoreboardPersistence != null) {
                scoreboardPersistence.setDefault(entry.getKey(), entry.getValue());
            }
            localCache.put(entry.getKey(), entry.getValue());
        }
        
        // Syncs once for the whole batch instead of once per entry.
        markDirty();
        
    }
    
    /**
     * Get ability options from the local cache, live server data (when Google Sheets is enabled),
     * or the CSV defaults as a fallback.
     */
    public DefaultOptions getOptions(class_2960 abilityId) {
        if (!initialized) {
            // The cache is ignored until initialized, so values set through setDefault are not
            // returned before then.
            return getUninitializedFallback(abilityId);
        }

        // First check for any runtime overrides in local cache
        DefaultOptions runtimeOverride = localCache.get(abilityId);
        if (runtimeOverride != null) {
            return runtimeOverride;
        }

        // Try live server data when Google Sheets is enabled
        if (Thematic.config.googleSheetsEnabled()) {
            // Only futures that have already completed are used, so live data that is still
            // loading is skipped and this lookup never blocks.
            DefaultOptions liveData = getLiveServerData(abilityId);
            if (liveData != null) {
                return liveData;
            }
        }

        // Final fallback: CSV defaults (hot-reloadable)
        try {
            String abilityPath = abilityId.method_12832();
            return AbilityDefaultsManager.getInstance().getDefaultsWithFallback(abilityPath);
        } catch (Exception e) {
            Thematic.LOGGER.warn("Failed to get defaults for ability: " + abilityId, e);
            // The builder's own defaults are used when even the CSV lookup throws.
            return new DefaultOptions.Builder().build();
        }
    }

    /**
     * Get data from live server sources only (Google Sheets, scoreboard).
     * Returns null if no live data is available - no CSV fallback.
     */
    private DefaultOptions getLiveServerData(class_2960 abilityId) {
        try {
            // Try primary persistence first (Google Sheets)
            var primaryFuture = persistenceManager.getPrimaryPersistence().loadOption(abilityId);
            if (primaryFuture.isDone() && !primaryFuture.isCompletedExceptionally()) {
                DefaultOptions primaryData = primaryFuture.getNow(null);
                if (primaryData != null) {
                    return primaryData;
                }
            }

            // Try scoreboard persistence (scoreboard)
            ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
            if (scoreboardPersistence != null) {
                var scoreboardFuture = scoreboardPersistence.loadOption(abilityId);
                if (scoreboardFuture.isDone() && !scoreboardFuture.isCompletedExceptionally()) {
                    DefaultOptions scoreboardData = scoreboardFuture.getNow(null);
                    if (scoreboardData != null) {
                        return scoreboardData;
                    }
                }
            }

            // No live data available - return null so caller can handle appropriately
            return null;
        } catch (Exception e) {
            Thematic.LOGGER.debug("No live server data found for ability: " + abilityId);
            return null;
        }
    }
    
    /**
     * Fallback for when component is not yet initialized.
     * Gets data from scoreboard or returns empty defaults.
     */
    private DefaultOptions getUninitializedFallback(class_2960 abilityId) {
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        if (scoreboardPersistence != null) {
            try {
                var future = scoreboardPersistence.loadOption(abilityId);
                if (future.isDone() && !future.isCompletedExceptionally()) {
                    DefaultOptions scoreboardData = future.getNow(null);
                    if (scoreboardData != null) {
                        return scoreboardData;
                    }
                }
            } catch (Exception e) {
                Thematic.LOGGER.warn("Failed to load option from scoreboard persistence: " + abilityId, e);
            }
        }

        // No data available - return empty defaults
        return new DefaultOptions.Builder().build();
    }
    

    
    // Individual setter methods that ensure persistence sync
    
    public void setCooldown(class_2960 abilityId, int cooldown) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(cooldown)
            .duration(options.duration())
            .amplifier(options.amplifier())
            .damage(options.damage())
            .range(options.range())
            .disabled(options.disabled())
            .build());
    }
    
    public void setDuration(class_2960 abilityId, int duration) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(duration)
            .amplifier(options.amplifier())
            .damage(options.damage())
            .range(options.range())
            .disabled(options.disabled())
            .build());
    }
    
    public void setDamage(class_2960 abilityId, double damage) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(options.duration())
            .amplifier(options.amplifier())
            .damage(damage)
            .range(options.range())
            .disabled(options.disabled())
            .build());
    }
    
    public void setRange(class_2960 abilityId, double range) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(options.duration())
            .amplifier(options.amplifier())
            .damage(options.damage())
            .range(range)
            .disabled(options.disabled())
            .build());
    }
    
    public void setEnabled(class_2960 abilityId) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(options.duration())
            .amplifier(options.amplifier())
            .damage(options.damage())
            .range(options.range())
            .disabled(false)
            .build());
    }
    
    public void setDisabled(class_2960 abilityId) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(options.duration())
            .amplifier(options.amplifier())
            .damage(options.damage())
            .range(options.range())
            .disabled(true)
            .build());
    }
    

    
    /**
     * Helper method to update a single option
     */
    private void updateOption(class_2960 abilityId, Function<DefaultOptions, DefaultOptions> updater) {
        // The current value is read through the whole fallback chain, so changing one field fixes
        // the other fields at whatever that chain returned, for example the CSV values.
        DefaultOptions currentOptions = getOptions(abilityId);
        DefaultOptions newOptions = updater.apply(currentOptions);
        
        // Update local cache
        localCache.put(abilityId, newOptions);
        
        // Save to scoreboard (for client sync)
        ScoreboardPersistence scoreboardPersistence = persistenceManager.getScoreboardPersistence();
        if (scoreboardPersistence != null) {
            scoreboardPersistence.saveOption(abilityId, newOptions);
        }
        
        // Save to primary persistence (Google Sheets, etc.)
        persistenceManager.saveOption(abilityId, newOptions).thenAccept(success -> {
            if (!success) {
                Thematic.LOGGER.warn("Failed to save option to persistence: " + abilityId);
            }
        });
        
        // Mark component as dirty for sync
        markDirty();
    }
    
    // Mark this component as dirty for synchronization
    public void markDirty() {
        // Use CCA's automatic synchronization system
        ScoreboardComponents.ABILITY_VALUES.sync(provider);
    }
    
    // Utility method to dump current data to a file
    public void dumpAbilityOptionsToFile() throws IOException {
        StringBuilder sb = new StringBuilder();

        // Get all registered ability identifiers
        Set<class_2960> abilityIds = AbilityRegistry.getAllIdentifiers();

        for (class_2960 abilityId : abilityIds) {
            // Get current options for this ability
            DefaultOptions options = getOptions(abilityId);
            // getOptions never returns null in the code shown here, so this check only guards
            // against a null from the defaults chain.
            if (options == null) continue;

            sb.append("// ").append(abilityId.toString()).append("\n");
            sb.append("@Override\n");
            sb.append("public DefaultOptions getDefaultData() {\n");
            sb.append("    return new DefaultOptions.Builder()\n");

            // -1 is the marker for a blank or unparseable CSV cell, and fields holding it are left
            // out of the dump.
            if (options.duration() != -1) {
                sb.append("            .duration(").append(options.duration()).append(")\n");
            }
            if (options.cooldown() != -1) {
                sb.append("            .cooldown(").append(options.cooldown()).append(")\n");
            }
            if (options.damage() != -1) {
                sb.append("            .damage(").append(options.damage()).append("D)\n");
            }
            if (options.range() != -1) {
                sb.append("            .range(").append(options.range()).append("D)\n");
            }
            if (options.amplifier() != -1) {
                sb.append("            .amplifier(").append(options.amplifier()).append("D)\n");
            }

            sb.append("            .build();\n");
            sb.append("}\n\n");
        }

        // Write to a file in the config directory
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path filePath = configDir.resolve("abilities_dump.txt");
        Files.writeString(filePath, sb.toString());
    }
    
    public void setAmplifier(class_2960 abilityId, int value) {
        updateOption(abilityId, options -> new DefaultOptions.Builder()
            .cooldown(options.cooldown())
            .duration(options.duration())
            .damage(options.damage())
            .amplifier(value)
            .range(options.range())
            .disabled(options.disabled())
            .build());
    }
    
    // Getter methods for persistence manager access
    public PersistenceManager getPersistenceManager() {
        return persistenceManager;
    }

    /**
     * Reload live data from server sources.
     * Without Google Sheets: re-registers the CSV defaults loader.
     * With Google Sheets: reloads data from persistence.
     */
    public void reloadFromLiveData() {
        try {
            // Clear local cache to force fresh data loading
            localCache.clear();
            
            // With Sheets disabled, this only registers another reload listener, so the CSV is
            // re-read on the next resource reload and the cleared cache falls back to the current
            // map until then.
            if (Thematic.config.googleSheetsEnabled() == false) {
                // Reload CSV defaults
                AbilityDefaultsManager.getInstance().initialize();
                Thematic.LOGGER.info("Reloaded CSV defaults - changes are live immediately");
            } else {
                // Reload from Google Sheets or other persistence
                loadFromPersistence();
                Thematic.LOGGER.info("Reloaded ability data from live server sources");
            }
        } catch (Exception e) {
            Thematic.LOGGER.error("Failed to reload live data", e);
            // Rethrown so that the calling command can report the failure.
            throw new RuntimeException("Failed to reload live data", e);
        }
    }
    
    /**
     * @deprecated Use reloadFromLiveData() instead
     */
    @Deprecated
    public void reloadCSVDefaults() {
        reloadFromLiveData();
    }
    
    /**
     * Start the Google Sheets polling service
     */
    private void startPollingService() {
        if (server == null) return; // Can't start polling service without server
        
        if (pollingService == null && Thematic.config.googleSheetsEnabled()) {
            try {
                // Use reflection to avoid compile-time dependency
                var pollingClass = Class.forName("bond.thematic.api.registries.data.ability.GoogleSheetsPollingService");
                pollingService = (PollingService) pollingClass
                    .getConstructor(AbilityOptionsComponent.class, MinecraftServer.class)
                    .newInstance(this, server);
                pollingService.start();
            } catch (ClassNotFoundException e) {
                // An expected case in builds without the Sheets service, so it is logged at debug
                // rather than as an error.
                Thematic.LOGGER.debug("Google Sheets polling service not available in this build.");
            } catch (Exception e) {
                Thematic.LOGGER.error("Failed to start Google Sheets polling service", e);
            }
        }
    }
    
    /**
     * Trigger a manual poll of Google Sheets data
     */
    public void triggerGoogleSheetsPoll() {
        if (pollingService != null) {
            pollingService.pollForChanges();
        } else if (Thematic.config.googleSheetsEnabled()) {
            // Start polling service if not already running
            startPollingService();
            if (pollingService != null) {
                pollingService.pollForChanges();
            }
        }
    }
    
    /**
     * Trigger a manual poll of Google Sheets data with async feedback
     */
    public CompletableFuture<PollingService.PollResult> triggerGoogleSheetsPollAsync() {
        // Start polling service if it doesn't exist but Google Sheets is enabled
        if (pollingService == null && Thematic.config.googleSheetsEnabled()) {
            startPollingService();
        }

        if (pollingService != null) {
            return pollingService.pollForChangesAsync();
        }

        // Return a completed future with an empty result if service isn't available
        return CompletableFuture.completedFuture(new PollingService.PollResult(0, 0, "Polling service not available"));
    }
    
    /**
     * Stop the polling service (cleanup)
     */
    public void stopPollingService() {
        if (pollingService != null) {
            pollingService.stop();
            pollingService = null;
        }
    }

    /**
     * Check if this component is initialized and ready for data access
     */
    public boolean isInitialized() {
        return initialized;
    }

    public void shutdown() {
        persistenceManager.shutdown();
    }
}
