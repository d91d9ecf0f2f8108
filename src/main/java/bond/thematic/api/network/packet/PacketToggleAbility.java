/*
 * Immutable record holding one ability id string, with no logic.
 */
package bond.thematic.api.network.packet;

public record PacketToggleAbility(String abilityId) {}
