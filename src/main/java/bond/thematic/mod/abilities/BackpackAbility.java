package bond.thematic.mod.abilities;

/**
 * An inventory the wearer carries and opens by pressing; it is not listed on the HUD.
 */
public class BackpackAbility extends InventorySelectAbility {
    /**
     * Adds nothing to InventorySelectAbility; every argument passes straight through.
     */
    public BackpackAbility(String abilityId, String inventoryName, int size, boolean display) {
        super(abilityId, inventoryName, size, display);
    }
}
