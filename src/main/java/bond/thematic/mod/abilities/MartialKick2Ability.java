/*
 * A kick that passes "kick2" and 1.6 to KickAbility.
 */
package bond.thematic.mod.abilities;

/**
 * Абилка удара ногой.
 */
public class MartialKick2Ability extends KickAbility {

    public MartialKick2Ability(String abilityId) {
        super(abilityId, "kick2", 1.6f);
    }

}
