/*
 * Registers the mod's crafting ingredients and three foods. Each item is a static final field
 * whose initializer calls ItemRegistry, so registering happens as a side effect when the class is
 * initialized. Most fields pass only a path string to registerIngredient. KRYPTONITE,
 * LIGHTNING_SHARD and the foods are built with explicit settings and passed to registerItem
 * together with an id made from "thematic" and a path. All initializers run once, in declaration
 * order, before the body of init can run. init then adds KRYPTONITE to the shared
 * ItemRegistry.ingredients collection, so that entry reaches the collection only when init is
 * called.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.LightningShard;
import bond.thematic.api.registries.item.ThematicFoodItem;
import bond.thematic.api.registries.item.ThematicIngredient;
import bond.thematic.api.registries.item.ThematicModeledItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4174;

/**
 * Has no instance state: every member is static. The public final fields are the handles other
 * code uses to reach each registered item after class initialization has run.
 */
public class SuitIngredients {

    /**
     * Built by hand rather than through registerIngredient: a ThematicModeledItem named
     * "kryptonite", whose item-settings builder has method_7895 set to 24, registered under the id
     * made from "thematic" and "kryptonite". The name given to the constructor and the id path are
     * the same string. The field is typed ThematicModeledItem, not ThematicIngredient, and it is
     * the one entry that init adds to ItemRegistry.ingredients itself.
     */
    public static final ThematicModeledItem KRYPTONITE = ItemRegistry.registerItem(new ThematicModeledItem("kryptonite",
            new class_1792.class_1793().method_7895(24)), class_2960.method_43902("thematic", "kryptonite"));

    /**
     * Uses its own class, LightningShard, with Fabric settings that cap a stack at 64, and is
     * registered through registerItem under "thematic" and "lightning_shard". The result is stored
     * as a ThematicIngredient, so whatever registerItem returns for this argument must be
     * assignable to that type for the line to compile.
     */
    public static final ThematicIngredient LIGHTNING_SHARD = ItemRegistry.registerItem(new LightningShard(new FabricItemSettings().maxCount(64)), class_2960.method_43902("thematic", "lightning_shard"));
    /**
     * From here through BOOK_OF_CHAMPIONS, each field passes only a path string to
     * registerIngredient. No settings object or id is built in this class for these, so stack
     * size, namespace and item class are whatever ItemRegistry chooses. The string, not the field
     * name, is what ItemRegistry receives.
     */
    public static final ThematicIngredient RAW_TITANIUM = ItemRegistry.registerIngredient("raw_titanium");
    public static final ThematicIngredient RAW_NTH = ItemRegistry.registerIngredient("raw_nth");
    public static final ThematicIngredient RAW_DARK_IRON = ItemRegistry.registerIngredient("raw_dark_iron");
    public static final ThematicIngredient RAW_CRIMSON_IRON = ItemRegistry.registerIngredient("raw_crimson_iron");
    public static final ThematicIngredient RAW_TIN = ItemRegistry.registerIngredient("raw_tin");
    public static final ThematicIngredient RAW_SILVER = ItemRegistry.registerIngredient("raw_silver");
    public static final ThematicIngredient RAW_MAGNESIUM = ItemRegistry.registerIngredient("raw_magnesium");
    public static final ThematicIngredient RAW_THUNDER_INFUSED_ROCK = ItemRegistry.registerIngredient("raw_thunder_infused_rock");

