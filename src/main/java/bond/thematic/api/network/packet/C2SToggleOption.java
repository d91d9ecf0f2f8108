/*
 * Immutable record pairing an ability id with an option id.
 */
package bond.thematic.api.network.packet;

public record C2SToggleOption(String abilityId, String optionId) {}
