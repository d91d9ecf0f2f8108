/*
 * Declares the decoration blocks as public static final constants. Each one is built by passing a
 * lowercase id, a FabricBlockSettings value from FabricBlockSettings.method_9630 on a class_2246
 * field, and a TYPE shape to the ThematicDecorationBlock constructor. All of them are built during
 * class initialization, in declaration order, and calling the empty init method is what triggers
 * that initialization. The static list, filled through addBlock and read through getBlocks, is the
 * only state kept after initialization. The list field is declared before every constant, so its
 * initializer has run by the time the first constant is built.
 */
package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.ThematicDecorationBlock;
import bond.thematic.api.registries.block.ThematicDecorationBlock.TYPE;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import java.util.ArrayList;

/**
 * Holds only static members, and no code here creates an instance. Other code reaches the blocks
 * through the named constants or through getBlocks. Every constant is an object-valued static
 * final initializer, so reading any one of them, or calling any static method, first runs the
 * whole class initializer. That builds every block at once rather than one at a time on demand.
 */
public class DecorationBlocks {
    /**
     * The shared list of ThematicDecorationBlock values. Java runs static initializers in textual
     * order, so this ArrayList exists before the first constant's constructor runs. The field is
     * not final, so addBlock can assign a fresh list when it finds null. ArrayList keeps insertion
     * order and allows duplicates, so a block added twice appears twice in getBlocks.
     */
    private static ArrayList<ThematicDecorationBlock> blocks = new ArrayList<>();

