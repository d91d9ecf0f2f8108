package bond.thematic.api.network.packet;

/**
 * Carries the index of the starter suit the player picked.
 */
public record C2SStarterSelect(int starter) {}