    /**
     * The raw, ingot, nugget and plate groups relate to each other only through their strings. No
     * field references another, so registration order is the only thing linking them. Reordering
     * lines changes the order of registerIngredient calls and nothing else in this class.
     */
    public static final ThematicIngredient TITANIUM_INGOT = ItemRegistry.registerIngredient("titanium_ingot");
    public static final ThematicIngredient STEEL_INGOT = ItemRegistry.registerIngredient("steel_ingot");
    public static final ThematicIngredient HARDENED_STEEL = ItemRegistry.registerIngredient("hardened_steel");
    public static final ThematicIngredient DARK_IRON_INGOT = ItemRegistry.registerIngredient("dark_iron_ingot");
    public static final ThematicIngredient CRIMSON_IRON_INGOT = ItemRegistry.registerIngredient("crimson_iron_ingot");
    public static final ThematicIngredient ELECTRUM_INGOT = ItemRegistry.registerIngredient("electrum_ingot");
    public static final ThematicIngredient CARBONADIUM_INGOT = ItemRegistry.registerIngredient("carbonadium_ingot");
    public static final ThematicIngredient PROMETHIUM_INGOT = ItemRegistry.registerIngredient("promethium_ingot");
    public static final ThematicIngredient AMAZONIUM_INGOT = ItemRegistry.registerIngredient("amazonium_ingot");
    public static final ThematicIngredient GOLD_TITANIUM_ALLOY_INGOT = ItemRegistry.registerIngredient("gold_titanium_alloy_ingot");
    public static final ThematicIngredient WHITE_DWARF_STAR_ALLOY_INGOT = ItemRegistry.registerIngredient("white_dwarf_star_alloy_ingot");
    public static final ThematicIngredient MAGNESIUM_INGOT = ItemRegistry.registerIngredient("magnesium_ingot");
    public static final ThematicIngredient THUNDER_INFUSED_INGOT = ItemRegistry.registerIngredient("thunder_infused_ingot");
    public static final ThematicIngredient TIN_INGOT = ItemRegistry.registerIngredient("tin_ingot");
    public static final ThematicIngredient SILVER_INGOT = ItemRegistry.registerIngredient("silver_ingot");

    /**
     * Most nugget strings reuse the material part of the ingot string, for example "tin_ingot" and
     * "tin_nugget". The Nth entries follow their own pattern: "raw_nth", "nth_metal",
     * "nth_metal_nugget" and "nth_metal_plate". Code that builds ids from a material name has to
     * match these strings exactly as written.
     */
    public static final ThematicIngredient NTH_METAL_NUGGET = ItemRegistry.registerIngredient("nth_metal_nugget");
    public static final ThematicIngredient DARK_IRON_NUGGET = ItemRegistry.registerIngredient("dark_iron_nugget");
    public static final ThematicIngredient CRIMSON_IRON_NUGGET = ItemRegistry.registerIngredient("crimson_iron_nugget");
    public static final ThematicIngredient PROMETHIUM_NUGGET = ItemRegistry.registerIngredient("promethium_nugget");
    public static final ThematicIngredient AMAZONIUM_NUGGET = ItemRegistry.registerIngredient("amazonium_nugget");
    public static final ThematicIngredient GOLD_TITANIUM_ALLOY_NUGGET = ItemRegistry.registerIngredient("gold_titanium_alloy_nugget");
    public static final ThematicIngredient WHITE_DWARF_STAR_ALLOY_NUGGET = ItemRegistry.registerIngredient("white_dwarf_star_alloy_nugget");
    public static final ThematicIngredient TIN_NUGGET = ItemRegistry.registerIngredient("tin_nugget");
    public static final ThematicIngredient SILVER_NUGGET = ItemRegistry.registerIngredient("silver_nugget");

    /**
     * Plates are ordinary ingredients like the groups above. GOLD_PLATE and IRON_PLATE are the
     * only plates in this group whose material has no raw, ingot or nugget field in this class,
     * and ATLANTEAN_PLATE has none either.
     */
    public static final ThematicIngredient GOLD_PLATE = ItemRegistry.registerIngredient("gold_plate");
    public static final ThematicIngredient IRON_PLATE = ItemRegistry.registerIngredient("iron_plate");
    public static final ThematicIngredient NTH_METAL_PLATE = ItemRegistry.registerIngredient("nth_metal_plate");
    public static final ThematicIngredient DARK_IRON_PLATE = ItemRegistry.registerIngredient("dark_iron_plate");
    public static final ThematicIngredient CRIMSON_IRON_PLATE = ItemRegistry.registerIngredient("crimson_iron_plate");
    public static final ThematicIngredient TIN_PLATE = ItemRegistry.registerIngredient("tin_plate");
    public static final ThematicIngredient SILVER_PLATE = ItemRegistry.registerIngredient("silver_plate");
    public static final ThematicIngredient AMAZONIUM_PLATE = ItemRegistry.registerIngredient("amazonium_plate");
    public static final ThematicIngredient PROMETHIUM_PLATE = ItemRegistry.registerIngredient("promethium_plate");
    public static final ThematicIngredient GOLD_TITANIUM_ALLOY_PLATE = ItemRegistry.registerIngredient("gold_titanium_alloy_plate");
    public static final ThematicIngredient WHITE_DWARF_STAR_ALLOY_PLATE = ItemRegistry.registerIngredient("white_dwarf_star_alloy_plate");
    public static final ThematicIngredient ATLANTEAN_PLATE = ItemRegistry.registerIngredient("atlantean_plate");

