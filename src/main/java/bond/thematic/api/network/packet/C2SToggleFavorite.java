package bond.thematic.api.network.packet;

/**
 * Carries only the id of the construct to add to or remove from the favorites.
 */
public record C2SToggleFavorite(String favoriteID) {}
