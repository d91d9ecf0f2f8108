package bond.thematic.api.network.packet;

/**
 * Changes the sender's speed bar by an amount.
 */
public record C2SSpeedComponent(int amount) {}
