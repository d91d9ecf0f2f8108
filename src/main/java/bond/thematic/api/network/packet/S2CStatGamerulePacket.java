package bond.thematic.api.network.packet;

/**
 * Syncs a stat's minimum or maximum, set by gamerule, to the client.
 *
 * @param identifier The stat id
 * @param value The new bound
 * @param minimum true for the minimum, false for the maximum
 */
public record S2CStatGamerulePacket(String identifier, double value, boolean minimum) {}
