/*
 * A kick that passes "tornado_kick" and 3.0 to KickAbility.
 */
package bond.thematic.mod.abilities;

/**
 * Абилка удара ногой.
 */
public class MartialTornadoKickAbility extends KickAbility {

    public MartialTornadoKickAbility(String abilityId) {
        super(abilityId, "tornado_kick", 3.0f);
    }

}
