package bond.thematic.api.ability.effect.client;

/**
 * Draws the hammer beam in first person as HandBeamUtil draws the hand beam (HammerBeamAbility is
 * blocked without the hammer in the main hand); the third-person beam comes from the ability's
 * render layer.
 */
public class HammerBeamUtil {

    public static void registerHammerBeamEvents(String abilityID) {
        // Same first-person beam and checks as the hand beam, keyed by this ability id.
        HandBeamUtil.registerEvents(abilityID);
    }
}
