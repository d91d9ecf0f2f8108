package bond.thematic.api.network.packet;

import java.util.List;

/**
 * Hides bones of an entity's suit model for a while.
 *
 * @param entityID The network id of the entity
 * @param bones The names of the bones to hide
 * @param ticks How long the bones stay hidden
 */
public record S2CHideBone(int entityID, List<String> bones, int ticks) {}
