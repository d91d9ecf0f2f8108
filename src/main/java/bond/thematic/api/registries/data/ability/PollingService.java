package bond.thematic.api.registries.data.ability;

import java.util.concurrent.CompletableFuture;

/**
 * Interface for background polling services that check for configuration changes.
 * Allows for different implementations without compile-time dependencies.
 */
public interface PollingService {
    
    /**
     * Start the polling service
     */
    void start();
    
    /**
     * Stop the polling service
     */
    void stop();
    
    /**
     * Manually trigger a poll for changes
     */
    void pollForChanges();
    
    /**
     * Manually trigger a poll for changes with async feedback
     */
    CompletableFuture<PollResult> pollForChangesAsync();
    
    /**
     * Check if the polling service is running
     */
    boolean isRunning();
    
    /**
     * Result of a polling operation
     */
    record PollResult(int abilityChanges, int projectileChanges, String changeLog) {
        /**
         * Ability and projectile changes count together, so a poll with only projectile changes
         * still reports hasChanges.
         */
        public int totalChanges() {
            return abilityChanges + projectileChanges;
        }
        
        public boolean hasChanges() {
            return totalChanges() > 0;
        }
    }
}