    public static final ThematicIngredient CARBON_FIBER = ItemRegistry.registerIngredient("carbon_fiber");
    public static final ThematicIngredient KEVLAR = ItemRegistry.registerIngredient("kevlar");
    public static final ThematicIngredient CONCENTRATED_CARBON = ItemRegistry.registerIngredient("concentrated_carbon");

    /**
     * Gem and special-material entries are independent registrations. Fields whose strings share a
     * word, such as the five quartz entries, are separate items with nothing shared between them
     * at this level.
     */
    public static final ThematicIngredient NTH_FEATHER = ItemRegistry.registerIngredient("nth_feather");
    public static final ThematicIngredient NTH_METAL = ItemRegistry.registerIngredient("nth_metal");
    public static final ThematicIngredient REINFORCED_LEATHER = ItemRegistry.registerIngredient("reinforced_leather");
    public static final ThematicIngredient DIAMOND_CUBE = ItemRegistry.registerIngredient("diamond_cube");
    public static final ThematicIngredient RUBY = ItemRegistry.registerIngredient("ruby");
    public static final ThematicIngredient PERIDOT = ItemRegistry.registerIngredient("peridot");
    public static final ThematicIngredient BLOOD_DIAMOND = ItemRegistry.registerIngredient("blood_diamond");
    public static final ThematicIngredient SAPPHIRE = ItemRegistry.registerIngredient("sapphire");
    public static final ThematicIngredient SCARLET_EMERALD = ItemRegistry.registerIngredient("scarlet_emerald");
    public static final ThematicIngredient BLUE_QUARTZ = ItemRegistry.registerIngredient("blue_quartz");
    public static final ThematicIngredient ROSE_QUARTZ = ItemRegistry.registerIngredient("rose_quartz");
    public static final ThematicIngredient RUBY_QUARTZ = ItemRegistry.registerIngredient("ruby_quartz");
    public static final ThematicIngredient DARK_QUARTZ = ItemRegistry.registerIngredient("dark_quartz");
    public static final ThematicIngredient SMOKY_QUARTZ = ItemRegistry.registerIngredient("smoky_quartz");
    public static final ThematicIngredient VIBRANIUM = ItemRegistry.registerIngredient("vibranium");
    public static final ThematicIngredient ADAMANTIUM = ItemRegistry.registerIngredient("adamantium");

    /**
     * These four tech entries and the generic technology entries below are plain ingredients.
     * Nothing here orders them as tiers; any ranking between, for example, TECHNOLOGY and
     * ADVANCED_TECHNOLOGY would have to come from recipes or other code that refers to these
     * fields.
     */
    public static final ThematicIngredient WAYNE_TECH = ItemRegistry.registerIngredient("wayne_tech");
    public static final ThematicIngredient QUEEN_TECH = ItemRegistry.registerIngredient("queen_tech");
    public static final ThematicIngredient STARK_TECH = ItemRegistry.registerIngredient("stark_tech");
    public static final ThematicIngredient LUTHOR_TECH = ItemRegistry.registerIngredient("luthor_tech");

    public static final ThematicIngredient TECHNOLOGY = ItemRegistry.registerIngredient("technology");
    public static final ThematicIngredient ADVANCED_TECHNOLOGY = ItemRegistry.registerIngredient("advanced_technology");
    public static final ThematicIngredient FUTURE_TECH = ItemRegistry.registerIngredient("future_tech");
    public static final ThematicIngredient ALIEN_TECH = ItemRegistry.registerIngredient("alien_tech");

