package bond.thematic.api.network.packet;

/**
 * Asks the client to re-apply the stat modifiers of an entity, found by network id or else by
 * player UUID.
 */
public record S2CUpdateStats(int entityId, String playerUUID) {}
