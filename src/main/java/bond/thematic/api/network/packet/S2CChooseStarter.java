package bond.thematic.api.network.packet;

/**
 * Asks the client to show the starter screen; {@code b} forces it even when a starter was
 * already selected.
 */
public record S2CChooseStarter(boolean b) {}