    /**
     * These nine shards go through registerIngredient with default handling, unlike
     * LIGHTNING_SHARD near the top, which has its own LightningShard class and explicit stack
     * settings.
     */
    public static final ThematicIngredient WILLPOWER_SHARD = ItemRegistry.registerIngredient("willpower_shard");
    public static final ThematicIngredient FEAR_SHARD = ItemRegistry.registerIngredient("fear_shard");
    public static final ThematicIngredient RAGE_SHARD = ItemRegistry.registerIngredient("rage_shard");
    public static final ThematicIngredient HOPE_SHARD = ItemRegistry.registerIngredient("hope_shard");
    public static final ThematicIngredient LOVE_SHARD = ItemRegistry.registerIngredient("love_shard");
    public static final ThematicIngredient GREED_SHARD = ItemRegistry.registerIngredient("greed_shard");
    public static final ThematicIngredient COMPASSION_SHARD = ItemRegistry.registerIngredient("compassion_shard");
    public static final ThematicIngredient DEATH_SHARD = ItemRegistry.registerIngredient("death_shard");
    public static final ThematicIngredient LIFE_SHARD = ItemRegistry.registerIngredient("life_shard");

    /**
     * Vials and samples are plain ingredients. EMPTY_VIAL is registered the same way as the filled
     * vials, and no field here ties a filled vial back to the empty one.
     */
    public static final ThematicIngredient JOKER_VENOM = ItemRegistry.registerIngredient("joker_venom");
    public static final ThematicIngredient COMPOUND_V = ItemRegistry.registerIngredient("compound_v");
    public static final ThematicIngredient EMPTY_VIAL = ItemRegistry.registerIngredient("empty_vial");
    public static final ThematicIngredient BLOOD_VIAL = ItemRegistry.registerIngredient("blood_vial");
    public static final ThematicIngredient ALIEN_BLOOD_VIAL = ItemRegistry.registerIngredient("alien_blood_vial");
    public static final ThematicIngredient MYSTERIOUS_ACID_VIAL = ItemRegistry.registerIngredient("mysterious_acid_vial");
    public static final ThematicIngredient ELECTROLYTIC_SOLUTION = ItemRegistry.registerIngredient("electrolytic_solution");
    public static final ThematicIngredient GAMMA_SAMPLE = ItemRegistry.registerIngredient("gamma_sample");
    public static final ThematicIngredient SOUL = ItemRegistry.registerIngredient("soul");
    public static final ThematicIngredient PLASMA_BALL = ItemRegistry.registerIngredient("plasma_ball");
    public static final ThematicIngredient MUTANT_GENE = ItemRegistry.registerIngredient("mutant_gene");
    public static final ThematicIngredient COSMIC_DEBRIS = ItemRegistry.registerIngredient("cosmic_debris");
    public static final ThematicIngredient INFERNAL_FOSSIL = ItemRegistry.registerIngredient("infernal_fossil");

    /**
     * Each color is a separate registration with its own field and string, not one item carrying a
     * color value. The plain fabric strings follow "<color>_fabric", and the base FABRIC has no
     * color prefix.
     */
    public static final ThematicIngredient FABRIC = ItemRegistry.registerIngredient("fabric");
    public static final ThematicIngredient LIGHT_GRAY_FABRIC = ItemRegistry.registerIngredient("light_gray_fabric");
    public static final ThematicIngredient GRAY_FABRIC = ItemRegistry.registerIngredient("gray_fabric");
    public static final ThematicIngredient BLACK_FABRIC = ItemRegistry.registerIngredient("black_fabric");
    public static final ThematicIngredient BROWN_FABRIC = ItemRegistry.registerIngredient("brown_fabric");
    public static final ThematicIngredient RED_FABRIC = ItemRegistry.registerIngredient("red_fabric");
    public static final ThematicIngredient ORANGE_FABRIC = ItemRegistry.registerIngredient("orange_fabric");
    public static final ThematicIngredient YELLOW_FABRIC = ItemRegistry.registerIngredient("yellow_fabric");
    public static final ThematicIngredient LIME_FABRIC = ItemRegistry.registerIngredient("lime_fabric");
    public static final ThematicIngredient GREEN_FABRIC = ItemRegistry.registerIngredient("green_fabric");
    public static final ThematicIngredient CYAN_FABRIC = ItemRegistry.registerIngredient("cyan_fabric");
    public static final ThematicIngredient LIGHT_BLUE_FABRIC = ItemRegistry.registerIngredient("light_blue_fabric");
    public static final ThematicIngredient BLUE_FABRIC = ItemRegistry.registerIngredient("blue_fabric");
    public static final ThematicIngredient PURPLE_FABRIC = ItemRegistry.registerIngredient("purple_fabric");
    public static final ThematicIngredient MAGENTA_FABRIC = ItemRegistry.registerIngredient("magenta_fabric");
    public static final ThematicIngredient PINK_FABRIC = ItemRegistry.registerIngredient("pink_fabric");

