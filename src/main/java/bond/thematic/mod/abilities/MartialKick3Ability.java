/*
 * A kick that passes "kick3" and 1.6 to KickAbility.
 */
package bond.thematic.mod.abilities;

/**
 * Абилка удара ногой.
 */
public class MartialKick3Ability extends KickAbility {

    public MartialKick3Ability(String abilityId) {
        super(abilityId, "kick3", 1.6f);
    }

}
