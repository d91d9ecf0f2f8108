/*
 * A kick that passes "axe_kick" and 1.8 to KickAbility.
 */
package bond.thematic.mod.abilities;

/**
 * Абилка удара ногой.
 */
public class MartialAxeKickAbility extends KickAbility {

    public MartialAxeKickAbility(String abilityId) {
        super(abilityId, "axe_kick", 1.8f);
    }

}