    /**
     * The base VELOCITY_RESISTANT_FABRIC is declared next to its colored forms as an independent
     * item. The colored strings follow "<color>_velocity_resistant_fabric"; they share only that
     * suffix with the base and hold no reference to it.
     */
    public static final ThematicIngredient VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("velocity_resistant_fabric");
    public static final ThematicIngredient WHITE_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("white_velocity_resistant_fabric");
    public static final ThematicIngredient LIGHT_GRAY_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("light_gray_velocity_resistant_fabric");
    public static final ThematicIngredient GRAY_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("gray_velocity_resistant_fabric");
    public static final ThematicIngredient BLACK_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("black_velocity_resistant_fabric");
    public static final ThematicIngredient BROWN_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("brown_velocity_resistant_fabric");
    public static final ThematicIngredient ORANGE_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("orange_velocity_resistant_fabric");
    public static final ThematicIngredient YELLOW_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("yellow_velocity_resistant_fabric");
    public static final ThematicIngredient LIME_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("lime_velocity_resistant_fabric");
    public static final ThematicIngredient GREEN_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("green_velocity_resistant_fabric");
    public static final ThematicIngredient CYAN_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("cyan_velocity_resistant_fabric");
    public static final ThematicIngredient LIGHT_BLUE_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("light_blue_velocity_resistant_fabric");
    public static final ThematicIngredient BLUE_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("blue_velocity_resistant_fabric");
    public static final ThematicIngredient PURPLE_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("purple_velocity_resistant_fabric");
    public static final ThematicIngredient MAGENTA_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("magenta_velocity_resistant_fabric");
    public static final ThematicIngredient PINK_VELOCITY_RESISTANT_FABRIC = ItemRegistry.registerIngredient("pink_velocity_resistant_fabric");

    /**
     * Elastic fabrics follow the same layout as the velocity-resistant group: an uncolored base
     * string "elastic_fabric" first, then one "<color>_elastic_fabric" registration per listed
     * color.
     */
    public static final ThematicIngredient ELASTIC_FABRIC = ItemRegistry.registerIngredient("elastic_fabric");
    public static final ThematicIngredient WHITE_ELASTIC_FABRIC = ItemRegistry.registerIngredient("white_elastic_fabric");
    public static final ThematicIngredient LIGHT_GRAY_ELASTIC_FABRIC = ItemRegistry.registerIngredient("light_gray_elastic_fabric");
    public static final ThematicIngredient GRAY_ELASTIC_FABRIC = ItemRegistry.registerIngredient("gray_elastic_fabric");
    public static final ThematicIngredient BLACK_ELASTIC_FABRIC = ItemRegistry.registerIngredient("black_elastic_fabric");
    public static final ThematicIngredient BROWN_ELASTIC_FABRIC = ItemRegistry.registerIngredient("brown_elastic_fabric");
    public static final ThematicIngredient RED_ELASTIC_FABRIC = ItemRegistry.registerIngredient("red_elastic_fabric");
    public static final ThematicIngredient ORANGE_ELASTIC_FABRIC = ItemRegistry.registerIngredient("orange_elastic_fabric");
    public static final ThematicIngredient YELLOW_ELASTIC_FABRIC = ItemRegistry.registerIngredient("yellow_elastic_fabric");
    public static final ThematicIngredient LIME_ELASTIC_FABRIC = ItemRegistry.registerIngredient("lime_elastic_fabric");
    public static final ThematicIngredient GREEN_ELASTIC_FABRIC = ItemRegistry.registerIngredient("green_elastic_fabric");
    public static final ThematicIngredient CYAN_ELASTIC_FABRIC = ItemRegistry.registerIngredient("cyan_elastic_fabric");
    public static final ThematicIngredient LIGHT_BLUE_ELASTIC_FABRIC = ItemRegistry.registerIngredient("light_blue_elastic_fabric");
    public static final ThematicIngredient PURPLE_ELASTIC_FABRIC = ItemRegistry.registerIngredient("purple_elastic_fabric");
    public static final ThematicIngredient MAGENTA_ELASTIC_FABRIC = ItemRegistry.registerIngredient("magenta_elastic_fabric");
    public static final ThematicIngredient PINK_ELASTIC_FABRIC = ItemRegistry.registerIngredient("pink_elastic_fabric");

