package bond.thematic.api.network.packet;

/**
 * Asks the client to leave its world and connect to a server.
 */
public record S2CJoinServer(String serverIP) {}
