package bond.thematic.mod;

/**
 * Entry point for the mod's fishing loot. The only fishing pool the mod defines, LOBSTER_THERMIDOR
 * in minecraft:gameplay/fishing/fish, is already appended by
 * ThematicLootTableModifiers.modifyLootTables() (called from ThematicEntities.init()), so nothing
 * is added here; a second pool would double that catch's chance.
 */
public class ThematicFishingLootInjector {
    /**
     * Does nothing; the fishing pool is added elsewhere, as the class comment says.
     */
    public static void register() {
    }
}