    /**
     * The uncolored fiber is named "dyeable_fiber" rather than plain "fiber". Its colored forms
     * follow "<color>_fiber", running from white through pink, so a lookup of the base by suffix
     * alone would not find it.
     */
    public static final ThematicIngredient DYEABLE_FIBER = ItemRegistry.registerIngredient("dyeable_fiber");
    public static final ThematicIngredient WHITE_FIBER = ItemRegistry.registerIngredient("white_fiber");
    public static final ThematicIngredient LIGHT_GRAY_FIBER = ItemRegistry.registerIngredient("light_gray_fiber");
    public static final ThematicIngredient GRAY_FIBER = ItemRegistry.registerIngredient("gray_fiber");
    public static final ThematicIngredient BLACK_FIBER = ItemRegistry.registerIngredient("black_fiber");
    public static final ThematicIngredient BROWN_FIBER = ItemRegistry.registerIngredient("brown_fiber");
    public static final ThematicIngredient RED_FIBER = ItemRegistry.registerIngredient("red_fiber");
    public static final ThematicIngredient ORANGE_FIBER = ItemRegistry.registerIngredient("orange_fiber");
    public static final ThematicIngredient YELLOW_FIBER = ItemRegistry.registerIngredient("yellow_fiber");
    public static final ThematicIngredient LIME_FIBER = ItemRegistry.registerIngredient("lime_fiber");
    public static final ThematicIngredient GREEN_FIBER = ItemRegistry.registerIngredient("green_fiber");
    public static final ThematicIngredient CYAN_FIBER = ItemRegistry.registerIngredient("cyan_fiber");
    public static final ThematicIngredient LIGHT_BLUE_FIBER = ItemRegistry.registerIngredient("light_blue_fiber");
    public static final ThematicIngredient BLUE_FIBER = ItemRegistry.registerIngredient("blue_fiber");
    public static final ThematicIngredient PURPLE_FIBER = ItemRegistry.registerIngredient("purple_fiber");
    public static final ThematicIngredient MAGENTA_FIBER = ItemRegistry.registerIngredient("magenta_fiber");
    public static final ThematicIngredient PINK_FIBER = ItemRegistry.registerIngredient("pink_fiber");

    /**
     * Costume parts and emblems are registered as ingredients like the raw materials. Their
     * strings are the only identity ItemRegistry gets, so renaming a string changes the registered
     * item, while renaming the field does not.
     */
    public static final ThematicIngredient BATMAN_COWL = ItemRegistry.registerIngredient("batman_cowl");
    public static final ThematicIngredient BATMAN_LOGO = ItemRegistry.registerIngredient("batman_logo");
    public static final ThematicIngredient BAT_BELT = ItemRegistry.registerIngredient("bat_belt");
    public static final ThematicIngredient SUPERMAN_LOGO = ItemRegistry.registerIngredient("superman_logo");
    public static final ThematicIngredient GREEN_LANTERN_LOGO = ItemRegistry.registerIngredient("green_lantern_logo");
    /**
     * The registered string is "xmen_logo", with no underscore between the two words, while the
     * field is X_MEN_LOGO. Any lookup by id must use "xmen_logo", not a name derived from the
     * field.
     */
    public static final ThematicIngredient X_MEN_LOGO = ItemRegistry.registerIngredient("xmen_logo");
    public static final ThematicIngredient RUBY_QUARTZ_VISOR = ItemRegistry.registerIngredient("ruby_quartz_visor");
    public static final ThematicIngredient SINESTRO_CORPS_LOGO = ItemRegistry.registerIngredient("sinestro_corps_logo");
    public static final ThematicIngredient WW_TIARA = ItemRegistry.registerIngredient("ww_tiara");
    public static final ThematicIngredient WW_BRACELET = ItemRegistry.registerIngredient("ww_bracelet");
    public static final ThematicIngredient FLASH_LOGO = ItemRegistry.registerIngredient("flash_logo");

