/*
 * Permanently gives the item described by "thematic:cig;1" through GiveItemPermanentlyAbility.
 */
package bond.thematic.mod.abilities;

public class CigaretteAbility extends GiveItemPermanentlyAbility {

    public CigaretteAbility(final String abilityId) {
        super(abilityId, "thematic:cig;1");
    }
}
