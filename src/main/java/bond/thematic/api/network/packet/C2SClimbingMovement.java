package bond.thematic.api.network.packet;

/**
 * Sent while the client player climbs a wall; carries no data, the server lifts the sender.
 */
public record C2SClimbingMovement() {}
