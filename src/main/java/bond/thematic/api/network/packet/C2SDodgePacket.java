/*
 * Immutable record carrying one float yaw value, with no logic.
 */
package bond.thematic.api.network.packet;

public record C2SDodgePacket(float yaw) {}
