package bond.thematic.api.network.packet;

import java.util.List;

import net.minecraft.class_2338;

/**
 * Syncs a power dampener's state to the client.
 *
 * @param blockPos The position of the power dampener
 * @param range The radius within which abilities are blocked
 * @param blockedAbilities The ids of the blocked abilities
 */
public record S2CSyncDampenerDataPacket(class_2338 blockPos, int range, List<String> blockedAbilities) {}
