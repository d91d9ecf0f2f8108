/*
 * A kick that passes "kick" and 1.6 to KickAbility.
 */
package bond.thematic.mod.abilities;

/**
 * Абилка удара ногой.
 */
public class MartialKick1Ability extends KickAbility {

    public MartialKick1Ability(String abilityId) {
        super(abilityId, "kick", 1.6f);
    }

}
