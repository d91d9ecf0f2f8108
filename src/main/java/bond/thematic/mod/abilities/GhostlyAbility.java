package bond.thematic.mod.abilities;

/**
 * The wearer is always drawn see-through (TransparencyRenderLayer reads it).
 */
public class GhostlyAbility extends PassiveAbility {
    /**
     * There is no behaviour here. The ability only matters by being worn.
     */
    public GhostlyAbility(String abilityId) {
        super(abilityId);
    }
}