    /**
     * Miscellaneous items follow the same single-string registration. KRYPT_STEEL is a separate
     * ingredient from KRYPTONITE and from STEEL_INGOT; it shares only part of its name with them.
     */
    public static final ThematicIngredient LEATHER_JACKET = ItemRegistry.registerIngredient("leather_jacket");
    public static final ThematicIngredient DOG_TAGS = ItemRegistry.registerIngredient("dog_tags");
    public static final ThematicIngredient LOA_PENDANT = ItemRegistry.registerIngredient("loa_pendant");
    public static final ThematicIngredient MAGNIFYING_GLASS = ItemRegistry.registerIngredient("magnifying_glass");
    public static final ThematicIngredient KRYPT_STEEL = ItemRegistry.registerIngredient("krypt_steel");
    public static final ThematicIngredient ANCIENT_RELIC = ItemRegistry.registerIngredient("ancient_relic");

    /**
     * This is the last registerIngredient call in declaration order. The food fields below are
     * still initialized during class initialization even though they appear after init, because
     * every static initializer runs before any static method body.
     */
    public static final ThematicIngredient BOOK_OF_CHAMPIONS = ItemRegistry.registerIngredient("book_of_champions");

    /**
     * Calling this static method triggers class initialization first if it has not happened yet.
     * By the time its body runs, every field in the class has been registered, including the foods
     * declared after it. Its only work is to put KRYPTONITE into ItemRegistry.ingredients, so
     * KRYPTONITE is in that collection only after init has been called.
     */
    public static void init() {
        // Mutates ItemRegistry.ingredients in place. KRYPTONITE is already non-null here because
        // its initializer finished during class initialization. Each further call to init performs
        // this add again.
        ItemRegistry.ingredients.add(KRYPTONITE);
    }

    //Food
    public static final ThematicFoodItem CHIMICHANGA = ItemRegistry.registerItem(new ThematicFoodItem("chimichanga", new FabricItemSettings().food(new class_4174.class_4175().method_19240().method_19239(new class_1293(class_1294.field_5922, 130, 1), 0.8f).method_19239(new class_1293(ThematicStatusEffects.field_5899, 130, 1), 0.2f).method_19239(new class_1293(class_1294.field_5924, 50, 1), 0.1f).method_19238(4).method_19237(0.3f).method_19242())), class_2960.method_43902("thematic", "chimichanga"));
    /**
     * Built like CHIMICHANGA: a ThematicFoodItem whose Fabric settings take a value from the
     * class_4174.class_4175 builder chain. CHIMICHANGA pairs three class_1293 entries with 0.8f,
     * 0.2f and 0.1f, then sets 4 and 0.3f. This chain pairs four entries with 0.8f, 0.2f, 0.1f and
     * 0.2f, then sets 8 and the same 0.3f. Three of the four effects come from class_1294 and one
     * from ThematicStatusEffects. method_19242 closes the chain into the value passed to food.
     */
    public static final ThematicFoodItem LOBSTER_THERMIDOR = ItemRegistry.registerItem(new ThematicFoodItem("lobster_thermidor", new FabricItemSettings().food(new class_4174.class_4175().method_19240().method_19239(new class_1293(class_1294.field_5922, 130, 1), 0.8f).method_19239(new class_1293(ThematicStatusEffects.field_5926, 120, 2), 0.2f).method_19239(new class_1293(class_1294.field_5921, 10, 2), 0.1f).method_19239(new class_1293(class_1294.field_5918, 120, 1), 0.2f).method_19238(8).method_19237(0.3f).method_19242())), class_2960.method_43902("thematic", "lobster_thermidor"));
    /**
     * Every argument in this chain matches LOBSTER_THERMIDOR entry for entry: the same four effect
     * entries with their ints and floats, 8 and 0.3f. Only the name "chili_pot" and its id differ.
     * Each field builds its own builder and settings objects, so changing one food's numbers
     * leaves the other unchanged.
     */
    public static final ThematicFoodItem CHILI_POT = ItemRegistry.registerItem(new ThematicFoodItem("chili_pot", new FabricItemSettings().food(new class_4174.class_4175().method_19240().method_19239(new class_1293(class_1294.field_5922, 130, 1), 0.8f).method_19239(new class_1293(ThematicStatusEffects.field_5926, 120, 2), 0.2f).method_19239(new class_1293(class_1294.field_5921, 10, 2), 0.1f).method_19239(new class_1293(class_1294.field_5918, 120, 1), 0.2f).method_19238(8).method_19237(0.3f).method_19242())), class_2960.method_43902("thematic", "chili_pot"));

}
