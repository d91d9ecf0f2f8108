package bond.thematic.mod.abilities;

/**
 * Ghost's sidearm, equipped and put away like any equipped item.
 */
public class GhostAbility extends EquipItemAbility {
    public GhostAbility(String abilityId, String[] geoBone, String... equipIds) {
        // Nothing goes to the off hand. Everything else is EquipItemAbility's.
        super(abilityId, geoBone, equipIds);
    }
}
