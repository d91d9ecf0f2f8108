package bond.thematic.mod.world;

import bond.thematic.mod.entity.ThematicEntities;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1299;
import net.minecraft.class_1311;

/**
 * Natural spawns of the street criminals in the overworld's biomes, as monsters. Where and how
 * often an attempt succeeds is then decided by AbstractCriminalEntity.canSpawn (the config's
 * blocked worlds, repellent block and spawn rate multiplier).
 */
public class ThematicSpawnRates {
    // Melee criminals are the common ones, gunmen rarer, heavy weapons rarest.
    private static final int MELEE_WEIGHT = 8;
    /**
     * Weights compete with every other monster in the biome. Among these types they total 3 × 8 +
     * 7 × 4 + 4 × 1 = 56.
     */
    private static final int GUN_WEIGHT = 4;
    /**
     * A melee type is picked twice as often as any gun type, and eight times as often as a heavy
     * one.
     */
    private static final int HEAVY_WEIGHT = 1;

    public static void registerSpawnRates() {
        // Plain criminals are the only type that comes in groups of up to 3.
        add(ThematicEntities.CRIMINAL_ENTITY_TYPE, MELEE_WEIGHT, 1, 3);
        add(ThematicEntities.KNIFE_CRIMINAL_ENTITY_TYPE, MELEE_WEIGHT, 1, 2);
        add(ThematicEntities.CROWBAR_CRIMINAL_ENTITY_TYPE, MELEE_WEIGHT, 1, 2);
        add(ThematicEntities.MOLOTOV_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.GRENADE_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.PISTOL_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.SHOTGUN_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.SMG_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.RIFLE_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        add(ThematicEntities.AUTO_RIFLE_CRIMINAL_ENTITY_TYPE, GUN_WEIGHT, 1, 2);
        // Minimum and maximum group size are both 1, so heavy gunmen always spawn alone.
        add(ThematicEntities.SNIPER_CRIMINAL_ENTITY_TYPE, HEAVY_WEIGHT, 1, 1);
        add(ThematicEntities.LMG_CRIMINAL_ENTITY_TYPE, HEAVY_WEIGHT, 1, 1);
        add(ThematicEntities.ROCKET_LAUNCHER_CRIMINAL_ENTITY_TYPE, HEAVY_WEIGHT, 1, 1);
        add(ThematicEntities.GRENADE_LAUNCHER_CRIMINAL_ENTITY_TYPE, HEAVY_WEIGHT, 1, 1);
    }

    private static void add(class_1299<?> type, int weight, int minGroup, int maxGroup) {
        // The last two arguments are the smallest and largest group size, both inclusive.
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6302, type, weight, minGroup, maxGroup);
    }
}
