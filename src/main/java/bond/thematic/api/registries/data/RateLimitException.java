/*
 * Unchecked exception that tells the caller how long it must wait.
 */
package bond.thematic.api.registries.data;

/**
 * Exception thrown when a rate limit is exceeded
 */
public class RateLimitException extends RuntimeException {
    private final long waitSeconds;
    
    public RateLimitException(long waitSeconds) {
        // The message embeds the value, so 30 gives "Please wait 30 seconds before trying again."
        super("Rate limit exceeded. Please wait " + waitSeconds + " seconds before trying again.");
        this.waitSeconds = waitSeconds;
    }
    
    public long getWaitSeconds() {
        return waitSeconds;
    }
}
