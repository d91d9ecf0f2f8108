package bond.thematic.api.util;

/**
 * Shared context for network operations.
 */
public class NetworkContext {
    /**
     * ThreadLocal for the client-side auto-swap flag.
     */
    public static final ThreadLocal<Boolean> CLIENT_AUTO_SWAP = new ThreadLocal<>();
}
