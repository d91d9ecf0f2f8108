package bond.thematic.api.network.packet;

import java.util.UUID;

/**
 * Tells the client which player is climbing.
 */
public record S2CClimbing(UUID uuid) {}
