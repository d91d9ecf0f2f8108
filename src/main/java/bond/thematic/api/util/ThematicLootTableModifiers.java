/*
 * Registers one Fabric loot-table callback that adds an extra pool to chosen vanilla loot tables.
 * Sheep, cows, pigs, villagers and goats may drop a blood vial; witches and wandering traders may
 * drop a mysterious acid vial; fishing may yield lobster thermidor; and five treasure chest tables
 * may hold an ancient relic. Each added pool has one entry with a count of exactly one behind a
 * random-chance condition, so it adds at most one item per roll and leaves the table's existing
 * pools untouched. Each call to modifyLootTables registers another listener, so it should run once
 * at startup.
 */
package bond.thematic.api.util;

import bond.thematic.mod.item.SuitIngredients;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ThematicLootTableModifiers {
    /**
     * Identifiers that the callback compares against for the chest and fishing tables.
     */
    private static final class_2960 DESERT_PYRAMID = new class_2960("minecraft", "chests/desert_pyramid");
    private static final class_2960 SHIPWRECK = new class_2960("minecraft", "chests/shipwreck_treasure");
    private static final class_2960 JUNGLE_TEMPLE = new class_2960("minecraft", "chests/jungle_temple");
    private static final class_2960 BASTION = new class_2960("minecraft", "chests/bastion_treasure");
    private static final class_2960 RUINED_PORTAL = new class_2960("minecraft", "chests/ruined_portal");
    private static final class_2960 FISHING = new class_2960("minecraft", "gameplay/fishing/fish");
    private static final class_2960 SHEEP_ID = new class_2960("minecraft", "entities/sheep");
    private static final class_2960 COW_ID = new class_2960("minecraft", "entities/cow");
    private static final class_2960 PIG_ID = new class_2960("minecraft", "entities/pig");
    private static final class_2960 VILLAGER_ID = new class_2960("minecraft", "entities/villager");
    private static final class_2960 GOAT_ID = new class_2960("minecraft", "entities/goat");
    private static final class_2960 WITCH_ID = new class_2960("minecraft", "entities/witch");
    private static final class_2960 WANDERING_TRADER_ID = new class_2960("minecraft", "entities/wandering_trader");

    /**
     * Registration only; the callback runs whenever a loot table is loaded and matches on the
     * table's id.
     */
    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (class_2960.method_43902("minecraft", "entities/sheep").equals(id)) {
                // One roll with a 0.15 chance, so about 15 in 100 sheep kills drop one blood vial;
                // the uniform 1 to 1 count always gives exactly one.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.15f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/cow").equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.15f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/pig").equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.15f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/villager").equals(id)) {
                // Villagers use a 0.5 chance of one blood vial, about one drop in two kills.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.5f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/goat").equals(id)) {
                // Goats use a 0.75 chance, the highest of the blood vial tables.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.75f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/witch").equals(id)) {
                // Witches drop the acid vial instead, with a 0.2 chance.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.MYSTERIOUS_ACID_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.2f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (class_2960.method_43902("minecraft", "entities/wandering_trader").equals(id)) {
                // Wandering traders also drop the acid vial, with a 0.5 chance.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(SuitIngredients.MYSTERIOUS_ACID_VIAL)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.5f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (id.equals(FISHING)) {
                // No roll count is set on this pool; the 0.05 chance gives about one lobster in 20
                // rolls.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_351(class_77.method_411(SuitIngredients.LOBSTER_THERMIDOR)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_421(class_219.method_932(0.05f)));
                tableBuilder.method_336(poolBuilder);
            }
            if (id.equals(RUINED_PORTAL) || id.equals(SHIPWRECK) || id.equals(JUNGLE_TEMPLE) || id.equals(DESERT_PYRAMID) || id.equals(BASTION)) {
                // The five chest tables share one pool. The weight of 2 only matters against other
                // entries in the same pool, and this pool has one entry. The 0.0625 chance is one
                // relic in 16 rolls.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_351(class_77.method_411(SuitIngredients.ANCIENT_RELIC)
                                .method_438(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))
                                .method_437(2)
                                .method_421(class_219.method_932(0.0625f)));
                tableBuilder.method_336(poolBuilder);
            }

        });
    }
}