   /**
    * Slab and stairs pairs for the sixteen concrete colors, 32 constants through
    * PINK_CONCRETE_STAIRS. Within a color, the slab and the stairs copy settings from the same
    * class_2246 field, and each color has its own field: white uses field_10107 and light gray
    * uses field_10172. This class declares no SOLID or WALL concrete entry, so the slabs and
    * stairs have no base block here.
    */
   public static final ThematicDecorationBlock WHITE_CONCRETE_SLAB = new ThematicDecorationBlock("white_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
   /**
    * Shares field_10107 with WHITE_CONCRETE_SLAB and also with the whole cement set and the
    * ASPHALT set further down. Those blocks start from the same copied settings even though their
    * ids differ. Each constant makes its own method_9630 call, so changing the field here affects
    * only this stairs block.
    */
   public static final ThematicDecorationBlock WHITE_CONCRETE_STAIRS = new ThematicDecorationBlock("white_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
   /**
    * Light gray uses field_10172, which appears only in this pair. Editing it changes no other
    * entry in the class. The concrete colors use fields that differ from the terracotta, wool and
    * shingle entries of the same color name.
    */
   public static final ThematicDecorationBlock LIGHT_GRAY_CONCRETE_SLAB = new ThematicDecorationBlock("light_gray_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10172), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_GRAY_CONCRETE_STAIRS = new ThematicDecorationBlock("light_gray_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10172), TYPE.STAIRS);
   public static final ThematicDecorationBlock GRAY_CONCRETE_SLAB = new ThematicDecorationBlock("gray_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10038), TYPE.SLAB);
   public static final ThematicDecorationBlock GRAY_CONCRETE_STAIRS = new ThematicDecorationBlock("gray_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10038), TYPE.STAIRS);
   /**
    * Black concrete uses field_10458, while BLACK_TERRACOTTA_STAIRS uses field_10626 and
    * BLACK_WOOL_STAIRS uses field_10146. A shared color name does not mean a shared settings
    * source; the material family picks the field.
    */
   public static final ThematicDecorationBlock BLACK_CONCRETE_SLAB = new ThematicDecorationBlock("black_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10458), TYPE.SLAB);
   public static final ThematicDecorationBlock BLACK_CONCRETE_STAIRS = new ThematicDecorationBlock("black_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10458), TYPE.STAIRS);
   public static final ThematicDecorationBlock BROWN_CONCRETE_SLAB = new ThematicDecorationBlock("brown_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10439), TYPE.SLAB);
   public static final ThematicDecorationBlock BROWN_CONCRETE_STAIRS = new ThematicDecorationBlock("brown_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10439), TYPE.STAIRS);
   public static final ThematicDecorationBlock RED_CONCRETE_SLAB = new ThematicDecorationBlock("red_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10058), TYPE.SLAB);
   public static final ThematicDecorationBlock RED_CONCRETE_STAIRS = new ThematicDecorationBlock("red_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10058), TYPE.STAIRS);
   public static final ThematicDecorationBlock ORANGE_CONCRETE_SLAB = new ThematicDecorationBlock("orange_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10210), TYPE.SLAB);
   public static final ThematicDecorationBlock ORANGE_CONCRETE_STAIRS = new ThematicDecorationBlock("orange_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10210), TYPE.STAIRS);
   public static final ThematicDecorationBlock YELLOW_CONCRETE_SLAB = new ThematicDecorationBlock("yellow_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10542), TYPE.SLAB);
   public static final ThematicDecorationBlock YELLOW_CONCRETE_STAIRS = new ThematicDecorationBlock("yellow_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10542), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIME_CONCRETE_SLAB = new ThematicDecorationBlock("lime_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10421), TYPE.SLAB);
   public static final ThematicDecorationBlock LIME_CONCRETE_STAIRS = new ThematicDecorationBlock("lime_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10421), TYPE.STAIRS);
   public static final ThematicDecorationBlock GREEN_CONCRETE_SLAB = new ThematicDecorationBlock("green_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10367), TYPE.SLAB);
   public static final ThematicDecorationBlock GREEN_CONCRETE_STAIRS = new ThematicDecorationBlock("green_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10367), TYPE.STAIRS);
   public static final ThematicDecorationBlock CYAN_CONCRETE_SLAB = new ThematicDecorationBlock("cyan_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10308), TYPE.SLAB);
   public static final ThematicDecorationBlock CYAN_CONCRETE_STAIRS = new ThematicDecorationBlock("cyan_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10308), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_BLUE_CONCRETE_SLAB = new ThematicDecorationBlock("light_blue_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10242), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_BLUE_CONCRETE_STAIRS = new ThematicDecorationBlock("light_blue_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10242), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLUE_CONCRETE_SLAB = new ThematicDecorationBlock("blue_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10011), TYPE.SLAB);
   public static final ThematicDecorationBlock BLUE_CONCRETE_STAIRS = new ThematicDecorationBlock("blue_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10011), TYPE.STAIRS);
   public static final ThematicDecorationBlock PURPLE_CONCRETE_SLAB = new ThematicDecorationBlock("purple_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10206), TYPE.SLAB);
   public static final ThematicDecorationBlock PURPLE_CONCRETE_STAIRS = new ThematicDecorationBlock("purple_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10206), TYPE.STAIRS);
   public static final ThematicDecorationBlock MAGENTA_CONCRETE_SLAB = new ThematicDecorationBlock("magenta_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10585), TYPE.SLAB);
   public static final ThematicDecorationBlock MAGENTA_CONCRETE_STAIRS = new ThematicDecorationBlock("magenta_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10585), TYPE.STAIRS);
   /**
    * The last concrete pair. The order white, light gray, gray, black, brown, red, orange, yellow,
    * lime, green, cyan, light blue, blue, purple, magenta, pink is the same one the neon,
    * terracotta, wool, frosted glass, wallpaper and shingle runs use. Keeping new colors in this
    * order keeps those runs parallel name for name.
    */
   public static final ThematicDecorationBlock PINK_CONCRETE_SLAB = new ThematicDecorationBlock("pink_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10434), TYPE.SLAB);
   public static final ThematicDecorationBlock PINK_CONCRETE_STAIRS = new ThematicDecorationBlock("pink_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10434), TYPE.STAIRS);
   /**
    * Stairs for gold, iron, coal, diamond, emerald and netherite, each reading a different
    * class_2246 field: gold field_10205, iron field_10085, coal field_10381, diamond field_10201,
    * emerald field_10234, netherite field_22108. The matching slabs and walls below reuse each
    * material's field, so a material's stairs, slab and wall share one settings source.
    */
   public static final ThematicDecorationBlock GOLD_STAIRS = new ThematicDecorationBlock("gold_stairs", FabricBlockSettings.method_9630(class_2246.field_10205), TYPE.STAIRS);
   /**
    * field_10085 is the most reused source in the class. The IRON_ and STEEL_ entries, every
    * titanium, nth metal, vibranium, tin, silver and alloy family, the sheetmetals, plating, duct,
    * flooring, caution, candy cane and imperial steel sets all copy it. Editing the field here
    * changes only IRON_STAIRS.
    */
   public static final ThematicDecorationBlock IRON_STAIRS = new ThematicDecorationBlock("iron_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   /**
    * Coal's stairs, slab and wall are the only users of field_10381. No SOLID coal entry is
    * declared here, so coal contributes three shapes.
    */
   public static final ThematicDecorationBlock COAL_STAIRS = new ThematicDecorationBlock("coal_stairs", FabricBlockSettings.method_9630(class_2246.field_10381), TYPE.STAIRS);
   public static final ThematicDecorationBlock DIAMOND_STAIRS = new ThematicDecorationBlock("diamond_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock EMERALD_STAIRS = new ThematicDecorationBlock("emerald_stairs", FabricBlockSettings.method_9630(class_2246.field_10234), TYPE.STAIRS);
   /**
    * Netherite's field_22108 is shared by its stairs, slab and wall and, much further down, by
    * NETHERITE_BARS. Those four constants all start from the same copied settings while their TYPE
    * values differ.
    */
   public static final ThematicDecorationBlock NETHERITE_STAIRS = new ThematicDecorationBlock("netherite_stairs", FabricBlockSettings.method_9630(class_2246.field_22108), TYPE.STAIRS);
   /**
    * Steel has no class_2246 field of its own here. It borrows field_10085 like IRON_STAIRS, so
    * the two stairs start from identical settings and differ only in id. The same pairing holds
    * for STEEL_SLAB against IRON_SLAB and STEEL_WALL against IRON_WALL.
    */
   public static final ThematicDecorationBlock STEEL_STAIRS = new ThematicDecorationBlock("steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   /**
    * Lapis gets stairs, slab and wall, all on field_10441, but they are not declared together: the
    * stairs come here, the slab opens the slab run, and the wall sits in the wall run.
    * Construction follows declaration order, so the lapis blocks are not built one after another.
    */
   public static final ThematicDecorationBlock LAPIS_STAIRS = new ThematicDecorationBlock("lapis_stairs", FabricBlockSettings.method_9630(class_2246.field_10441), TYPE.STAIRS);
   /**
    * Slabs for lapis, coal, gold, iron, diamond, emerald, netherite and steel, each on the same
    * field as that material's stairs above. The TYPE argument alone separates a slab from the
    * stairs of the same material, since both pass identical settings sources.
    */
   public static final ThematicDecorationBlock LAPIS_SLAB = new ThematicDecorationBlock("lapis_slab", FabricBlockSettings.method_9630(class_2246.field_10441), TYPE.SLAB);
   public static final ThematicDecorationBlock COAL_SLAB = new ThematicDecorationBlock("coal_slab", FabricBlockSettings.method_9630(class_2246.field_10381), TYPE.SLAB);
   public static final ThematicDecorationBlock GOLD_SLAB = new ThematicDecorationBlock("gold_slab", FabricBlockSettings.method_9630(class_2246.field_10205), TYPE.SLAB);
   public static final ThematicDecorationBlock IRON_SLAB = new ThematicDecorationBlock("iron_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock DIAMOND_SLAB = new ThematicDecorationBlock("diamond_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock EMERALD_SLAB = new ThematicDecorationBlock("emerald_slab", FabricBlockSettings.method_9630(class_2246.field_10234), TYPE.SLAB);
   public static final ThematicDecorationBlock NETHERITE_SLAB = new ThematicDecorationBlock("netherite_slab", FabricBlockSettings.method_9630(class_2246.field_22108), TYPE.SLAB);
   /**
    * STEEL_SLAB is built before STEEL_BLOCK, which appears only after the walls. Anything that
    * depends on construction order sees the steel slab before its SOLID counterpart.
    */
   public static final ThematicDecorationBlock STEEL_SLAB = new ThematicDecorationBlock("steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   /**
    * WALL counterparts for coal, iron, gold, lapis, diamond, emerald and netherite. Each keeps its
    * material's field, so NETHERITE_WALL copies field_22108 just as NETHERITE_STAIRS and
    * NETHERITE_SLAB do.
    */
   public static final ThematicDecorationBlock COAL_WALL = new ThematicDecorationBlock("coal_wall", FabricBlockSettings.method_9630(class_2246.field_10381), TYPE.WALL);
   public static final ThematicDecorationBlock IRON_WALL = new ThematicDecorationBlock("iron_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   public static final ThematicDecorationBlock GOLD_WALL = new ThematicDecorationBlock("gold_wall", FabricBlockSettings.method_9630(class_2246.field_10205), TYPE.WALL);
   public static final ThematicDecorationBlock LAPIS_WALL = new ThematicDecorationBlock("lapis_wall", FabricBlockSettings.method_9630(class_2246.field_10441), TYPE.WALL);
   /**
    * DIAMOND_WALL's field_10201 is also the source for the ruby, peridot, blood diamond, sapphire
    * and scarlet emerald families. That makes it the second most shared field among the gem and
    * metal entries, after field_10085.
    */
   public static final ThematicDecorationBlock DIAMOND_WALL = new ThematicDecorationBlock("diamond_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   public static final ThematicDecorationBlock EMERALD_WALL = new ThematicDecorationBlock("emerald_wall", FabricBlockSettings.method_9630(class_2246.field_10234), TYPE.WALL);
   public static final ThematicDecorationBlock NETHERITE_WALL = new ThematicDecorationBlock("netherite_wall", FabricBlockSettings.method_9630(class_2246.field_22108), TYPE.WALL);
   /**
    * The only SOLID steel entry, declared among the walls rather than beside STEEL_STAIRS. Steel
    * ends up with four shapes (stairs, slab, block, wall) spread over three separate runs of
    * declarations.
    */
   public static final ThematicDecorationBlock STEEL_BLOCK = new ThematicDecorationBlock("steel_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock STEEL_WALL = new ThematicDecorationBlock("steel_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * From here each custom gem or metal family declares a SOLID block, then STAIRS, SLAB and WALL
    * in that order. Ruby copies field_10201, the DIAMOND_ field, so all four ruby shapes share
    * diamond's starting settings. The ids drop _block before the shape suffix, as in ruby_block
    * and ruby_stairs.
    */
   public static final ThematicDecorationBlock RUBY_BLOCK = new ThematicDecorationBlock("ruby_block", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SOLID);
   public static final ThematicDecorationBlock RUBY_STAIRS = new ThematicDecorationBlock("ruby_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock RUBY_SLAB = new ThematicDecorationBlock("ruby_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock RUBY_WALL = new ThematicDecorationBlock("ruby_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   /**
    * Titanium adds a RAW_ SOLID block ahead of the usual four shapes, five constants in all, every
    * one on field_10085. The raw block has no stairs, slab or wall of its own.
    */
   public static final ThematicDecorationBlock RAW_TITANIUM_BLOCK = new ThematicDecorationBlock("raw_titanium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock TITANIUM_BLOCK = new ThematicDecorationBlock("titanium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock TITANIUM_STAIRS = new ThematicDecorationBlock("titanium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock TITANIUM_SLAB = new ThematicDecorationBlock("titanium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock TITANIUM_WALL = new ThematicDecorationBlock("titanium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * The raw block's id starts with raw_nth while the rest of the family starts with nth_metal, so
    * the two stems do not share a prefix. All five copy field_10085. Nth metal reappears later as
    * a door, a trapdoor, bars, a ladder and a chain.
    */
   public static final ThematicDecorationBlock RAW_NTH_BLOCK = new ThematicDecorationBlock("raw_nth_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock NTH_METAL_BLOCK = new ThematicDecorationBlock("nth_metal_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock NTH_METAL_STAIRS = new ThematicDecorationBlock("nth_metal_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock NTH_METAL_SLAB = new ThematicDecorationBlock("nth_metal_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock NTH_METAL_WALL = new ThematicDecorationBlock("nth_metal_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Vibranium has the four shapes but, unlike titanium, no RAW_ entry. All four use field_10085.
    */
   public static final ThematicDecorationBlock VIBRANIUM_BLOCK = new ThematicDecorationBlock("vibranium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock VIBRANIUM_STAIRS = new ThematicDecorationBlock("vibranium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock VIBRANIUM_SLAB = new ThematicDecorationBlock("vibranium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock VIBRANIUM_WALL = new ThematicDecorationBlock("vibranium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Thunder infused follows the titanium layout: a RAW_ solid, then block, stairs, slab and wall,
    * five constants on field_10085.
    */
   public static final ThematicDecorationBlock RAW_THUNDER_INFUSED_BLOCK = new ThematicDecorationBlock("raw_thunder_infused_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock THUNDER_INFUSED_BLOCK = new ThematicDecorationBlock("thunder_infused_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock THUNDER_INFUSED_STAIRS = new ThematicDecorationBlock("thunder_infused_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock THUNDER_INFUSED_SLAB = new ThematicDecorationBlock("thunder_infused_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock THUNDER_INFUSED_WALL = new ThematicDecorationBlock("thunder_infused_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Magnesium repeats the same five-constant layout on field_10085, with the raw block first.
    */
   public static final ThematicDecorationBlock RAW_MAGNESIUM_BLOCK = new ThematicDecorationBlock("raw_magnesium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock MAGNESIUM_BLOCK = new ThematicDecorationBlock("magnesium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock MAGNESIUM_STAIRS = new ThematicDecorationBlock("magnesium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock MAGNESIUM_SLAB = new ThematicDecorationBlock("magnesium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock MAGNESIUM_WALL = new ThematicDecorationBlock("magnesium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Peridot, blood diamond, sapphire and scarlet emerald follow ruby: four shapes each, 16
    * constants, all on field_10201 rather than the field_10085 used by the metal families around
    * them. None of these four gets a RAW_ block.
    */
   public static final ThematicDecorationBlock PERIDOT_BLOCK = new ThematicDecorationBlock("peridot_block", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SOLID);
   public static final ThematicDecorationBlock PERIDOT_STAIRS = new ThematicDecorationBlock("peridot_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock PERIDOT_SLAB = new ThematicDecorationBlock("peridot_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock PERIDOT_WALL = new ThematicDecorationBlock("peridot_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   /**
    * Blood diamond keeps the gem layout of block, stairs, slab and wall on field_10201. Its id
    * stem is blood_diamond, separate from the DIAMOND_ entries even though both copy the same
    * field.
    */
   public static final ThematicDecorationBlock BLOOD_DIAMOND_BLOCK = new ThematicDecorationBlock("blood_diamond_block", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SOLID);
   public static final ThematicDecorationBlock BLOOD_DIAMOND_STAIRS = new ThematicDecorationBlock("blood_diamond_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLOOD_DIAMOND_SLAB = new ThematicDecorationBlock("blood_diamond_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock BLOOD_DIAMOND_WALL = new ThematicDecorationBlock("blood_diamond_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   /**
    * Sapphire's four shapes copy field_10201, the same source as ruby and peridot.
    */
   public static final ThematicDecorationBlock SAPPHIRE_BLOCK = new ThematicDecorationBlock("sapphire_block", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SOLID);
   public static final ThematicDecorationBlock SAPPHIRE_STAIRS = new ThematicDecorationBlock("sapphire_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock SAPPHIRE_SLAB = new ThematicDecorationBlock("sapphire_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock SAPPHIRE_WALL = new ThematicDecorationBlock("sapphire_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   /**
    * Scarlet emerald copies field_10201, not field_10234 used by EMERALD_STAIRS, EMERALD_SLAB and
    * EMERALD_WALL. The word emerald in the id does not choose the settings source.
    */
   public static final ThematicDecorationBlock SCARLET_EMERALD_BLOCK = new ThematicDecorationBlock("scarlet_emerald_block", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SOLID);
   public static final ThematicDecorationBlock SCARLET_EMERALD_STAIRS = new ThematicDecorationBlock("scarlet_emerald_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock SCARLET_EMERALD_SLAB = new ThematicDecorationBlock("scarlet_emerald_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock SCARLET_EMERALD_WALL = new ThematicDecorationBlock("scarlet_emerald_wall", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.WALL);
   /**
    * Tin, silver, dark iron and crimson iron each have a RAW_ block followed by the four shapes, 4
    * × 5 = 20 constants, all on field_10085.
    */
   public static final ThematicDecorationBlock RAW_TIN_BLOCK = new ThematicDecorationBlock("raw_tin_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock TIN_BLOCK = new ThematicDecorationBlock("tin_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock TIN_STAIRS = new ThematicDecorationBlock("tin_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock TIN_SLAB = new ThematicDecorationBlock("tin_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock TIN_WALL = new ThematicDecorationBlock("tin_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Silver follows tin's five-constant layout with the raw block first.
    */
   public static final ThematicDecorationBlock RAW_SILVER_BLOCK = new ThematicDecorationBlock("raw_silver_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock SILVER_BLOCK = new ThematicDecorationBlock("silver_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock SILVER_STAIRS = new ThematicDecorationBlock("silver_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock SILVER_SLAB = new ThematicDecorationBlock("silver_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock SILVER_WALL = new ThematicDecorationBlock("silver_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Dark iron, raw block first, then block, stairs, slab and wall, all copying field_10085 like
    * plain iron.
    */
   public static final ThematicDecorationBlock RAW_DARK_IRON_BLOCK = new ThematicDecorationBlock("raw_dark_iron_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock DARK_IRON_BLOCK = new ThematicDecorationBlock("dark_iron_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock DARK_IRON_STAIRS = new ThematicDecorationBlock("dark_iron_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock DARK_IRON_SLAB = new ThematicDecorationBlock("dark_iron_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock DARK_IRON_WALL = new ThematicDecorationBlock("dark_iron_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Crimson iron is the last family with a RAW_ block. Everything from electrum onward starts at
    * the SOLID block.
    */
   public static final ThematicDecorationBlock RAW_CRIMSON_IRON_BLOCK = new ThematicDecorationBlock("raw_crimson_iron_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock CRIMSON_IRON_BLOCK = new ThematicDecorationBlock("crimson_iron_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock CRIMSON_IRON_STAIRS = new ThematicDecorationBlock("crimson_iron_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock CRIMSON_IRON_SLAB = new ThematicDecorationBlock("crimson_iron_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock CRIMSON_IRON_WALL = new ThematicDecorationBlock("crimson_iron_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Electrum through krypt steel (electrum, carbonadium, promethium, amazonium, gold titanium
    * alloy, white dwarf star alloy and krypt steel) have no RAW_ block. That is seven families of
    * four, 28 constants, all on field_10085.
    */
   public static final ThematicDecorationBlock ELECTRUM_BLOCK = new ThematicDecorationBlock("electrum_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock ELECTRUM_STAIRS = new ThematicDecorationBlock("electrum_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock ELECTRUM_SLAB = new ThematicDecorationBlock("electrum_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock ELECTRUM_WALL = new ThematicDecorationBlock("electrum_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Carbonadium's four shapes use field_10085 like the other metals.
    */
   public static final ThematicDecorationBlock CARBONADIUM_BLOCK = new ThematicDecorationBlock("carbonadium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock CARBONADIUM_STAIRS = new ThematicDecorationBlock("carbonadium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock CARBONADIUM_SLAB = new ThematicDecorationBlock("carbonadium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock CARBONADIUM_WALL = new ThematicDecorationBlock("carbonadium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Promethium, four shapes on field_10085.
    */
   public static final ThematicDecorationBlock PROMETHIUM_BLOCK = new ThematicDecorationBlock("promethium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock PROMETHIUM_STAIRS = new ThematicDecorationBlock("promethium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock PROMETHIUM_SLAB = new ThematicDecorationBlock("promethium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock PROMETHIUM_WALL = new ThematicDecorationBlock("promethium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Amazonium, four shapes on field_10085.
    */
   public static final ThematicDecorationBlock AMAZONIUM_BLOCK = new ThematicDecorationBlock("amazonium_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock AMAZONIUM_STAIRS = new ThematicDecorationBlock("amazonium_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock AMAZONIUM_SLAB = new ThematicDecorationBlock("amazonium_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock AMAZONIUM_WALL = new ThematicDecorationBlock("amazonium_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Despite gold in its id, this family copies field_10085 like the iron entries, not field_10205
    * used by GOLD_STAIRS, GOLD_SLAB and GOLD_WALL.
    */
   public static final ThematicDecorationBlock GOLD_TITANIUM_ALLOY_BLOCK = new ThematicDecorationBlock("gold_titanium_alloy_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock GOLD_TITANIUM_ALLOY_STAIRS = new ThematicDecorationBlock("gold_titanium_alloy_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock GOLD_TITANIUM_ALLOY_SLAB = new ThematicDecorationBlock("gold_titanium_alloy_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock GOLD_TITANIUM_ALLOY_WALL = new ThematicDecorationBlock("gold_titanium_alloy_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * White dwarf star alloy, four shapes on field_10085. The ids carry the full
    * white_dwarf_star_alloy stem before each suffix.
    */
   public static final ThematicDecorationBlock WHITE_DWARF_STAR_ALLOY_BLOCK = new ThematicDecorationBlock("white_dwarf_star_alloy_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock WHITE_DWARF_STAR_ALLOY_STAIRS = new ThematicDecorationBlock("white_dwarf_star_alloy_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock WHITE_DWARF_STAR_ALLOY_SLAB = new ThematicDecorationBlock("white_dwarf_star_alloy_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock WHITE_DWARF_STAR_ALLOY_WALL = new ThematicDecorationBlock("white_dwarf_star_alloy_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Krypt steel, four shapes on field_10085.
    */
   public static final ThematicDecorationBlock KRYPT_STEEL_BLOCK = new ThematicDecorationBlock("krypt_steel_block", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock KRYPT_STEEL_STAIRS = new ThematicDecorationBlock("krypt_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock KRYPT_STEEL_SLAB = new ThematicDecorationBlock("krypt_steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock KRYPT_STEEL_WALL = new ThematicDecorationBlock("krypt_steel_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * IRON_SHEETMETAL is the SOLID shape, but unlike the *_BLOCK families its id has no _block
    * suffix. The stairs, slab and wall ids extend it directly with _stairs, _slab and _wall. All
    * four copy field_10085.
    */
   public static final ThematicDecorationBlock IRON_SHEETMETAL = new ThematicDecorationBlock("iron_sheetmetal", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock IRON_SHEETMETAL_STAIRS = new ThematicDecorationBlock("iron_sheetmetal_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock IRON_SHEETMETAL_SLAB = new ThematicDecorationBlock("iron_sheetmetal_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock IRON_SHEETMETAL_WALL = new ThematicDecorationBlock("iron_sheetmetal_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Steel sheetmetal repeats the iron sheetmetal pattern on the same field, so the two families
    * differ only by id at construction.
    */
   public static final ThematicDecorationBlock STEEL_SHEETMETAL = new ThematicDecorationBlock("steel_sheetmetal", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SOLID);
   public static final ThematicDecorationBlock STEEL_SHEETMETAL_STAIRS = new ThematicDecorationBlock("steel_sheetmetal_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock STEEL_SHEETMETAL_SLAB = new ThematicDecorationBlock("steel_sheetmetal_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock STEEL_SHEETMETAL_WALL = new ThematicDecorationBlock("steel_sheetmetal_wall", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.WALL);
   /**
    * Every entry from AZURE_FROGLIGHT through PINK_NEON_PILLAR copies field_37572, 37 constants.
    * AZURE_FROGLIGHT, SCARLET_FROGLIGHT and SQUIDLIGHT are PILLAR-typed, so they take whatever
    * placement the PILLAR type selects in ThematicDecorationBlock.
    */
   public static final ThematicDecorationBlock AZURE_FROGLIGHT = new ThematicDecorationBlock("azure_froglight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock SCARLET_FROGLIGHT = new ThematicDecorationBlock("scarlet_froglight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock SQUIDLIGHT = new ThematicDecorationBlock("squidlight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   /**
    * Blacklight comes as a SOLID block and a separate PILLAR block with distinct ids, the same
    * split the neon colors use below.
    */
   public static final ThematicDecorationBlock BLACKLIGHT = new ThematicDecorationBlock("blacklight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock BLACKLIGHT_PILLAR = new ThematicDecorationBlock("blacklight_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   /**
    * Sixteen neon colors, each a SOLID _neon_light and a PILLAR _neon_pillar, 32 constants, all on
    * field_37572. Unlike the concrete, terracotta and wool colors, these do not switch settings
    * source per color, so only the id tells them apart at construction.
    */
   public static final ThematicDecorationBlock WHITE_NEON_LIGHT = new ThematicDecorationBlock("white_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   /**
    * The PILLAR half of the white neon pair. Both halves read the same field, so the light and the
    * pillar differ only in TYPE and id.
    */
   public static final ThematicDecorationBlock WHITE_NEON_PILLAR = new ThematicDecorationBlock("white_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock LIGHT_GRAY_NEON_LIGHT = new ThematicDecorationBlock("light_gray_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock LIGHT_GRAY_NEON_PILLAR = new ThematicDecorationBlock("light_gray_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock GRAY_NEON_LIGHT = new ThematicDecorationBlock("gray_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock GRAY_NEON_PILLAR = new ThematicDecorationBlock("gray_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock BLACK_NEON_LIGHT = new ThematicDecorationBlock("black_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock BLACK_NEON_PILLAR = new ThematicDecorationBlock("black_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock BROWN_NEON_LIGHT = new ThematicDecorationBlock("brown_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock BROWN_NEON_PILLAR = new ThematicDecorationBlock("brown_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock RED_NEON_LIGHT = new ThematicDecorationBlock("red_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock RED_NEON_PILLAR = new ThematicDecorationBlock("red_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock ORANGE_NEON_LIGHT = new ThematicDecorationBlock("orange_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock ORANGE_NEON_PILLAR = new ThematicDecorationBlock("orange_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock YELLOW_NEON_LIGHT = new ThematicDecorationBlock("yellow_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock YELLOW_NEON_PILLAR = new ThematicDecorationBlock("yellow_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock LIME_NEON_LIGHT = new ThematicDecorationBlock("lime_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock LIME_NEON_PILLAR = new ThematicDecorationBlock("lime_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock GREEN_NEON_LIGHT = new ThematicDecorationBlock("green_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock GREEN_NEON_PILLAR = new ThematicDecorationBlock("green_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock CYAN_NEON_LIGHT = new ThematicDecorationBlock("cyan_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock CYAN_NEON_PILLAR = new ThematicDecorationBlock("cyan_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock LIGHT_BLUE_NEON_LIGHT = new ThematicDecorationBlock("light_blue_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock LIGHT_BLUE_NEON_PILLAR = new ThematicDecorationBlock("light_blue_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock BLUE_NEON_LIGHT = new ThematicDecorationBlock("blue_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock BLUE_NEON_PILLAR = new ThematicDecorationBlock("blue_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock PURPLE_NEON_LIGHT = new ThematicDecorationBlock("purple_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock PURPLE_NEON_PILLAR = new ThematicDecorationBlock("purple_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock MAGENTA_NEON_LIGHT = new ThematicDecorationBlock("magenta_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock MAGENTA_NEON_PILLAR = new ThematicDecorationBlock("magenta_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   /**
    * The last neon pair, ending the field_37572 run. Entries after it return to stone sources.
    */
   public static final ThematicDecorationBlock PINK_NEON_LIGHT = new ThematicDecorationBlock("pink_neon_light", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.SOLID);
   public static final ThematicDecorationBlock PINK_NEON_PILLAR = new ThematicDecorationBlock("pink_neon_pillar", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   /**
    * Polished basalt gets stairs and a slab here, and its wall only after the basalt tile family.
    * All three copy field_23151, and no SOLID polished basalt is declared in this class.
    */
   public static final ThematicDecorationBlock POLISHED_BASALT_STAIRS = new ThematicDecorationBlock("polished_basalt_stairs", FabricBlockSettings.method_9630(class_2246.field_23151), TYPE.STAIRS);
   public static final ThematicDecorationBlock POLISHED_BASALT_SLAB = new ThematicDecorationBlock("polished_basalt_slab", FabricBlockSettings.method_9630(class_2246.field_23151), TYPE.SLAB);
   /**
    * Basalt bricks, four shapes on field_22091. The stairs, slab and wall ids use the singular
    * basalt_brick stem, while the solid id is plural.
    */
   public static final ThematicDecorationBlock BASALT_BRICKS = new ThematicDecorationBlock("basalt_bricks", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.SOLID);
   public static final ThematicDecorationBlock BASALT_BRICK_STAIRS = new ThematicDecorationBlock("basalt_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.STAIRS);
   public static final ThematicDecorationBlock BASALT_BRICK_SLAB = new ThematicDecorationBlock("basalt_brick_slab", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.SLAB);
   public static final ThematicDecorationBlock BASALT_BRICK_WALL = new ThematicDecorationBlock("basalt_brick_wall", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.WALL);
   /**
    * Basalt tiles repeat the brick layout on field_22091, so bricks and tiles share settings and
    * differ only by id.
    */
   public static final ThematicDecorationBlock BASALT_TILES = new ThematicDecorationBlock("basalt_tiles", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.SOLID);
   public static final ThematicDecorationBlock BASALT_TILE_STAIRS = new ThematicDecorationBlock("basalt_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.STAIRS);
   public static final ThematicDecorationBlock BASALT_TILE_SLAB = new ThematicDecorationBlock("basalt_tile_slab", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.SLAB);
   public static final ThematicDecorationBlock BASALT_TILE_WALL = new ThematicDecorationBlock("basalt_tile_wall", FabricBlockSettings.method_9630(class_2246.field_22091), TYPE.WALL);
   /**
    * POLISHED_BASALT_WALL is declared apart from its stairs and slab but still copies field_23151,
    * keeping the three polished basalt shapes on one source.
    */
   public static final ThematicDecorationBlock POLISHED_BASALT_WALL = new ThematicDecorationBlock("polished_basalt_wall", FabricBlockSettings.method_9630(class_2246.field_23151), TYPE.WALL);
   /**
    * Plain terracotta stairs and slab copy field_10415, the field the plain SHINGLES,
    * SHINGLE_STAIRS and SHINGLE_SLAB use later. No SOLID terracotta is declared here.
    */
   public static final ThematicDecorationBlock TERRACOTTA_STAIRS = new ThematicDecorationBlock("terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10415), TYPE.STAIRS);
   public static final ThematicDecorationBlock TERRACOTTA_SLAB = new ThematicDecorationBlock("terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10415), TYPE.SLAB);
   /**
    * Sixteen terracotta colors as stairs then slab, 32 constants. Each color's field is reused
    * later by the shingles of the same color: WHITE_TERRACOTTA_STAIRS and WHITE_SHINGLES both copy
    * field_10611. Changing one color here leaves its shingles unchanged, since each line calls
    * method_9630 separately.
    */
   public static final ThematicDecorationBlock WHITE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("white_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10611), TYPE.STAIRS);
   public static final ThematicDecorationBlock WHITE_TERRACOTTA_SLAB = new ThematicDecorationBlock("white_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10611), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_GRAY_TERRACOTTA_STAIRS = new ThematicDecorationBlock("light_gray_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10590), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_GRAY_TERRACOTTA_SLAB = new ThematicDecorationBlock("light_gray_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10590), TYPE.SLAB);
   public static final ThematicDecorationBlock GRAY_TERRACOTTA_STAIRS = new ThematicDecorationBlock("gray_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10349), TYPE.STAIRS);
   public static final ThematicDecorationBlock GRAY_TERRACOTTA_SLAB = new ThematicDecorationBlock("gray_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10349), TYPE.SLAB);
   /**
    * Black terracotta's field_10626 is reused by BLACK_SHINGLES, BLACK_SHINGLE_STAIRS and
    * BLACK_SHINGLE_SLAB, five constants on one source.
    */
   public static final ThematicDecorationBlock BLACK_TERRACOTTA_STAIRS = new ThematicDecorationBlock("black_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10626), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLACK_TERRACOTTA_SLAB = new ThematicDecorationBlock("black_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10626), TYPE.SLAB);
   public static final ThematicDecorationBlock BROWN_TERRACOTTA_STAIRS = new ThematicDecorationBlock("brown_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10123), TYPE.STAIRS);
   public static final ThematicDecorationBlock BROWN_TERRACOTTA_SLAB = new ThematicDecorationBlock("brown_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10123), TYPE.SLAB);
   public static final ThematicDecorationBlock RED_TERRACOTTA_STAIRS = new ThematicDecorationBlock("red_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10328), TYPE.STAIRS);
   public static final ThematicDecorationBlock RED_TERRACOTTA_SLAB = new ThematicDecorationBlock("red_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10328), TYPE.SLAB);
   public static final ThematicDecorationBlock ORANGE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("orange_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10184), TYPE.STAIRS);
   public static final ThematicDecorationBlock ORANGE_TERRACOTTA_SLAB = new ThematicDecorationBlock("orange_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10184), TYPE.SLAB);
   public static final ThematicDecorationBlock YELLOW_TERRACOTTA_STAIRS = new ThematicDecorationBlock("yellow_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10143), TYPE.STAIRS);
   public static final ThematicDecorationBlock YELLOW_TERRACOTTA_SLAB = new ThematicDecorationBlock("yellow_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10143), TYPE.SLAB);
   public static final ThematicDecorationBlock LIME_TERRACOTTA_STAIRS = new ThematicDecorationBlock("lime_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10014), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIME_TERRACOTTA_SLAB = new ThematicDecorationBlock("lime_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10014), TYPE.SLAB);
   public static final ThematicDecorationBlock GREEN_TERRACOTTA_STAIRS = new ThematicDecorationBlock("green_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10526), TYPE.STAIRS);
   public static final ThematicDecorationBlock GREEN_TERRACOTTA_SLAB = new ThematicDecorationBlock("green_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10526), TYPE.SLAB);
   public static final ThematicDecorationBlock CYAN_TERRACOTTA_STAIRS = new ThematicDecorationBlock("cyan_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10235), TYPE.STAIRS);
   public static final ThematicDecorationBlock CYAN_TERRACOTTA_SLAB = new ThematicDecorationBlock("cyan_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10235), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_BLUE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("light_blue_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10325), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_BLUE_TERRACOTTA_SLAB = new ThematicDecorationBlock("light_blue_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10325), TYPE.SLAB);
   public static final ThematicDecorationBlock BLUE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("blue_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10409), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLUE_TERRACOTTA_SLAB = new ThematicDecorationBlock("blue_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10409), TYPE.SLAB);
   public static final ThematicDecorationBlock PURPLE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("purple_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10570), TYPE.STAIRS);
   public static final ThematicDecorationBlock PURPLE_TERRACOTTA_SLAB = new ThematicDecorationBlock("purple_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10570), TYPE.SLAB);
   public static final ThematicDecorationBlock MAGENTA_TERRACOTTA_STAIRS = new ThematicDecorationBlock("magenta_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10015), TYPE.STAIRS);
   public static final ThematicDecorationBlock MAGENTA_TERRACOTTA_SLAB = new ThematicDecorationBlock("magenta_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10015), TYPE.SLAB);
   /**
    * The last terracotta color pair. Pink's field_10444 is shared with the three pink shingle
    * entries.
    */
   public static final ThematicDecorationBlock PINK_TERRACOTTA_STAIRS = new ThematicDecorationBlock("pink_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10444), TYPE.STAIRS);
   public static final ThematicDecorationBlock PINK_TERRACOTTA_SLAB = new ThematicDecorationBlock("pink_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10444), TYPE.SLAB);
   /**
    * Sixteen wool colors as stairs then slab, 32 constants, each pair on its own field, such as
    * field_10446 for white. The wool fields are not used by any other family in this class, so
    * editing one affects only its own pair.
    */
   public static final ThematicDecorationBlock WHITE_WOOL_STAIRS = new ThematicDecorationBlock("white_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10446), TYPE.STAIRS);
   public static final ThematicDecorationBlock WHITE_WOOL_SLAB = new ThematicDecorationBlock("white_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10446), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_GRAY_WOOL_STAIRS = new ThematicDecorationBlock("light_gray_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10222), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_GRAY_WOOL_SLAB = new ThematicDecorationBlock("light_gray_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10222), TYPE.SLAB);
   public static final ThematicDecorationBlock GRAY_WOOL_STAIRS = new ThematicDecorationBlock("gray_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10423), TYPE.STAIRS);
   public static final ThematicDecorationBlock GRAY_WOOL_SLAB = new ThematicDecorationBlock("gray_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10423), TYPE.SLAB);
   public static final ThematicDecorationBlock BLACK_WOOL_STAIRS = new ThematicDecorationBlock("black_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10146), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLACK_WOOL_SLAB = new ThematicDecorationBlock("black_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10146), TYPE.SLAB);
   public static final ThematicDecorationBlock BROWN_WOOL_STAIRS = new ThematicDecorationBlock("brown_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10113), TYPE.STAIRS);
   public static final ThematicDecorationBlock BROWN_WOOL_SLAB = new ThematicDecorationBlock("brown_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10113), TYPE.SLAB);
   public static final ThematicDecorationBlock RED_WOOL_STAIRS = new ThematicDecorationBlock("red_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10314), TYPE.STAIRS);
   public static final ThematicDecorationBlock RED_WOOL_SLAB = new ThematicDecorationBlock("red_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10314), TYPE.SLAB);
   public static final ThematicDecorationBlock ORANGE_WOOL_STAIRS = new ThematicDecorationBlock("orange_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10095), TYPE.STAIRS);
   public static final ThematicDecorationBlock ORANGE_WOOL_SLAB = new ThematicDecorationBlock("orange_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10095), TYPE.SLAB);
   public static final ThematicDecorationBlock YELLOW_WOOL_STAIRS = new ThematicDecorationBlock("yellow_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10490), TYPE.STAIRS);
   public static final ThematicDecorationBlock YELLOW_WOOL_SLAB = new ThematicDecorationBlock("yellow_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10490), TYPE.SLAB);
   public static final ThematicDecorationBlock LIME_WOOL_STAIRS = new ThematicDecorationBlock("lime_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10028), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIME_WOOL_SLAB = new ThematicDecorationBlock("lime_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10028), TYPE.SLAB);
   public static final ThematicDecorationBlock GREEN_WOOL_STAIRS = new ThematicDecorationBlock("green_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10170), TYPE.STAIRS);
   public static final ThematicDecorationBlock GREEN_WOOL_SLAB = new ThematicDecorationBlock("green_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10170), TYPE.SLAB);
   public static final ThematicDecorationBlock CYAN_WOOL_STAIRS = new ThematicDecorationBlock("cyan_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10619), TYPE.STAIRS);
   public static final ThematicDecorationBlock CYAN_WOOL_SLAB = new ThematicDecorationBlock("cyan_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10619), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_BLUE_WOOL_STAIRS = new ThematicDecorationBlock("light_blue_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10294), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_BLUE_WOOL_SLAB = new ThematicDecorationBlock("light_blue_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10294), TYPE.SLAB);
   public static final ThematicDecorationBlock BLUE_WOOL_STAIRS = new ThematicDecorationBlock("blue_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10514), TYPE.STAIRS);
   public static final ThematicDecorationBlock BLUE_WOOL_SLAB = new ThematicDecorationBlock("blue_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10514), TYPE.SLAB);
   public static final ThematicDecorationBlock PURPLE_WOOL_STAIRS = new ThematicDecorationBlock("purple_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10259), TYPE.STAIRS);
   public static final ThematicDecorationBlock PURPLE_WOOL_SLAB = new ThematicDecorationBlock("purple_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10259), TYPE.SLAB);
   public static final ThematicDecorationBlock MAGENTA_WOOL_STAIRS = new ThematicDecorationBlock("magenta_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10215), TYPE.STAIRS);
   public static final ThematicDecorationBlock MAGENTA_WOOL_SLAB = new ThematicDecorationBlock("magenta_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10215), TYPE.SLAB);
   /**
    * The final wool pair. The shapes after this point use the multi-line declaration style and
    * begin the doors, trapdoors, panes and ladders, all of which chain method_22488.
    */
   public static final ThematicDecorationBlock PINK_WOOL_STAIRS = new ThematicDecorationBlock("pink_wool_stairs", FabricBlockSettings.method_9630(class_2246.field_10459), TYPE.STAIRS);
   public static final ThematicDecorationBlock PINK_WOOL_SLAB = new ThematicDecorationBlock("pink_wool_slab", FabricBlockSettings.method_9630(class_2246.field_10459), TYPE.SLAB);
    // Doors
    public static final ThematicDecorationBlock VENT_DOOR = new ThematicDecorationBlock("vent_door", 
            FabricBlockSettings.method_9630(class_2246.field_9973).method_22488(), TYPE.DOOR);
    /**
     * Doors split between two settings sources. VENT_, SPACE_, STEEL_ and NTH_METAL_DOOR copy
     * field_9973, while SCREEN_, GLASS_, BLACK_STAINED_GLASS_ and FROSTED_GLASS_DOOR copy
     * field_10149. Every DOOR entry in this class, including the bookshelf and wood doors further
     * down, chains method_22488 onto the copied settings. No solid, stairs, slab, wall or pillar
     * entry does.
     */
    public static final ThematicDecorationBlock SCREEN_DOOR = new ThematicDecorationBlock("screen_door", 
            FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), TYPE.DOOR);
    /**
     * The glass door uses field_10149, as the screen and frosted doors do. The wood doors declared
     * later (willow, driftwood, charred) and every bookshelf door use the same field.
     */
    public static final ThematicDecorationBlock GLASS_DOOR = new ThematicDecorationBlock("glass_door", 
            FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), TYPE.DOOR);
    public static final ThematicDecorationBlock BLACK_STAINED_GLASS_DOOR = new ThematicDecorationBlock("black_stained_glass_door", 
            FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), TYPE.DOOR);
    public static final ThematicDecorationBlock FROSTED_GLASS_DOOR = new ThematicDecorationBlock("frosted_glass_door", 
            FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), TYPE.DOOR);
    /**
     * SPACE_DOOR sits with the field_9973 doors, and SPACE_TRAPDOOR sits with the field_10453
     * trapdoors. Each door source has a matching trapdoor source for the same id stem.
     */
    public static final ThematicDecorationBlock SPACE_DOOR = new ThematicDecorationBlock("space_door", 
            FabricBlockSettings.method_9630(class_2246.field_9973).method_22488(), TYPE.DOOR);
    public static final ThematicDecorationBlock STEEL_DOOR = new ThematicDecorationBlock("steel_door", 
            FabricBlockSettings.method_9630(class_2246.field_9973).method_22488(), TYPE.DOOR);
    /**
     * NTH_METAL_DOOR completes the four field_9973 doors. The nth metal trapdoor, bars, ladder and
     * chain below use other fields.
     */
    public static final ThematicDecorationBlock NTH_METAL_DOOR = new ThematicDecorationBlock("nth_metal_door", 
            FabricBlockSettings.method_9630(class_2246.field_9973).method_22488(), TYPE.DOOR);
    // Trapdoors
    public static final ThematicDecorationBlock VENT_TRAPDOOR = new ThematicDecorationBlock("vent_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    /**
     * Trapdoors mirror the door split. Stems whose door uses field_9973 (vent, space, steel, nth
     * metal) copy field_10453, and stems whose door uses field_10149 (screen, glass, black stained
     * glass, frosted glass) copy field_10137. Each one chains method_22488.
     */
    public static final ThematicDecorationBlock SCREEN_TRAPDOOR = new ThematicDecorationBlock("screen_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock GLASS_TRAPDOOR = new ThematicDecorationBlock("glass_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock BLACK_STAINED_GLASS_TRAPDOOR = new ThematicDecorationBlock("black_stained_glass_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock FROSTED_GLASS_TRAPDOOR = new ThematicDecorationBlock("frosted_glass_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), TYPE.TRAP_DOOR);
    /**
     * SPACE_TRAPDOOR follows the metal pairing: field_10453, like the vent, steel and nth metal
     * trapdoors.
     */
    public static final ThematicDecorationBlock SPACE_TRAPDOOR = new ThematicDecorationBlock("space_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock STEEL_TRAPDOOR = new ThematicDecorationBlock("steel_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock NTH_METAL_TRAPDOOR = new ThematicDecorationBlock("nth_metal_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    /**
     * The two manhole covers have no door counterpart but are TRAP_DOOR-typed and copy field_10453
     * with method_22488, the same settings as the metal trapdoors above.
     */
    public static final ThematicDecorationBlock MANHOLE_COVER = new ThematicDecorationBlock("manhole_cover", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock AGED_MANHOLE_COVER = new ThematicDecorationBlock("aged_manhole_cover", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    // Panes
    public static final ThematicDecorationBlock NTH_METAL_BARS = new ThematicDecorationBlock("nth_metal_bars", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    /**
     * Among the bars, rails and chainlink, only NETHERITE_BARS leaves field_10576. It copies
     * field_22108, which ties it to the netherite stairs, slab and wall rather than to
     * NTH_METAL_BARS and TITANIUM_BARS.
     */
    public static final ThematicDecorationBlock NETHERITE_BARS = new ThematicDecorationBlock("netherite_bars", 
            FabricBlockSettings.method_9630(class_2246.field_22108).method_22488(), TYPE.PANE);
    /**
     * Titanium bars use field_10576 with method_22488, not field_10085 like the rest of the
     * titanium family, so the bars do not share their material's settings.
     */
    public static final ThematicDecorationBlock TITANIUM_BARS = new ThematicDecorationBlock("titanium_bars", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    /**
     * Five guard rails, the plain one plus blue, yellow, red and orange, are PANE on field_10576
     * with method_22488. Their settings are identical to the metal bars, and only the id differs.
     */
    public static final ThematicDecorationBlock GUARD_RAIL = new ThematicDecorationBlock("guard_rail", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock BLUE_GUARD_RAIL = new ThematicDecorationBlock("blue_guard_rail", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock YELLOW_GUARD_RAIL = new ThematicDecorationBlock("yellow_guard_rail", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock RED_GUARD_RAIL = new ThematicDecorationBlock("red_guard_rail", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock ORANGE_GUARD_RAIL = new ThematicDecorationBlock("orange_guard_rail", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    /**
     * Although named a fence, this entry is PANE, not FENCE, so it takes the pane shape on
     * field_10576 rather than field_10620, which the FENCE entries use later.
     */
    public static final ThematicDecorationBlock CHAINLINK_FENCE = new ThematicDecorationBlock("chainlink_fence", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    // Panes (Glass)
    public static final ThematicDecorationBlock BORDERLESS_GLASS_PANE = new ThematicDecorationBlock("borderless_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    /**
     * Glass panes from BORDERLESS_GLASS_PANE through DIRTY_GLASS_PANE, 25 constants, all PANE on
     * field_10033 with method_22488. The run holds the plain frosted pane, the sixteen standard
     * colors of frosted glass, plum, four neon tints, then circular and dirty variants.
     */
    public static final ThematicDecorationBlock FROSTED_GLASS_PANE = new ThematicDecorationBlock("frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    /**
     * The sixteen colored frosted panes start here and keep the shared color order, white through
     * pink, ending at PINK_FROSTED_GLASS_PANE.
     */
    public static final ThematicDecorationBlock WHITE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("white_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock LIGHT_GRAY_FROSTED_GLASS_PANE = new ThematicDecorationBlock("light_gray_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock GRAY_FROSTED_GLASS_PANE = new ThematicDecorationBlock("gray_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock BLACK_FROSTED_GLASS_PANE = new ThematicDecorationBlock("black_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock BROWN_FROSTED_GLASS_PANE = new ThematicDecorationBlock("brown_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock RED_FROSTED_GLASS_PANE = new ThematicDecorationBlock("red_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock ORANGE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("orange_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock YELLOW_FROSTED_GLASS_PANE = new ThematicDecorationBlock("yellow_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock LIME_FROSTED_GLASS_PANE = new ThematicDecorationBlock("lime_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock GREEN_FROSTED_GLASS_PANE = new ThematicDecorationBlock("green_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock CYAN_FROSTED_GLASS_PANE = new ThematicDecorationBlock("cyan_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock LIGHT_BLUE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("light_blue_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock BLUE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("blue_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock PURPLE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("purple_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock MAGENTA_FROSTED_GLASS_PANE = new ThematicDecorationBlock("magenta_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock PINK_FROSTED_GLASS_PANE = new ThematicDecorationBlock("pink_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    /**
     * Plum and the four neon tints extend the frosted set beyond the sixteen standard colors.
     * Their settings are the same field_10033 with method_22488, so only the id sets them apart.
     */
    public static final ThematicDecorationBlock PLUM_FROSTED_GLASS_PANE = new ThematicDecorationBlock("plum_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock NEON_LIME_FROSTED_GLASS_PANE = new ThematicDecorationBlock("neon_lime_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock NEON_CYAN_FROSTED_GLASS_PANE = new ThematicDecorationBlock("neon_cyan_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock NEON_LIGHT_BLUE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("neon_light_blue_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock NEON_PURPLE_FROSTED_GLASS_PANE = new ThematicDecorationBlock("neon_purple_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    /**
     * Circular frosted and dirty glass close the pane run. The dirty pane is not frosted-named but
     * is built with exactly the same settings.
     */
    public static final ThematicDecorationBlock CIRCULAR_FROSTED_GLASS_PANE = new ThematicDecorationBlock("circular_frosted_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock DIRTY_GLASS_PANE = new ThematicDecorationBlock("dirty_glass_pane", 
            FabricBlockSettings.method_9630(class_2246.field_10033).method_22488(), TYPE.PANE);
    // Ladders and chains
    public static final ThematicDecorationBlock METAL_LADDER = new ThematicDecorationBlock("metal_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    /**
     * Six LADDER entries (metal, nth metal and four safety colors) share field_10576 and
     * method_22488 with the bars and guard rails. A change to that source must be made line by
     * line wherever these blocks should stay alike.
     */
    public static final ThematicDecorationBlock NTH_METAL_LADDER = new ThematicDecorationBlock("nth_metal_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    /**
     * The four safety ladders (blue, orange, yellow, red) differ only in id from METAL_LADDER.
     */
    public static final ThematicDecorationBlock BLUE_SAFETY_LADDER = new ThematicDecorationBlock("blue_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock ORANGE_SAFETY_LADDER = new ThematicDecorationBlock("orange_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock YELLOW_SAFETY_LADDER = new ThematicDecorationBlock("yellow_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock RED_SAFETY_LADDER = new ThematicDecorationBlock("red_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    /**
     * The two CHAIN entries are the only users of field_23985 in this class, and both chain
     * method_22488.
     */
    public static final ThematicDecorationBlock NTH_METAL_CHAIN = new ThematicDecorationBlock("nth_metal_chain", 
            FabricBlockSettings.method_9630(class_2246.field_23985).method_22488(), TYPE.CHAIN);
    public static final ThematicDecorationBlock GOLD_CHAIN = new ThematicDecorationBlock("gold_chain", 
            FabricBlockSettings.method_9630(class_2246.field_23985).method_22488(), TYPE.CHAIN);
    // Slate
    public static final ThematicDecorationBlock SLATE_STAIRS = new ThematicDecorationBlock("slate_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10440), TYPE.STAIRS);
    /**
     * Slate picks a settings source per shape rather than per material: stairs copy field_10440,
     * slabs field_10454 and walls field_10252. SLATE_STAIRS and POLISHED_SLATE_STAIRS share the
     * stairs field, and likewise for slabs and walls, so plain and polished slate shapes differ
     * only by id.
     */
    public static final ThematicDecorationBlock SLATE_SLAB = new ThematicDecorationBlock("slate_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10454), TYPE.SLAB);
    /**
     * SLATE_WALL's field_10252 is also used by POLISHED_SLATE_WALL and SLATE_PILLAR_WALL and by no
     * other entry.
     */
    public static final ThematicDecorationBlock SLATE_WALL = new ThematicDecorationBlock("slate_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    /**
     * The only SOLID slate entry. It copies field_10340, the field SCHIST and STONE_WALL also use,
     * rather than any of the slate shape fields. No plain SLATE solid is declared here.
     */
    public static final ThematicDecorationBlock POLISHED_SLATE = new ThematicDecorationBlock("polished_slate", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_SLATE_STAIRS = new ThematicDecorationBlock("polished_slate_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10440), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_SLATE_SLAB = new ThematicDecorationBlock("polished_slate_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10454), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_SLATE_WALL = new ThematicDecorationBlock("polished_slate_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    /**
     * PILLAR on field_10437, the field later used by every quartz PILLAR entry and by
     * QUARTZ_PILLAR_WALL.
     */
    public static final ThematicDecorationBlock SLATE_PILLAR = new ThematicDecorationBlock("slate_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10437), TYPE.PILLAR);
    /**
     * Takes the slate wall field field_10252, not the pillar's field_10437. The quartz pillar
     * walls instead keep their pillar's field, so the rule for pairing a pillar wall with a source
     * differs between the two families.
     */
    public static final ThematicDecorationBlock SLATE_PILLAR_WALL = new ThematicDecorationBlock("slate_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    // Limestone and schist
    public static final ThematicDecorationBlock LIMESTONE_STAIRS = new ThematicDecorationBlock("limestone_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.STAIRS);
    /**
     * Every limestone entry, 17 constants from LIMESTONE_STAIRS to LIMESTONE_PILLAR_WALL, copies
     * field_27114, which the calcite families later share. There is no plain LIMESTONE solid: the
     * first three shapes are stairs, slab and wall.
     */
    public static final ThematicDecorationBlock LIMESTONE_SLAB = new ThematicDecorationBlock("limestone_slab", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SLAB);
    public static final ThematicDecorationBlock LIMESTONE_WALL = new ThematicDecorationBlock("limestone_wall", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.WALL);
    /**
     * Polished limestone supplies the SOLID shape the plain stem lacks, followed by its stairs,
     * slab and wall on the same field.
     */
    public static final ThematicDecorationBlock POLISHED_LIMESTONE = new ThematicDecorationBlock("polished_limestone", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_STAIRS = new ThematicDecorationBlock("polished_limestone_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_SLAB = new ThematicDecorationBlock("polished_limestone_slab", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_WALL = new ThematicDecorationBlock("polished_limestone_wall", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.WALL);
    /**
     * Polished limestone bricks, four shapes on field_27114. The shape ids use the singular brick
     * stem, as in polished_limestone_brick_stairs.
     */
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_BRICKS = new ThematicDecorationBlock("polished_limestone_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_BRICK_STAIRS = new ThematicDecorationBlock("polished_limestone_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_BRICK_SLAB = new ThematicDecorationBlock("polished_limestone_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_LIMESTONE_BRICK_WALL = new ThematicDecorationBlock("polished_limestone_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.WALL);
    /**
     * Large limestone bricks, four more shapes on field_27114. This makes three limestone families
     * with identical settings that differ only by id.
     */
    public static final ThematicDecorationBlock LARGE_LIMESTONE_BRICKS = new ThematicDecorationBlock("large_limestone_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SOLID);
    public static final ThematicDecorationBlock LARGE_LIMESTONE_BRICK_STAIRS = new ThematicDecorationBlock("large_limestone_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.STAIRS);
    public static final ThematicDecorationBlock LARGE_LIMESTONE_BRICK_SLAB = new ThematicDecorationBlock("large_limestone_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.SLAB);
    public static final ThematicDecorationBlock LARGE_LIMESTONE_BRICK_WALL = new ThematicDecorationBlock("large_limestone_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.WALL);
    /**
     * The limestone pillar and its WALL companion both copy field_27114, unlike slate, whose
     * pillar wall switches to the wall field.
     */
    public static final ThematicDecorationBlock LIMESTONE_PILLAR = new ThematicDecorationBlock("limestone_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.PILLAR);
    public static final ThematicDecorationBlock LIMESTONE_PILLAR_WALL = new ThematicDecorationBlock("limestone_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_27114), TYPE.WALL);
    /**
     * Schist and schist bricks, four shapes each, eight constants, all on field_10340, shared with
     * POLISHED_SLATE and STONE_WALL.
     */
    public static final ThematicDecorationBlock SCHIST = new ThematicDecorationBlock("schist", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SOLID);
    public static final ThematicDecorationBlock SCHIST_STAIRS = new ThematicDecorationBlock("schist_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.STAIRS);
    public static final ThematicDecorationBlock SCHIST_SLAB = new ThematicDecorationBlock("schist_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SLAB);
    public static final ThematicDecorationBlock SCHIST_WALL = new ThematicDecorationBlock("schist_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.WALL);
    /**
     * The brick half of schist repeats the plain half's settings exactly, so the brick and plain
     * shapes differ only by id.
     */
    public static final ThematicDecorationBlock SCHIST_BRICKS = new ThematicDecorationBlock("schist_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SOLID);
    public static final ThematicDecorationBlock SCHIST_BRICK_STAIRS = new ThematicDecorationBlock("schist_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.STAIRS);
    public static final ThematicDecorationBlock SCHIST_BRICK_SLAB = new ThematicDecorationBlock("schist_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SLAB);
    public static final ThematicDecorationBlock SCHIST_BRICK_WALL = new ThematicDecorationBlock("schist_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.WALL);
    // Cement
    public static final ThematicDecorationBlock CEMENT = new ThematicDecorationBlock("cement", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    /**
     * The cement families (plain, bricks, polished, two pillars and a panel) total 17 constants on
     * field_10107. That field is shared with WHITE_CONCRETE_SLAB, WHITE_CONCRETE_STAIRS and the
     * ASPHALT set.
     */
    public static final ThematicDecorationBlock CEMENT_STAIRS = new ThematicDecorationBlock("cement_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock CEMENT_SLAB = new ThematicDecorationBlock("cement_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock CEMENT_WALL = new ThematicDecorationBlock("cement_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    /**
     * Cement bricks, four shapes on field_10107; the shape ids use the singular cement_brick stem.
     */
    public static final ThematicDecorationBlock CEMENT_BRICKS = new ThematicDecorationBlock("cement_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    public static final ThematicDecorationBlock CEMENT_BRICK_STAIRS = new ThematicDecorationBlock("cement_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock CEMENT_BRICK_SLAB = new ThematicDecorationBlock("cement_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock CEMENT_BRICK_WALL = new ThematicDecorationBlock("cement_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    /**
     * Polished cement, four shapes on field_10107, identical settings to plain cement.
     */
    public static final ThematicDecorationBlock POLISHED_CEMENT = new ThematicDecorationBlock("polished_cement", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_CEMENT_STAIRS = new ThematicDecorationBlock("polished_cement_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_CEMENT_SLAB = new ThematicDecorationBlock("polished_cement_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_CEMENT_WALL = new ThematicDecorationBlock("polished_cement_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    /**
     * Each of the two pillar stems, cement and polished cement, gets a PILLAR block and a
     * _pillar_wall WALL, both on field_10107.
     */
    public static final ThematicDecorationBlock CEMENT_PILLAR = new ThematicDecorationBlock("cement_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    public static final ThematicDecorationBlock CEMENT_PILLAR_WALL = new ThematicDecorationBlock("cement_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_CEMENT_PILLAR = new ThematicDecorationBlock("polished_cement_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    public static final ThematicDecorationBlock POLISHED_CEMENT_PILLAR_WALL = new ThematicDecorationBlock("polished_cement_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    /**
     * A panel typed PILLAR rather than SOLID, the same choice IMPERIAL_STEEL_PANEL makes later.
     */
    public static final ThematicDecorationBlock CEMENT_PANEL = new ThematicDecorationBlock("cement_panel", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    // Panes (Paper)
    public static final ThematicDecorationBlock PAPER_WALL = new ThematicDecorationBlock("paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    /**
     * Named walls but typed PANE, copying field_10075 with method_22488. field_10075 is otherwise
     * used only by DARK_OAK_PILLAR, so those four entries start from the same source despite their
     * different TYPE.
     */
    public static final ThematicDecorationBlock SMOOTH_PAPER_WALL = new ThematicDecorationBlock("smooth_paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock PETAL_PAPER_WALL = new ThematicDecorationBlock("petal_paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    // Bookshelves
    public static final ThematicDecorationBlock ACACIA_BOOKSHELF = new ThematicDecorationBlock("acacia_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    /**
     * Twelve wood bookshelves plus two archive blocks, 14 SOLID constants, all on field_10504.
     * WILLOW_BOOKSHELF far below uses the same field. No oak bookshelf is declared, though an
     * OAK_BOOKSHELF_DOOR is.
     */
    public static final ThematicDecorationBlock CHERRY_BOOKSHELF = new ThematicDecorationBlock("cherry_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock CRIMSON_BOOKSHELF = new ThematicDecorationBlock("crimson_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock BAMBOO_BOOKSHELF = new ThematicDecorationBlock("bamboo_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock BIRCH_BOOKSHELF = new ThematicDecorationBlock("birch_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_OAK_BOOKSHELF = new ThematicDecorationBlock("dark_oak_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock JUNGLE_BOOKSHELF = new ThematicDecorationBlock("jungle_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock MANGROVE_BOOKSHELF = new ThematicDecorationBlock("mangrove_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock SPRUCE_BOOKSHELF = new ThematicDecorationBlock("spruce_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock WARPED_BOOKSHELF = new ThematicDecorationBlock("warped_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    /**
     * The charred and driftwood bookshelves are declared here rather than with the rest of their
     * wood sets further down. Those sets contain no bookshelf entry of their own.
     */
    public static final ThematicDecorationBlock CHARRED_BOOKSHELF = new ThematicDecorationBlock("charred_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock DRIFTWOOD_BOOKSHELF = new ThematicDecorationBlock("driftwood_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    /**
     * The two archive entries are ordinary SOLID blocks on the bookshelf field. Nothing in how
     * they are built differs from the wood bookshelves.
     */
    public static final ThematicDecorationBlock JEDI_ARCHIVE = new ThematicDecorationBlock("jedi_archive", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock SITH_ARCHIVE = new ThematicDecorationBlock("sith_archive", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    // Tiles
    public static final ThematicDecorationBlock TILE_BLOCK = new ThematicDecorationBlock("tile_block", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SOLID);
    /**
     * Five tile families (plain, smoky, blue, rose, ruby), four shapes each, 20 constants on
     * field_10153. The plain SOLID id is tile_block, and the stairs, slab and wall ids drop the
     * _block suffix rather than extend the solid id.
     */
    public static final ThematicDecorationBlock TILE_STAIRS = new ThematicDecorationBlock("tile_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.STAIRS);
    public static final ThematicDecorationBlock TILE_SLAB = new ThematicDecorationBlock("tile_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SLAB);
    public static final ThematicDecorationBlock TILE_WALL = new ThematicDecorationBlock("tile_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.WALL);
    public static final ThematicDecorationBlock SMOKY_TILE_BLOCK = new ThematicDecorationBlock("smoky_tile_block", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SOLID);
    public static final ThematicDecorationBlock SMOKY_TILE_STAIRS = new ThematicDecorationBlock("smoky_tile_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOKY_TILE_SLAB = new ThematicDecorationBlock("smoky_tile_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SLAB);
    public static final ThematicDecorationBlock SMOKY_TILE_WALL = new ThematicDecorationBlock("smoky_tile_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.WALL);
    public static final ThematicDecorationBlock BLUE_TILE_BLOCK = new ThematicDecorationBlock("blue_tile_block", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_TILE_STAIRS = new ThematicDecorationBlock("blue_tile_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_TILE_SLAB = new ThematicDecorationBlock("blue_tile_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SLAB);
    public static final ThematicDecorationBlock BLUE_TILE_WALL = new ThematicDecorationBlock("blue_tile_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.WALL);
    /**
     * Rose tiles use field_10153 like the other tiles, the same field as the ROSE_QUARTZ block,
     * stairs, slab, wall and tiles later on.
     */
    public static final ThematicDecorationBlock ROSE_TILE_BLOCK = new ThematicDecorationBlock("rose_tile_block", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_TILE_STAIRS = new ThematicDecorationBlock("rose_tile_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.STAIRS);
    public static final ThematicDecorationBlock ROSE_TILE_SLAB = new ThematicDecorationBlock("rose_tile_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SLAB);
    public static final ThematicDecorationBlock ROSE_TILE_WALL = new ThematicDecorationBlock("rose_tile_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.WALL);
    /**
     * Ruby tiles copy field_10153, not field_10201 used by the RUBY_ gem family, so ruby tiles and
     * ruby blocks start from different settings.
     */
    public static final ThematicDecorationBlock RUBY_TILE_BLOCK = new ThematicDecorationBlock("ruby_tile_block", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SOLID);
    public static final ThematicDecorationBlock RUBY_TILE_STAIRS = new ThematicDecorationBlock("ruby_tile_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.STAIRS);
    public static final ThematicDecorationBlock RUBY_TILE_SLAB = new ThematicDecorationBlock("ruby_tile_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.SLAB);
    public static final ThematicDecorationBlock RUBY_TILE_WALL = new ThematicDecorationBlock("ruby_tile_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10153), TYPE.WALL);
    // Bricks
    public static final ThematicDecorationBlock LARGE_BRICKS = new ThematicDecorationBlock("large_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * The brick families pick the source by shape: SOLID, large and stacked variants copy
     * field_10104, slabs field_10191, stairs field_10089 and walls field_10269. LARGE_BRICKS and
     * STACKED_BRICKS stand alone, since plain bricks have no stairs, slab or wall here.
     */
    public static final ThematicDecorationBlock STACKED_BRICKS = new ThematicDecorationBlock("stacked_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Bleached bricks begin the first full brick family: a solid, a slab, stairs, a wall, then
     * large and stacked variants, six constants.
     */
    public static final ThematicDecorationBlock BLEACHED_BRICKS = new ThematicDecorationBlock("bleached_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Bleached brick lists slab before stairs, while dark and vibrant list stairs first. TYPE and
     * the field fix the shape, so the order only changes construction order.
     */
    public static final ThematicDecorationBlock BLEACHED_BRICK_SLAB = new ThematicDecorationBlock("bleached_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock BLEACHED_BRICK_STAIRS = new ThematicDecorationBlock("bleached_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock BLEACHED_BRICK_WALL = new ThematicDecorationBlock("bleached_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    /**
     * Large and stacked variants are SOLID on field_10104. The weathered and weathered sandy
     * families are the only brick stems in this run without them.
     */
    public static final ThematicDecorationBlock LARGE_BLEACHED_BRICKS = new ThematicDecorationBlock("large_bleached_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_BLEACHED_BRICKS = new ThematicDecorationBlock("stacked_bleached_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Sandy bricks repeat the bleached layout, slab first, six constants across four brick fields.
     */
    public static final ThematicDecorationBlock SANDY_BRICKS = new ThematicDecorationBlock("sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock SANDY_BRICK_SLAB = new ThematicDecorationBlock("sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock SANDY_BRICK_STAIRS = new ThematicDecorationBlock("sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock SANDY_BRICK_WALL = new ThematicDecorationBlock("sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_SANDY_BRICKS = new ThematicDecorationBlock("large_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_SANDY_BRICKS = new ThematicDecorationBlock("stacked_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Weathered bricks stop at four constants (solid, slab, stairs, wall) and have no large or
     * stacked variant.
     */
    public static final ThematicDecorationBlock WEATHERED_BRICKS = new ThematicDecorationBlock("weathered_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock WEATHERED_BRICK_SLAB = new ThematicDecorationBlock("weathered_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock WEATHERED_BRICK_STAIRS = new ThematicDecorationBlock("weathered_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock WEATHERED_BRICK_WALL = new ThematicDecorationBlock("weathered_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    /**
     * Dark bricks list stairs before slab, then wall, large and stacked, six constants.
     */
    public static final ThematicDecorationBlock DARK_BRICKS = new ThematicDecorationBlock("dark_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_BRICK_STAIRS = new ThematicDecorationBlock("dark_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock DARK_BRICK_SLAB = new ThematicDecorationBlock("dark_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_BRICK_WALL = new ThematicDecorationBlock("dark_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_DARK_BRICKS = new ThematicDecorationBlock("large_dark_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_DARK_BRICKS = new ThematicDecorationBlock("stacked_dark_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Vibrant bricks follow the dark brick order and fields exactly.
     */
    public static final ThematicDecorationBlock VIBRANT_BRICKS = new ThematicDecorationBlock("vibrant_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock VIBRANT_BRICK_STAIRS = new ThematicDecorationBlock("vibrant_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock VIBRANT_BRICK_SLAB = new ThematicDecorationBlock("vibrant_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock VIBRANT_BRICK_WALL = new ThematicDecorationBlock("vibrant_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_VIBRANT_BRICKS = new ThematicDecorationBlock("large_vibrant_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_VIBRANT_BRICKS = new ThematicDecorationBlock("stacked_vibrant_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Bleached sandy bricks combine both stems in the id and use the same per-shape fields; six
     * constants, slab before stairs.
     */
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICKS = new ThematicDecorationBlock("bleached_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_SLAB = new ThematicDecorationBlock("bleached_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("bleached_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_WALL = new ThematicDecorationBlock("bleached_sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_BLEACHED_SANDY_BRICKS = new ThematicDecorationBlock("large_bleached_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_BLEACHED_SANDY_BRICKS = new ThematicDecorationBlock("stacked_bleached_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Weathered sandy bricks, like weathered bricks, have only the four basic shapes.
     */
    public static final ThematicDecorationBlock WEATHERED_SANDY_BRICKS = new ThematicDecorationBlock("weathered_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock WEATHERED_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("weathered_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock WEATHERED_SANDY_BRICK_SLAB = new ThematicDecorationBlock("weathered_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock WEATHERED_SANDY_BRICK_WALL = new ThematicDecorationBlock("weathered_sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    /**
     * Dark sandy bricks list slab before stairs, unlike dark bricks, but use the same four fields.
     */
    public static final ThematicDecorationBlock DARK_SANDY_BRICKS = new ThematicDecorationBlock("dark_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_SANDY_BRICK_SLAB = new ThematicDecorationBlock("dark_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("dark_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock DARK_SANDY_BRICK_WALL = new ThematicDecorationBlock("dark_sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_DARK_SANDY_BRICKS = new ThematicDecorationBlock("large_dark_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_DARK_SANDY_BRICKS = new ThematicDecorationBlock("stacked_dark_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    /**
     * Vibrant sandy bricks close the brick run with six constants, stairs before slab.
     */
    public static final ThematicDecorationBlock VIBRANT_SANDY_BRICKS = new ThematicDecorationBlock("vibrant_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock VIBRANT_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("vibrant_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock VIBRANT_SANDY_BRICK_SLAB = new ThematicDecorationBlock("vibrant_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock VIBRANT_SANDY_BRICK_WALL = new ThematicDecorationBlock("vibrant_sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock LARGE_VIBRANT_SANDY_BRICKS = new ThematicDecorationBlock("large_vibrant_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock STACKED_VIBRANT_SANDY_BRICKS = new ThematicDecorationBlock("stacked_vibrant_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    
    
    /**
     * The body is empty. Calling it makes the JVM initialize the class if that has not happened
     * yet, which runs every static initializer in textual order. Its place in the middle of the
     * file does not matter: the constants declared after it are still built before the call
     * returns, because class initialization completes before the method body runs. Later calls do
     * nothing.
     */
    public static void init() {}

    /**
     * From here the constants spell the enum as ThematicDecorationBlock.TYPE instead of the
     * imported TYPE; both name the same nested type. Polished dripstone and dripstone bricks, four
     * shapes each, copy field_28049.
     */
    public static final ThematicDecorationBlock POLISHED_DRIPSTONE = new ThematicDecorationBlock("polished_dripstone", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_DRIPSTONE_STAIRS = new ThematicDecorationBlock("polished_dripstone_stairs", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_DRIPSTONE_SLAB = new ThematicDecorationBlock("polished_dripstone_slab", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_DRIPSTONE_WALL = new ThematicDecorationBlock("polished_dripstone_wall", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.WALL);
    /**
     * Dripstone bricks repeat the polished layout on field_28049, so the eight dripstone constants
     * share one source.
     */
    public static final ThematicDecorationBlock DRIPSTONE_BRICKS = new ThematicDecorationBlock("dripstone_bricks", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DRIPSTONE_BRICK_STAIRS = new ThematicDecorationBlock("dripstone_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock DRIPSTONE_BRICK_SLAB = new ThematicDecorationBlock("dripstone_brick_slab", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock DRIPSTONE_BRICK_WALL = new ThematicDecorationBlock("dripstone_brick_wall", FabricBlockSettings.method_9630(class_2246.field_28049), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Tuff has stairs, slab and wall without a plain solid, then polished and brick families of
     * four and two chiseled solids, 13 constants, all on field_27165.
     */
    public static final ThematicDecorationBlock TUFF_STAIRS = new ThematicDecorationBlock("tuff_stairs", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock TUFF_SLAB = new ThematicDecorationBlock("tuff_slab", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock TUFF_WALL = new ThematicDecorationBlock("tuff_wall", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_TUFF = new ThematicDecorationBlock("polished_tuff", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_TUFF_STAIRS = new ThematicDecorationBlock("polished_tuff_stairs", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_TUFF_SLAB = new ThematicDecorationBlock("polished_tuff_slab", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_TUFF_WALL = new ThematicDecorationBlock("polished_tuff_wall", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.WALL);
    /**
     * Tuff bricks, four shapes. As with polished tuff, nothing but the id separates them from the
     * plain tuff shapes.
     */
    public static final ThematicDecorationBlock TUFF_BRICKS = new ThematicDecorationBlock("tuff_bricks", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock TUFF_BRICK_STAIRS = new ThematicDecorationBlock("tuff_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock TUFF_BRICK_SLAB = new ThematicDecorationBlock("tuff_brick_slab", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock TUFF_BRICK_WALL = new ThematicDecorationBlock("tuff_brick_wall", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The two chiseled entries are SOLID only, with no stairs, slab or wall.
     */
    public static final ThematicDecorationBlock CHISELED_TUFF = new ThematicDecorationBlock("chiseled_tuff", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CHISELED_TUFF_BRICKS = new ThematicDecorationBlock("chiseled_tuff_bricks", FabricBlockSettings.method_9630(class_2246.field_27165), ThematicDecorationBlock.TYPE.SOLID);

    /**
     * Calcite uses field_27114 like the limestone entries: polished and brick families of four
     * plus a pillar and pillar wall, 10 constants.
     */
    public static final ThematicDecorationBlock POLISHED_CALCITE = new ThematicDecorationBlock("polished_calcite", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_CALCITE_STAIRS = new ThematicDecorationBlock("polished_calcite_stairs", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_CALCITE_SLAB = new ThematicDecorationBlock("polished_calcite_slab", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_CALCITE_WALL = new ThematicDecorationBlock("polished_calcite_wall", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CALCITE_BRICKS = new ThematicDecorationBlock("calcite_bricks", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CALCITE_BRICK_STAIRS = new ThematicDecorationBlock("calcite_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock CALCITE_BRICK_SLAB = new ThematicDecorationBlock("calcite_brick_slab", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock CALCITE_BRICK_WALL = new ThematicDecorationBlock("calcite_brick_wall", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The calcite pillar wall keeps the calcite field, as the limestone pillar wall does.
     */
    public static final ThematicDecorationBlock CALCITE_PILLAR = new ThematicDecorationBlock("calcite_pillar", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CALCITE_PILLAR_WALL = new ThematicDecorationBlock("calcite_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Soul sandstone copies field_9979, which the plain SANDSTONE_BRICK entries also use. Only the
     * smooth soul sandstone set switches to field_10467, the same field as SMOOTH_SANDSTONE_WALL.
     * Together the soul sandstone entries make 15 constants.
     */
    public static final ThematicDecorationBlock SOUL_SANDSTONE = new ThematicDecorationBlock("soul_sandstone", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_STAIRS = new ThematicDecorationBlock("soul_sandstone_stairs", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_SLAB = new ThematicDecorationBlock("soul_sandstone_slab", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_WALL = new ThematicDecorationBlock("soul_sandstone_wall", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.WALL);
    /**
     * Chiseled soul sandstone is SOLID only.
     */
    public static final ThematicDecorationBlock CHISELED_SOUL_SANDSTONE = new ThematicDecorationBlock("chiseled_soul_sandstone", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * The smooth set moves to field_10467 for all four of its shapes, so smooth and plain soul
     * sandstone start from different settings.
     */
    public static final ThematicDecorationBlock SMOOTH_SOUL_SANDSTONE = new ThematicDecorationBlock("smooth_soul_sandstone", FabricBlockSettings.method_9630(class_2246.field_10467), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_SOUL_SANDSTONE_STAIRS = new ThematicDecorationBlock("smooth_soul_sandstone_stairs", FabricBlockSettings.method_9630(class_2246.field_10467), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_SOUL_SANDSTONE_SLAB = new ThematicDecorationBlock("smooth_soul_sandstone_slab", FabricBlockSettings.method_9630(class_2246.field_10467), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_SOUL_SANDSTONE_WALL = new ThematicDecorationBlock("smooth_soul_sandstone_wall", FabricBlockSettings.method_9630(class_2246.field_10467), ThematicDecorationBlock.TYPE.WALL);
    /**
     * Cut soul sandstone has only a SOLID and a SLAB, no stairs or wall.
     */
    public static final ThematicDecorationBlock CUT_SOUL_SANDSTONE = new ThematicDecorationBlock("cut_soul_sandstone", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CUT_SOUL_SANDSTONE_SLAB = new ThematicDecorationBlock("cut_soul_sandstone_slab", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SLAB);
    /**
     * Soul sandstone bricks, four shapes on field_9979, the same source as plain soul sandstone.
     */
    public static final ThematicDecorationBlock SOUL_SANDSTONE_BRICKS = new ThematicDecorationBlock("soul_sandstone_bricks", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_BRICK_STAIRS = new ThematicDecorationBlock("soul_sandstone_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_BRICK_SLAB = new ThematicDecorationBlock("soul_sandstone_brick_slab", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SOUL_SANDSTONE_BRICK_WALL = new ThematicDecorationBlock("soul_sandstone_brick_wall", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Sandstone bricks, four shapes on field_9979, sharing settings with the soul sandstone
     * entries.
     */
    public static final ThematicDecorationBlock SANDSTONE_BRICKS = new ThematicDecorationBlock("sandstone_bricks", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SANDSTONE_BRICK_STAIRS = new ThematicDecorationBlock("sandstone_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SANDSTONE_BRICK_SLAB = new ThematicDecorationBlock("sandstone_brick_slab", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SANDSTONE_BRICK_WALL = new ThematicDecorationBlock("sandstone_brick_wall", FabricBlockSettings.method_9630(class_2246.field_9979), ThematicDecorationBlock.TYPE.WALL);
    /**
     * A wall on field_10467 with no other smooth sandstone shape declared in this class.
     */
    public static final ThematicDecorationBlock SMOOTH_SANDSTONE_WALL = new ThematicDecorationBlock("smooth_sandstone_wall", FabricBlockSettings.method_9630(class_2246.field_10467), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Red sandstone bricks are the only users of field_10344, four constants.
     */
    public static final ThematicDecorationBlock RED_SANDSTONE_BRICKS = new ThematicDecorationBlock("red_sandstone_bricks", FabricBlockSettings.method_9630(class_2246.field_10344), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_SANDSTONE_BRICK_STAIRS = new ThematicDecorationBlock("red_sandstone_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_10344), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RED_SANDSTONE_BRICK_SLAB = new ThematicDecorationBlock("red_sandstone_brick_slab", FabricBlockSettings.method_9630(class_2246.field_10344), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RED_SANDSTONE_BRICK_WALL = new ThematicDecorationBlock("red_sandstone_brick_wall", FabricBlockSettings.method_9630(class_2246.field_10344), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The smooth red sandstone wall is the only user of field_10483.
     */
    public static final ThematicDecorationBlock SMOOTH_RED_SANDSTONE_WALL = new ThematicDecorationBlock("smooth_red_sandstone_wall", FabricBlockSettings.method_9630(class_2246.field_10483), ThematicDecorationBlock.TYPE.WALL);

    /**
     * The nether brick pillar and its wall are the only users of field_10266.
     */
    public static final ThematicDecorationBlock NETHER_BRICK_PILLAR = new ThematicDecorationBlock("nether_brick_pillar", FabricBlockSettings.method_9630(class_2246.field_10266), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock NETHER_BRICK_PILLAR_WALL = new ThematicDecorationBlock("nether_brick_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10266), ThematicDecorationBlock.TYPE.WALL);

    /**
     * The blackstone pillar and its wall are the only users of field_23869.
     */
    public static final ThematicDecorationBlock BLACKSTONE_PILLAR = new ThematicDecorationBlock("blackstone_pillar", FabricBlockSettings.method_9630(class_2246.field_23869), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BLACKSTONE_PILLAR_WALL = new ThematicDecorationBlock("blackstone_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_23869), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Obsidian gets polished, brick and pillar stems, 10 constants on field_10540. The crying
     * obsidian entries below repeat the exact layout on field_22423, so the two stay parallel name
     * for name.
     */
    public static final ThematicDecorationBlock POLISHED_OBSIDIAN = new ThematicDecorationBlock("polished_obsidian", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_OBSIDIAN_STAIRS = new ThematicDecorationBlock("polished_obsidian_stairs", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_OBSIDIAN_SLAB = new ThematicDecorationBlock("polished_obsidian_slab", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_OBSIDIAN_WALL = new ThematicDecorationBlock("polished_obsidian_wall", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock OBSIDIAN_BRICKS = new ThematicDecorationBlock("obsidian_bricks", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock OBSIDIAN_BRICK_STAIRS = new ThematicDecorationBlock("obsidian_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock OBSIDIAN_BRICK_SLAB = new ThematicDecorationBlock("obsidian_brick_slab", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock OBSIDIAN_BRICK_WALL = new ThematicDecorationBlock("obsidian_brick_wall", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The obsidian pillar wall keeps field_10540, like its pillar.
     */
    public static final ThematicDecorationBlock OBSIDIAN_PILLAR = new ThematicDecorationBlock("obsidian_pillar", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock OBSIDIAN_PILLAR_WALL = new ThematicDecorationBlock("obsidian_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10540), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Crying obsidian mirrors the obsidian layout on field_22423, 10 constants.
     */
    public static final ThematicDecorationBlock POLISHED_CRYING_OBSIDIAN = new ThematicDecorationBlock("polished_crying_obsidian", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_CRYING_OBSIDIAN_STAIRS = new ThematicDecorationBlock("polished_crying_obsidian_stairs", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_CRYING_OBSIDIAN_SLAB = new ThematicDecorationBlock("polished_crying_obsidian_slab", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_CRYING_OBSIDIAN_WALL = new ThematicDecorationBlock("polished_crying_obsidian_wall", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_BRICKS = new ThematicDecorationBlock("crying_obsidian_bricks", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_BRICK_STAIRS = new ThematicDecorationBlock("crying_obsidian_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_BRICK_SLAB = new ThematicDecorationBlock("crying_obsidian_brick_slab", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_BRICK_WALL = new ThematicDecorationBlock("crying_obsidian_brick_wall", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_PILLAR = new ThematicDecorationBlock("crying_obsidian_pillar", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CRYING_OBSIDIAN_PILLAR_WALL = new ThematicDecorationBlock("crying_obsidian_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_22423), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Plain quartz gets brick stairs, slab and wall on field_23868 but no QUARTZ_BRICKS solid
     * here. The quartz tiles take field_10153 like the TILE_ families.
     */
    public static final ThematicDecorationBlock QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock QUARTZ_BRICK_WALL = new ThematicDecorationBlock("quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock QUARTZ_TILES = new ThematicDecorationBlock("quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock QUARTZ_TILE_SLAB = new ThematicDecorationBlock("quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock QUARTZ_TILE_WALL = new ThematicDecorationBlock("quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    /**
     * A quartz pillar wall on field_10437. No QUARTZ_PILLAR is declared in this class.
     */
    public static final ThematicDecorationBlock QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Each tinted quartz (blue, rose, ruby, dark, smoky) has 19 constants in the same order. The
     * block, stairs, slab, wall and chiseled block use field_10153; the bricks and their shapes
     * use field_23868; the tiles and their shapes use field_10153; the pillar and pillar wall use
     * field_10437; and the smooth block and its shapes use field_9978. Five variants give 95
     * constants.
     */
    public static final ThematicDecorationBlock BLUE_QUARTZ_BLOCK = new ThematicDecorationBlock("blue_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_QUARTZ_STAIRS = new ThematicDecorationBlock("blue_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_QUARTZ_SLAB = new ThematicDecorationBlock("blue_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock BLUE_QUARTZ_WALL = new ThematicDecorationBlock("blue_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The chiseled block is SOLID only and shares field_10153 with the plain tinted block.
     */
    public static final ThematicDecorationBlock CHISELED_BLUE_QUARTZ_BLOCK = new ThematicDecorationBlock("chiseled_blue_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * The brick set uses field_23868, the source of QUARTZ_BRICK_STAIRS, QUARTZ_BRICK_SLAB and
     * QUARTZ_BRICK_WALL.
     */
    public static final ThematicDecorationBlock BLUE_QUARTZ_BRICKS = new ThematicDecorationBlock("blue_quartz_bricks", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("blue_quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("blue_quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock BLUE_QUARTZ_BRICK_WALL = new ThematicDecorationBlock("blue_quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The tile set repeats field_10153, which the plain tinted block already uses, so block and
     * tiles start from identical settings and differ only by id.
     */
    public static final ThematicDecorationBlock BLUE_QUARTZ_TILES = new ThematicDecorationBlock("blue_quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("blue_quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_QUARTZ_TILE_SLAB = new ThematicDecorationBlock("blue_quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock BLUE_QUARTZ_TILE_WALL = new ThematicDecorationBlock("blue_quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The pillar and its wall both copy field_10437, the slate pillar's field.
     */
    public static final ThematicDecorationBlock BLUE_QUARTZ_PILLAR = new ThematicDecorationBlock("blue_quartz_pillar", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BLUE_QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("blue_quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The smooth set copies field_9978, shared with SMOOTH_QUARTZ_WALL and the other smooth tinted
     * quartz sets.
     */
    public static final ThematicDecorationBlock SMOOTH_BLUE_QUARTZ = new ThematicDecorationBlock("smooth_blue_quartz", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_BLUE_QUARTZ_STAIRS = new ThematicDecorationBlock("smooth_blue_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_BLUE_QUARTZ_SLAB = new ThematicDecorationBlock("smooth_blue_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_BLUE_QUARTZ_WALL = new ThematicDecorationBlock("smooth_blue_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Rose quartz repeats the blue quartz layout and fields exactly, 19 constants.
     */
    public static final ThematicDecorationBlock ROSE_QUARTZ_BLOCK = new ThematicDecorationBlock("rose_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_QUARTZ_STAIRS = new ThematicDecorationBlock("rose_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ROSE_QUARTZ_SLAB = new ThematicDecorationBlock("rose_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock ROSE_QUARTZ_WALL = new ThematicDecorationBlock("rose_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CHISELED_ROSE_QUARTZ_BLOCK = new ThematicDecorationBlock("chiseled_rose_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_QUARTZ_BRICKS = new ThematicDecorationBlock("rose_quartz_bricks", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("rose_quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ROSE_QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("rose_quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock ROSE_QUARTZ_BRICK_WALL = new ThematicDecorationBlock("rose_quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock ROSE_QUARTZ_TILES = new ThematicDecorationBlock("rose_quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("rose_quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ROSE_QUARTZ_TILE_SLAB = new ThematicDecorationBlock("rose_quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock ROSE_QUARTZ_TILE_WALL = new ThematicDecorationBlock("rose_quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock ROSE_QUARTZ_PILLAR = new ThematicDecorationBlock("rose_quartz_pillar", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock ROSE_QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("rose_quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_ROSE_QUARTZ = new ThematicDecorationBlock("smooth_rose_quartz", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_ROSE_QUARTZ_STAIRS = new ThematicDecorationBlock("smooth_rose_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_ROSE_QUARTZ_SLAB = new ThematicDecorationBlock("smooth_rose_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_ROSE_QUARTZ_WALL = new ThematicDecorationBlock("smooth_rose_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Ruby quartz repeats the same layout and fields. Like the ruby tiles, it does not use the
     * RUBY_ gem field_10201.
     */
    public static final ThematicDecorationBlock RUBY_QUARTZ_BLOCK = new ThematicDecorationBlock("ruby_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RUBY_QUARTZ_STAIRS = new ThematicDecorationBlock("ruby_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RUBY_QUARTZ_SLAB = new ThematicDecorationBlock("ruby_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RUBY_QUARTZ_WALL = new ThematicDecorationBlock("ruby_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CHISELED_RUBY_QUARTZ_BLOCK = new ThematicDecorationBlock("chiseled_ruby_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RUBY_QUARTZ_BRICKS = new ThematicDecorationBlock("ruby_quartz_bricks", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RUBY_QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("ruby_quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RUBY_QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("ruby_quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RUBY_QUARTZ_BRICK_WALL = new ThematicDecorationBlock("ruby_quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock RUBY_QUARTZ_TILES = new ThematicDecorationBlock("ruby_quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RUBY_QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("ruby_quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RUBY_QUARTZ_TILE_SLAB = new ThematicDecorationBlock("ruby_quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RUBY_QUARTZ_TILE_WALL = new ThematicDecorationBlock("ruby_quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock RUBY_QUARTZ_PILLAR = new ThematicDecorationBlock("ruby_quartz_pillar", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock RUBY_QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("ruby_quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_RUBY_QUARTZ = new ThematicDecorationBlock("smooth_ruby_quartz", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_RUBY_QUARTZ_STAIRS = new ThematicDecorationBlock("smooth_ruby_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_RUBY_QUARTZ_SLAB = new ThematicDecorationBlock("smooth_ruby_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_RUBY_QUARTZ_WALL = new ThematicDecorationBlock("smooth_ruby_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Dark quartz, the same 19-constant layout and fields.
     */
    public static final ThematicDecorationBlock DARK_QUARTZ_BLOCK = new ThematicDecorationBlock("dark_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_QUARTZ_STAIRS = new ThematicDecorationBlock("dark_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock DARK_QUARTZ_SLAB = new ThematicDecorationBlock("dark_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_QUARTZ_WALL = new ThematicDecorationBlock("dark_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CHISELED_DARK_QUARTZ_BLOCK = new ThematicDecorationBlock("chiseled_dark_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_QUARTZ_BRICKS = new ThematicDecorationBlock("dark_quartz_bricks", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("dark_quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock DARK_QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("dark_quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_QUARTZ_BRICK_WALL = new ThematicDecorationBlock("dark_quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock DARK_QUARTZ_TILES = new ThematicDecorationBlock("dark_quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("dark_quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock DARK_QUARTZ_TILE_SLAB = new ThematicDecorationBlock("dark_quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_QUARTZ_TILE_WALL = new ThematicDecorationBlock("dark_quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock DARK_QUARTZ_PILLAR = new ThematicDecorationBlock("dark_quartz_pillar", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock DARK_QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("dark_quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_DARK_QUARTZ = new ThematicDecorationBlock("smooth_dark_quartz", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_DARK_QUARTZ_STAIRS = new ThematicDecorationBlock("smooth_dark_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_DARK_QUARTZ_SLAB = new ThematicDecorationBlock("smooth_dark_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_DARK_QUARTZ_WALL = new ThematicDecorationBlock("smooth_dark_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Smoky quartz, the last tinted variant, with the same 19-constant layout and fields.
     */
    public static final ThematicDecorationBlock SMOKY_QUARTZ_BLOCK = new ThematicDecorationBlock("smoky_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_STAIRS = new ThematicDecorationBlock("smoky_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_SLAB = new ThematicDecorationBlock("smoky_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_WALL = new ThematicDecorationBlock("smoky_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CHISELED_SMOKY_QUARTZ_BLOCK = new ThematicDecorationBlock("chiseled_smoky_quartz_block", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_BRICKS = new ThematicDecorationBlock("smoky_quartz_bricks", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_BRICK_STAIRS = new ThematicDecorationBlock("smoky_quartz_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_BRICK_SLAB = new ThematicDecorationBlock("smoky_quartz_brick_slab", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_BRICK_WALL = new ThematicDecorationBlock("smoky_quartz_brick_wall", FabricBlockSettings.method_9630(class_2246.field_23868), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_TILES = new ThematicDecorationBlock("smoky_quartz_tiles", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_TILE_STAIRS = new ThematicDecorationBlock("smoky_quartz_tile_stairs", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_TILE_SLAB = new ThematicDecorationBlock("smoky_quartz_tile_slab", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_TILE_WALL = new ThematicDecorationBlock("smoky_quartz_tile_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_PILLAR = new ThematicDecorationBlock("smoky_quartz_pillar", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock SMOKY_QUARTZ_PILLAR_WALL = new ThematicDecorationBlock("smoky_quartz_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10437), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_SMOKY_QUARTZ = new ThematicDecorationBlock("smooth_smoky_quartz", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_SMOKY_QUARTZ_STAIRS = new ThematicDecorationBlock("smooth_smoky_quartz_stairs", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_SMOKY_QUARTZ_SLAB = new ThematicDecorationBlock("smooth_smoky_quartz_slab", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_SMOKY_QUARTZ_WALL = new ThematicDecorationBlock("smooth_smoky_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * QUARTZ_WALL copies field_10153, the tile field, and SMOOTH_QUARTZ_WALL copies field_9978,
     * matching the smooth tinted quartz entries.
     */
    public static final ThematicDecorationBlock QUARTZ_WALL = new ThematicDecorationBlock("quartz_wall", FabricBlockSettings.method_9630(class_2246.field_10153), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_QUARTZ_WALL = new ThematicDecorationBlock("smooth_quartz_wall", FabricBlockSettings.method_9630(class_2246.field_9978), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Smooth steel, four shapes on field_10085. It differs from the STEEL_ entries only by id, and
     * its ids keep the _block suffix only on the solid.
     */
    public static final ThematicDecorationBlock SMOOTH_STEEL_BLOCK = new ThematicDecorationBlock("smooth_steel_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_STEEL_STAIRS = new ThematicDecorationBlock("smooth_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_STEEL_SLAB = new ThematicDecorationBlock("smooth_steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_STEEL_WALL = new ThematicDecorationBlock("smooth_steel_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);
    /**
     * Green and red candy cane families, four shapes each, copy the metal field field_10085. Their
     * ids keep _block before the shape suffix, as in green_candy_cane_block_stairs, unlike the
     * metal families whose stairs drop _block.
     */
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK = new ThematicDecorationBlock("green_candy_cane_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_STAIRS = new ThematicDecorationBlock("green_candy_cane_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_SLAB = new ThematicDecorationBlock("green_candy_cane_block_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_WALL = new ThematicDecorationBlock("green_candy_cane_block_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The red candy cane family matches the green one field for field and shape for shape.
     */
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK = new ThematicDecorationBlock("red_candy_cane_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_STAIRS = new ThematicDecorationBlock("red_candy_cane_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_SLAB = new ThematicDecorationBlock("red_candy_cane_block_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_WALL = new ThematicDecorationBlock("red_candy_cane_block_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Asphalt, four shapes on field_10107, shared with cement and white concrete.
     */
    public static final ThematicDecorationBlock ASPHALT = new ThematicDecorationBlock("asphalt", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ASPHALT_STAIRS = new ThematicDecorationBlock("asphalt_stairs", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ASPHALT_SLAB = new ThematicDecorationBlock("asphalt_slab", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock ASPHALT_WALL = new ThematicDecorationBlock("asphalt_wall", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Garage plating, four shapes on field_10085.
     */
    public static final ThematicDecorationBlock GARAGE_PLATING = new ThematicDecorationBlock("garage_plating", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GARAGE_PLATING_STAIRS = new ThematicDecorationBlock("garage_plating_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GARAGE_PLATING_SLAB = new ThematicDecorationBlock("garage_plating_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock GARAGE_PLATING_WALL = new ThematicDecorationBlock("garage_plating_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Caution block, four shapes on field_10085. Like the candy cane ids, the shape ids keep the
     * _block part of the stem.
     */
    public static final ThematicDecorationBlock CAUTION_BLOCK = new ThematicDecorationBlock("caution_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CAUTION_BLOCK_STAIRS = new ThematicDecorationBlock("caution_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock CAUTION_BLOCK_SLAB = new ThematicDecorationBlock("caution_block_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock CAUTION_BLOCK_WALL = new ThematicDecorationBlock("caution_block_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Air duct, four shapes on field_10085.
     */
    public static final ThematicDecorationBlock AIR_DUCT = new ThematicDecorationBlock("air_duct", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock AIR_DUCT_STAIRS = new ThematicDecorationBlock("air_duct_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock AIR_DUCT_SLAB = new ThematicDecorationBlock("air_duct_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock AIR_DUCT_WALL = new ThematicDecorationBlock("air_duct_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Thirteen bookshelf doors, oak first, all DOOR on field_10149 with method_22488, the same
     * settings as the glass and screen doors. The stems match the wood bookshelves above, except
     * that oak has a door but no bookshelf. WILLOW_BOOKSHELF_DOOR is declared with the willow set.
     */
    public static final ThematicDecorationBlock OAK_BOOKSHELF_DOOR = new ThematicDecorationBlock("oak_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock CHARRED_BOOKSHELF_DOOR = new ThematicDecorationBlock("charred_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock DRIFTWOOD_BOOKSHELF_DOOR = new ThematicDecorationBlock("driftwood_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock ACACIA_BOOKSHELF_DOOR = new ThematicDecorationBlock("acacia_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock CHERRY_BOOKSHELF_DOOR = new ThematicDecorationBlock("cherry_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock CRIMSON_BOOKSHELF_DOOR = new ThematicDecorationBlock("crimson_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock DARK_OAK_BOOKSHELF_DOOR = new ThematicDecorationBlock("dark_oak_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock BAMBOO_BOOKSHELF_DOOR = new ThematicDecorationBlock("bamboo_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock BIRCH_BOOKSHELF_DOOR = new ThematicDecorationBlock("birch_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock JUNGLE_BOOKSHELF_DOOR = new ThematicDecorationBlock("jungle_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock MANGROVE_BOOKSHELF_DOOR = new ThematicDecorationBlock("mangrove_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock SPRUCE_BOOKSHELF_DOOR = new ThematicDecorationBlock("spruce_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock WARPED_BOOKSHELF_DOOR = new ThematicDecorationBlock("warped_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);

    /**
     * Five entries copy field_27119: a SOLID base, steel stairs, slab and wall, and a SOLID fan.
     * LIGHTNING_COIL is the only other user of this field.
     */
    public static final ThematicDecorationBlock BAT_SIGNAL_BASE = new ThematicDecorationBlock("bat_signal_base", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_STAIRS = new ThematicDecorationBlock("wayne_enterprises_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_SLAB = new ThematicDecorationBlock("wayne_enterprises_steel_slab", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_WALL = new ThematicDecorationBlock("wayne_enterprises_steel_wall", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock WAYNE_FAN = new ThematicDecorationBlock("wayne_fan", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SOLID);

    /**
     * Metal flooring, four shapes on field_10085.
     */
    public static final ThematicDecorationBlock METAL_FLOORING = new ThematicDecorationBlock("metal_flooring", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock METAL_FLOORING_STAIRS = new ThematicDecorationBlock("metal_flooring_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock METAL_FLOORING_SLAB = new ThematicDecorationBlock("metal_flooring_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock METAL_FLOORING_WALL = new ThematicDecorationBlock("metal_flooring_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * A single SOLID block on field_27119, with no stairs, slab or wall.
     */
    public static final ThematicDecorationBlock LIGHTNING_COIL = new ThematicDecorationBlock("lightning_coil", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SOLID);

    /**
     * The imperial steel set has seven constants on field_10085: a PILLAR panel, the usual four
     * shapes, and a PILLAR pillar with its WALL.
     */
    public static final ThematicDecorationBlock IMPERIAL_STEEL_PANEL = new ThematicDecorationBlock("imperial_steel_panel", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock IMPERIAL_STEEL = new ThematicDecorationBlock("imperial_steel", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock IMPERIAL_STEEL_STAIRS = new ThematicDecorationBlock("imperial_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock IMPERIAL_STEEL_SLAB = new ThematicDecorationBlock("imperial_steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock IMPERIAL_STEEL_WALL = new ThematicDecorationBlock("imperial_steel_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The imperial steel pillar wall keeps the same field as its pillar.
     */
    public static final ThematicDecorationBlock IMPERIAL_STEEL_PILLAR = new ThematicDecorationBlock("imperial_steel_pillar", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock IMPERIAL_STEEL_PILLAR_WALL = new ThematicDecorationBlock("imperial_steel_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Wood pillars, 13 constants, mostly one class_2246 field per wood stem. DRIFTWOOD_PILLAR and
     * CHARRED_PILLAR instead reuse OAK_PILLAR's field_10161, the field the willow, driftwood and
     * charred planks, stairs and slabs and every wallpaper also copy.
     */
    public static final ThematicDecorationBlock OAK_PILLAR = new ThematicDecorationBlock("oak_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BIRCH_PILLAR = new ThematicDecorationBlock("birch_pillar", FabricBlockSettings.method_9630(class_2246.field_10148), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock SPRUCE_PILLAR = new ThematicDecorationBlock("spruce_pillar", FabricBlockSettings.method_9630(class_2246.field_9975), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock ACACIA_PILLAR = new ThematicDecorationBlock("acacia_pillar", FabricBlockSettings.method_9630(class_2246.field_10218), ThematicDecorationBlock.TYPE.PILLAR);
    /**
     * DARK_OAK_PILLAR copies field_10075, which it shares only with the three paper walls.
     */
    public static final ThematicDecorationBlock DARK_OAK_PILLAR = new ThematicDecorationBlock("dark_oak_pillar", FabricBlockSettings.method_9630(class_2246.field_10075), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock WARPED_PILLAR = new ThematicDecorationBlock("warped_pillar", FabricBlockSettings.method_9630(class_2246.field_22127), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CHERRY_PILLAR = new ThematicDecorationBlock("cherry_pillar", FabricBlockSettings.method_9630(class_2246.field_42751), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CRIMSON_PILLAR = new ThematicDecorationBlock("crimson_pillar", FabricBlockSettings.method_9630(class_2246.field_22126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BAMBOO_PILLAR = new ThematicDecorationBlock("bamboo_pillar", FabricBlockSettings.method_9630(class_2246.field_40294), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock MANGROVE_PILLAR = new ThematicDecorationBlock("mangrove_pillar", FabricBlockSettings.method_9630(class_2246.field_37577), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock JUNGLE_PILLAR = new ThematicDecorationBlock("jungle_pillar", FabricBlockSettings.method_9630(class_2246.field_10334), ThematicDecorationBlock.TYPE.PILLAR);
    /**
     * Driftwood and charred have no field of their own here, so both pillars fall back to
     * field_10161, the same source as OAK_PILLAR.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_PILLAR = new ThematicDecorationBlock("driftwood_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CHARRED_PILLAR = new ThematicDecorationBlock("charred_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);

    /**
     * Twelve picket fences on field_10620 with method_22488. The willow, driftwood and charred
     * picket fences later match this exactly. The plain FENCE entries for those woods use the same
     * field without method_22488, so at construction the chained call is the only difference
     * between a picket fence and a fence.
     */
    public static final ThematicDecorationBlock OAK_PICKET_FENCE = new ThematicDecorationBlock("oak_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock SPRUCE_PICKET_FENCE = new ThematicDecorationBlock("spruce_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock BIRCH_PICKET_FENCE = new ThematicDecorationBlock("birch_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock JUNGLE_PICKET_FENCE = new ThematicDecorationBlock("jungle_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock ACACIA_PICKET_FENCE = new ThematicDecorationBlock("acacia_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock DARK_OAK_PICKET_FENCE = new ThematicDecorationBlock("dark_oak_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock MANGROVE_PICKET_FENCE = new ThematicDecorationBlock("mangrove_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock CHERRY_PICKET_FENCE = new ThematicDecorationBlock("cherry_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock BAMBOO_PICKET_FENCE = new ThematicDecorationBlock("bamboo_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock CRIMSON_PICKET_FENCE = new ThematicDecorationBlock("crimson_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock WARPED_PICKET_FENCE = new ThematicDecorationBlock("warped_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    /**
     * The modern picket fence has no wood stem in its id but the same settings as the wood picket
     * fences.
     */
    public static final ThematicDecorationBlock MODERN_PICKET_FENCE = new ThematicDecorationBlock("modern_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);

    /**
     * Willow, driftwood and charred each start with log, wood, stripped log and stripped wood, all
     * PILLAR, copying field_10431, field_10126, field_10519 and field_10250 in that order. These
     * four fields are used only by these twelve constants.
     */
    public static final ThematicDecorationBlock WILLOW_LOG = new ThematicDecorationBlock("willow_log", FabricBlockSettings.method_9630(class_2246.field_10431), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock WILLOW_WOOD = new ThematicDecorationBlock("willow_wood", FabricBlockSettings.method_9630(class_2246.field_10126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_WILLOW_LOG = new ThematicDecorationBlock("stripped_willow_log", FabricBlockSettings.method_9630(class_2246.field_10519), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_WILLOW_WOOD = new ThematicDecorationBlock("stripped_willow_wood", FabricBlockSettings.method_9630(class_2246.field_10250), ThematicDecorationBlock.TYPE.PILLAR);

    /**
     * Willow planks are SOLID on field_10161, the same field as the willow slab, stairs and
     * pillar.
     */
    public static final ThematicDecorationBlock WILLOW_PLANKS = new ThematicDecorationBlock("willow_planks", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * The willow door copies field_10149 with method_22488, like the glass and bookshelf doors.
     */
    public static final ThematicDecorationBlock WILLOW_DOOR = new ThematicDecorationBlock("willow_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    /**
     * The willow trapdoor uses field_10137 with method_22488, the same settings as the screen and
     * glass trapdoors.
     */
    public static final ThematicDecorationBlock WILLOW_TRAPDOOR = new ThematicDecorationBlock("willow_trapdoor", FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), ThematicDecorationBlock.TYPE.TRAP_DOOR);

    /**
     * The slab and stairs take the planks field, so they match WILLOW_PLANKS in starting settings.
     */
    public static final ThematicDecorationBlock WILLOW_SLAB = new ThematicDecorationBlock("willow_slab", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock WILLOW_STAIRS = new ThematicDecorationBlock("willow_stairs", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.STAIRS);
    /**
     * A FENCE on field_10620 without method_22488, unlike WILLOW_PICKET_FENCE, which shares the
     * field and TYPE but chains the call.
     */
    public static final ThematicDecorationBlock WILLOW_FENCE = new ThematicDecorationBlock("willow_fence", FabricBlockSettings.method_9630(class_2246.field_10620), ThematicDecorationBlock.TYPE.FENCE);
    /**
     * FENCE_GATE entries are the only users of field_10188: this gate and the driftwood and
     * charred gates.
     */
    public static final ThematicDecorationBlock WILLOW_FENCE_GATE = new ThematicDecorationBlock("willow_fence_gate", FabricBlockSettings.method_9630(class_2246.field_10188), ThematicDecorationBlock.TYPE.FENCE_GATE);
    /**
     * The picket fence chains method_22488, matching the twelve picket fences declared earlier.
     */
    public static final ThematicDecorationBlock WILLOW_PICKET_FENCE = new ThematicDecorationBlock("willow_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    /**
     * Typed WOODEN_PRESSURE_PLATE but copying the fence field field_10620 with method_22488, not
     * the planks field. The button on the next line does the same, and the driftwood and charred
     * plates and buttons repeat this.
     */
    public static final ThematicDecorationBlock WILLOW_PRESSURE_PLATE = new ThematicDecorationBlock("willow_pressure_plate", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_PRESSURE_PLATE);
    /**
     * WOODEN_BUTTON on field_10620 with method_22488, the same settings as the pressure plate
     * above.
     */
    public static final ThematicDecorationBlock WILLOW_BUTTON = new ThematicDecorationBlock("willow_button", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_BUTTON);

    /**
     * The willow bookshelf joins the 14 earlier bookshelves on field_10504.
     */
    public static final ThematicDecorationBlock WILLOW_BOOKSHELF = new ThematicDecorationBlock("willow_bookshelf", FabricBlockSettings.method_9630(class_2246.field_10504), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * The willow bookshelf door matches the other bookshelf doors: field_10149 with method_22488.
     */
    public static final ThematicDecorationBlock WILLOW_BOOKSHELF_DOOR = new ThematicDecorationBlock("willow_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);

    /**
     * WILLOW_PILLAR sits apart from the other wood pillars and uses field_10161, like the willow
     * planks.
     */
    public static final ThematicDecorationBlock WILLOW_PILLAR = new ThematicDecorationBlock("willow_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);

    /**
     * Driftwood repeats the willow layout with 14 constants but has no bookshelf or bookshelf door
     * in this run; DRIFTWOOD_BOOKSHELF, DRIFTWOOD_BOOKSHELF_DOOR and DRIFTWOOD_PILLAR are declared
     * earlier. It lists stairs before slab.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_LOG = new ThematicDecorationBlock("driftwood_log", FabricBlockSettings.method_9630(class_2246.field_10431), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock DRIFTWOOD_WOOD = new ThematicDecorationBlock("driftwood_wood", FabricBlockSettings.method_9630(class_2246.field_10126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_DRIFTWOOD_LOG = new ThematicDecorationBlock("stripped_driftwood_log", FabricBlockSettings.method_9630(class_2246.field_10519), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_DRIFTWOOD_WOOD = new ThematicDecorationBlock("stripped_driftwood_wood", FabricBlockSettings.method_9630(class_2246.field_10250), ThematicDecorationBlock.TYPE.PILLAR);
    /**
     * Driftwood planks, stairs and slab share field_10161 with the willow and charred equivalents.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_PLANKS = new ThematicDecorationBlock("driftwood_planks", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DRIFTWOOD_STAIRS = new ThematicDecorationBlock("driftwood_stairs", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock DRIFTWOOD_SLAB = new ThematicDecorationBlock("driftwood_slab", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SLAB);
    /**
     * The driftwood fence lacks method_22488, while the driftwood picket fence at the end of this
     * run chains it.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_FENCE = new ThematicDecorationBlock("driftwood_fence", FabricBlockSettings.method_9630(class_2246.field_10620), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock DRIFTWOOD_FENCE_GATE = new ThematicDecorationBlock("driftwood_fence_gate", FabricBlockSettings.method_9630(class_2246.field_10188), ThematicDecorationBlock.TYPE.FENCE_GATE);
    /**
     * The driftwood door and trapdoor copy field_10149 and field_10137 respectively, each with
     * method_22488, as the willow ones do.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_DOOR = new ThematicDecorationBlock("driftwood_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock DRIFTWOOD_TRAPDOOR = new ThematicDecorationBlock("driftwood_trapdoor", FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), ThematicDecorationBlock.TYPE.TRAP_DOOR);
    /**
     * The pressure plate and button copy the fence field with method_22488, mirroring willow.
     */
    public static final ThematicDecorationBlock DRIFTWOOD_PRESSURE_PLATE = new ThematicDecorationBlock("driftwood_pressure_plate", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_PRESSURE_PLATE);
    public static final ThematicDecorationBlock DRIFTWOOD_BUTTON = new ThematicDecorationBlock("driftwood_button", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_BUTTON);
    public static final ThematicDecorationBlock DRIFTWOOD_PICKET_FENCE = new ThematicDecorationBlock("driftwood_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);

    /**
     * Charred repeats the driftwood layout exactly, 14 constants on the same fields. Its
     * bookshelf, bookshelf door and pillar are declared earlier.
     */
    public static final ThematicDecorationBlock CHARRED_LOG = new ThematicDecorationBlock("charred_log", FabricBlockSettings.method_9630(class_2246.field_10431), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CHARRED_WOOD = new ThematicDecorationBlock("charred_wood", FabricBlockSettings.method_9630(class_2246.field_10126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_CHARRED_LOG = new ThematicDecorationBlock("stripped_charred_log", FabricBlockSettings.method_9630(class_2246.field_10519), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_CHARRED_WOOD = new ThematicDecorationBlock("stripped_charred_wood", FabricBlockSettings.method_9630(class_2246.field_10250), ThematicDecorationBlock.TYPE.PILLAR);
    /**
     * Charred planks, stairs and slab on field_10161.
     */
    public static final ThematicDecorationBlock CHARRED_PLANKS = new ThematicDecorationBlock("charred_planks", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CHARRED_STAIRS = new ThematicDecorationBlock("charred_stairs", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock CHARRED_SLAB = new ThematicDecorationBlock("charred_slab", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SLAB);
    /**
     * The charred fence and gate: field_10620 without method_22488, then the gate on field_10188.
     */
    public static final ThematicDecorationBlock CHARRED_FENCE = new ThematicDecorationBlock("charred_fence", FabricBlockSettings.method_9630(class_2246.field_10620), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock CHARRED_FENCE_GATE = new ThematicDecorationBlock("charred_fence_gate", FabricBlockSettings.method_9630(class_2246.field_10188), ThematicDecorationBlock.TYPE.FENCE_GATE);
    /**
     * The charred door and trapdoor use the same wood door and trapdoor fields as willow and
     * driftwood.
     */
    public static final ThematicDecorationBlock CHARRED_DOOR = new ThematicDecorationBlock("charred_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock CHARRED_TRAPDOOR = new ThematicDecorationBlock("charred_trapdoor", FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), ThematicDecorationBlock.TYPE.TRAP_DOOR);
    /**
     * The charred pressure plate, button and picket fence all copy field_10620 with method_22488.
     */
    public static final ThematicDecorationBlock CHARRED_PRESSURE_PLATE = new ThematicDecorationBlock("charred_pressure_plate", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_PRESSURE_PLATE);
    public static final ThematicDecorationBlock CHARRED_BUTTON = new ThematicDecorationBlock("charred_button", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_BUTTON);
    public static final ThematicDecorationBlock CHARRED_PICKET_FENCE = new ThematicDecorationBlock("charred_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);

    /**
     * Wallpapers are SOLID and copy the planks field field_10161, 38 constants: sixteen standard
     * colors, then 22 patterned or themed variants from HEXAGON_WALLPAPER to
     * STARRY_NIGHT_WALLPAPER. None has stairs, slab or wall shapes.
     */
    public static final ThematicDecorationBlock WHITE_WALLPAPER = new ThematicDecorationBlock("white_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIGHT_GRAY_WALLPAPER = new ThematicDecorationBlock("light_gray_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GRAY_WALLPAPER = new ThematicDecorationBlock("gray_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLACK_WALLPAPER = new ThematicDecorationBlock("black_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BROWN_WALLPAPER = new ThematicDecorationBlock("brown_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_WALLPAPER = new ThematicDecorationBlock("red_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ORANGE_WALLPAPER = new ThematicDecorationBlock("orange_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock YELLOW_WALLPAPER = new ThematicDecorationBlock("yellow_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIME_WALLPAPER = new ThematicDecorationBlock("lime_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GREEN_WALLPAPER = new ThematicDecorationBlock("green_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CYAN_WALLPAPER = new ThematicDecorationBlock("cyan_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIGHT_BLUE_WALLPAPER = new ThematicDecorationBlock("light_blue_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_WALLPAPER = new ThematicDecorationBlock("blue_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock PURPLE_WALLPAPER = new ThematicDecorationBlock("purple_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock MAGENTA_WALLPAPER = new ThematicDecorationBlock("magenta_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock PINK_WALLPAPER = new ThematicDecorationBlock("pink_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * The patterned wallpapers start here and share the same settings as the colored ones, so only
     * the id sets any wallpaper apart at construction.
     */
    public static final ThematicDecorationBlock HEXAGON_WALLPAPER = new ThematicDecorationBlock("hexagon_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CLOUD_WALLPAPER = new ThematicDecorationBlock("cloud_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DIAMOND_WALLPAPER = new ThematicDecorationBlock("diamond_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LEAF_WALLPAPER = new ThematicDecorationBlock("leaf_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ROSE_WALLPAPER = new ThematicDecorationBlock("rose_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * Three checkered wallpapers appear here and a fourth, GRAY_CHECKERED_WALLPAPER, appears later
     * in the run; all use field_10161.
     */
    public static final ThematicDecorationBlock CHECKERED_WALLPAPER = new ThematicDecorationBlock("checkered_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_CHECKERED_WALLPAPER = new ThematicDecorationBlock("red_checkered_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock YELLOW_CHECKERED_WALLPAPER = new ThematicDecorationBlock("yellow_checkered_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock HALLOWEEN_WALLPAPER = new ThematicDecorationBlock("halloween_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CHRISTMAS_WALLPAPER = new ThematicDecorationBlock("christmas_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BEIGE_WALLPAPER = new ThematicDecorationBlock("beige_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ARCADE_WALLPAPER = new ThematicDecorationBlock("arcade_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock DOTTED_WALLPAPER = new ThematicDecorationBlock("dotted_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GRAY_CHECKERED_WALLPAPER = new ThematicDecorationBlock("gray_checkered_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_BAMBOO_WALLPAPER = new ThematicDecorationBlock("blue_bamboo_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock FLOWER_WALLPAPER = new ThematicDecorationBlock("flower_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock MOSAIC_WALLPAPER = new ThematicDecorationBlock("mosaic_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock OLIVE_WALLPAPER = new ThematicDecorationBlock("olive_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock AQUA_WALLPAPER = new ThematicDecorationBlock("aqua_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock FOX_WALLPAPER = new ThematicDecorationBlock("fox_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock NIGHT_SKY_WALLPAPER = new ThematicDecorationBlock("night_sky_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock STARRY_NIGHT_WALLPAPER = new ThematicDecorationBlock("starry_night_wallpaper", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);

    /**
     * Shingles come in threes, SOLID, STAIRS and SLAB, with no wall: 17 stems give 51 constants.
     * The plain ones copy field_10415, shared with TERRACOTTA_STAIRS and TERRACOTTA_SLAB. The
     * stairs and slab ids use the singular shingle stem.
     */
    public static final ThematicDecorationBlock SHINGLES = new ThematicDecorationBlock("shingles", FabricBlockSettings.method_9630(class_2246.field_10415), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SHINGLE_STAIRS = new ThematicDecorationBlock("shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10415), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SHINGLE_SLAB = new ThematicDecorationBlock("shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10415), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Each colored shingle set copies the terracotta field of the same color. White uses
     * field_10611, as WHITE_TERRACOTTA_STAIRS and WHITE_TERRACOTTA_SLAB do.
     */
    public static final ThematicDecorationBlock WHITE_SHINGLES = new ThematicDecorationBlock("white_shingles", FabricBlockSettings.method_9630(class_2246.field_10611), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock WHITE_SHINGLE_STAIRS = new ThematicDecorationBlock("white_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10611), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock WHITE_SHINGLE_SLAB = new ThematicDecorationBlock("white_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10611), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Light gray shingles share field_10590 with the light gray terracotta pair.
     */
    public static final ThematicDecorationBlock LIGHT_GRAY_SHINGLES = new ThematicDecorationBlock("light_gray_shingles", FabricBlockSettings.method_9630(class_2246.field_10590), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIGHT_GRAY_SHINGLE_STAIRS = new ThematicDecorationBlock("light_gray_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10590), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock LIGHT_GRAY_SHINGLE_SLAB = new ThematicDecorationBlock("light_gray_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10590), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock GRAY_SHINGLES = new ThematicDecorationBlock("gray_shingles", FabricBlockSettings.method_9630(class_2246.field_10349), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GRAY_SHINGLE_STAIRS = new ThematicDecorationBlock("gray_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10349), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GRAY_SHINGLE_SLAB = new ThematicDecorationBlock("gray_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10349), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Black shingles share field_10626 with the black terracotta pair.
     */
    public static final ThematicDecorationBlock BLACK_SHINGLES = new ThematicDecorationBlock("black_shingles", FabricBlockSettings.method_9630(class_2246.field_10626), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLACK_SHINGLE_STAIRS = new ThematicDecorationBlock("black_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10626), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLACK_SHINGLE_SLAB = new ThematicDecorationBlock("black_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10626), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock BROWN_SHINGLES = new ThematicDecorationBlock("brown_shingles", FabricBlockSettings.method_9630(class_2246.field_10123), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BROWN_SHINGLE_STAIRS = new ThematicDecorationBlock("brown_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10123), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BROWN_SHINGLE_SLAB = new ThematicDecorationBlock("brown_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10123), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Red shingles share field_10328 with the red terracotta pair.
     */
    public static final ThematicDecorationBlock RED_SHINGLES = new ThematicDecorationBlock("red_shingles", FabricBlockSettings.method_9630(class_2246.field_10328), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_SHINGLE_STAIRS = new ThematicDecorationBlock("red_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10328), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RED_SHINGLE_SLAB = new ThematicDecorationBlock("red_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10328), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock ORANGE_SHINGLES = new ThematicDecorationBlock("orange_shingles", FabricBlockSettings.method_9630(class_2246.field_10184), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ORANGE_SHINGLE_STAIRS = new ThematicDecorationBlock("orange_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10184), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ORANGE_SHINGLE_SLAB = new ThematicDecorationBlock("orange_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10184), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock YELLOW_SHINGLES = new ThematicDecorationBlock("yellow_shingles", FabricBlockSettings.method_9630(class_2246.field_10143), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock YELLOW_SHINGLE_STAIRS = new ThematicDecorationBlock("yellow_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10143), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock YELLOW_SHINGLE_SLAB = new ThematicDecorationBlock("yellow_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10143), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Lime shingles share field_10014 with the lime terracotta pair.
     */
    public static final ThematicDecorationBlock LIME_SHINGLES = new ThematicDecorationBlock("lime_shingles", FabricBlockSettings.method_9630(class_2246.field_10014), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIME_SHINGLE_STAIRS = new ThematicDecorationBlock("lime_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10014), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock LIME_SHINGLE_SLAB = new ThematicDecorationBlock("lime_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10014), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock GREEN_SHINGLES = new ThematicDecorationBlock("green_shingles", FabricBlockSettings.method_9630(class_2246.field_10526), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GREEN_SHINGLE_STAIRS = new ThematicDecorationBlock("green_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10526), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GREEN_SHINGLE_SLAB = new ThematicDecorationBlock("green_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10526), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock CYAN_SHINGLES = new ThematicDecorationBlock("cyan_shingles", FabricBlockSettings.method_9630(class_2246.field_10235), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock CYAN_SHINGLE_STAIRS = new ThematicDecorationBlock("cyan_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10235), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock CYAN_SHINGLE_SLAB = new ThematicDecorationBlock("cyan_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10235), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Light blue shingles share field_10325 with the light blue terracotta pair.
     */
    public static final ThematicDecorationBlock LIGHT_BLUE_SHINGLES = new ThematicDecorationBlock("light_blue_shingles", FabricBlockSettings.method_9630(class_2246.field_10325), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock LIGHT_BLUE_SHINGLE_STAIRS = new ThematicDecorationBlock("light_blue_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10325), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock LIGHT_BLUE_SHINGLE_SLAB = new ThematicDecorationBlock("light_blue_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10325), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock BLUE_SHINGLES = new ThematicDecorationBlock("blue_shingles", FabricBlockSettings.method_9630(class_2246.field_10409), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock BLUE_SHINGLE_STAIRS = new ThematicDecorationBlock("blue_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10409), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_SHINGLE_SLAB = new ThematicDecorationBlock("blue_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10409), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock PURPLE_SHINGLES = new ThematicDecorationBlock("purple_shingles", FabricBlockSettings.method_9630(class_2246.field_10570), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock PURPLE_SHINGLE_STAIRS = new ThematicDecorationBlock("purple_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10570), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock PURPLE_SHINGLE_SLAB = new ThematicDecorationBlock("purple_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10570), ThematicDecorationBlock.TYPE.SLAB);

    public static final ThematicDecorationBlock MAGENTA_SHINGLES = new ThematicDecorationBlock("magenta_shingles", FabricBlockSettings.method_9630(class_2246.field_10015), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock MAGENTA_SHINGLE_STAIRS = new ThematicDecorationBlock("magenta_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10015), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock MAGENTA_SHINGLE_SLAB = new ThematicDecorationBlock("magenta_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10015), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Pink shingles close the run on field_10444, shared with the pink terracotta pair.
     */
    public static final ThematicDecorationBlock PINK_SHINGLES = new ThematicDecorationBlock("pink_shingles", FabricBlockSettings.method_9630(class_2246.field_10444), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock PINK_SHINGLE_STAIRS = new ThematicDecorationBlock("pink_shingle_stairs", FabricBlockSettings.method_9630(class_2246.field_10444), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock PINK_SHINGLE_SLAB = new ThematicDecorationBlock("pink_shingle_slab", FabricBlockSettings.method_9630(class_2246.field_10444), ThematicDecorationBlock.TYPE.SLAB);

    /**
     * Snow block stairs, slab and wall, plus the packed snow and snow brick families, 11
     * constants, all copy field_10491. No SNOW_BLOCK solid is declared here.
     */
    public static final ThematicDecorationBlock SNOW_BLOCK_STAIRS = new ThematicDecorationBlock("snow_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SNOW_BLOCK_SLAB = new ThematicDecorationBlock("snow_block_slab", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SNOW_BLOCK_WALL = new ThematicDecorationBlock("snow_block_wall", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Packed snow supplies a SOLID plus its three shapes, on the same field as the snow block
     * shapes.
     */
    public static final ThematicDecorationBlock PACKED_SNOW = new ThematicDecorationBlock("packed_snow", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock PACKED_SNOW_STAIRS = new ThematicDecorationBlock("packed_snow_stairs", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock PACKED_SNOW_SLAB = new ThematicDecorationBlock("packed_snow_slab", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock PACKED_SNOW_WALL = new ThematicDecorationBlock("packed_snow_wall", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Snow bricks, four shapes, again on field_10491, so all snow entries share one source.
     */
    public static final ThematicDecorationBlock SNOW_BRICKS = new ThematicDecorationBlock("snow_bricks", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SNOW_BRICK_STAIRS = new ThematicDecorationBlock("snow_brick_stairs", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SNOW_BRICK_SLAB = new ThematicDecorationBlock("snow_brick_slab", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SNOW_BRICK_WALL = new ThematicDecorationBlock("snow_brick_wall", FabricBlockSettings.method_9630(class_2246.field_10491), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Packed ice has stairs, slab and wall on field_10225 and no solid here.
     */
    public static final ThematicDecorationBlock PACKED_ICE_STAIRS = new ThematicDecorationBlock("packed_ice_stairs", FabricBlockSettings.method_9630(class_2246.field_10225), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock PACKED_ICE_SLAB = new ThematicDecorationBlock("packed_ice_slab", FabricBlockSettings.method_9630(class_2246.field_10225), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock PACKED_ICE_WALL = new ThematicDecorationBlock("packed_ice_wall", FabricBlockSettings.method_9630(class_2246.field_10225), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Blue ice, the same three shapes on field_10384.
     */
    public static final ThematicDecorationBlock BLUE_ICE_STAIRS = new ThematicDecorationBlock("blue_ice_stairs", FabricBlockSettings.method_9630(class_2246.field_10384), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock BLUE_ICE_SLAB = new ThematicDecorationBlock("blue_ice_slab", FabricBlockSettings.method_9630(class_2246.field_10384), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock BLUE_ICE_WALL = new ThematicDecorationBlock("blue_ice_wall", FabricBlockSettings.method_9630(class_2246.field_10384), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Walls for stones whose other shapes are not declared in this class, each copying its own
     * class_2246 field.
     */
    public static final ThematicDecorationBlock POLISHED_DIORITE_WALL = new ThematicDecorationBlock("polished_diorite_wall", FabricBlockSettings.method_9630(class_2246.field_10346), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_ANDESITE_WALL = new ThematicDecorationBlock("polished_andesite_wall", FabricBlockSettings.method_9630(class_2246.field_10093), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_GRANITE_WALL = new ThematicDecorationBlock("polished_granite_wall", FabricBlockSettings.method_9630(class_2246.field_10289), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock PRISMARINE_BRICK_WALL = new ThematicDecorationBlock("prismarine_brick_wall", FabricBlockSettings.method_9630(class_2246.field_10006), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock DARK_PRISMARINE_WALL = new ThematicDecorationBlock("dark_prismarine_wall", FabricBlockSettings.method_9630(class_2246.field_10297), ThematicDecorationBlock.TYPE.WALL);
    /**
     * STONE_WALL copies field_10340, shared with SCHIST and POLISHED_SLATE.
     */
    public static final ThematicDecorationBlock STONE_WALL = new ThematicDecorationBlock("stone_wall", FabricBlockSettings.method_9630(class_2246.field_10340), ThematicDecorationBlock.TYPE.WALL);
    /**
     * The smooth stone wall is the only user of field_10360.
     */
    public static final ThematicDecorationBlock SMOOTH_STONE_WALL = new ThematicDecorationBlock("smooth_stone_wall", FabricBlockSettings.method_9630(class_2246.field_10360), ThematicDecorationBlock.TYPE.WALL);

    /**
     * Appends one block to the shared list. The null check recreates the list if the field has not
     * been assigned, so the first call never throws on a missing list. A null argument is stored
     * like any other element, and a block added twice is stored twice.
     */
    public static void addBlock(ThematicDecorationBlock block) {
        if (blocks == null) {
            blocks = new ArrayList<>();
        }

        // ArrayList.add grows its backing array as needed and keeps insertion order, so getBlocks
        // reports blocks in the order addBlock received them.
        blocks.add(block);
    }

    /**
     * Returns the list object itself, not a copy. Callers see later additions, and any add or
     * remove they make changes the shared list. Before the first addBlock call it returns the
     * empty list created by the field initializer.
     */
    public static ArrayList<ThematicDecorationBlock> getBlocks() {
        return blocks;
    }
}
