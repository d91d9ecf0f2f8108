package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.ThematicDecorationBlock;
import bond.thematic.api.registries.block.ThematicDecorationBlock.TYPE;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import java.util.ArrayList;

public class DecorationBlocks {
    private static ArrayList<ThematicDecorationBlock> blocks = new ArrayList<>();

   public static final ThematicDecorationBlock WHITE_CONCRETE_SLAB = new ThematicDecorationBlock("white_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
   public static final ThematicDecorationBlock WHITE_CONCRETE_STAIRS = new ThematicDecorationBlock("white_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_GRAY_CONCRETE_SLAB = new ThematicDecorationBlock("light_gray_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10172), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_GRAY_CONCRETE_STAIRS = new ThematicDecorationBlock("light_gray_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10172), TYPE.STAIRS);
   public static final ThematicDecorationBlock GRAY_CONCRETE_SLAB = new ThematicDecorationBlock("gray_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10038), TYPE.SLAB);
   public static final ThematicDecorationBlock GRAY_CONCRETE_STAIRS = new ThematicDecorationBlock("gray_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10038), TYPE.STAIRS);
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
   public static final ThematicDecorationBlock PINK_CONCRETE_SLAB = new ThematicDecorationBlock("pink_concrete_slab", FabricBlockSettings.method_9630(class_2246.field_10434), TYPE.SLAB);
   public static final ThematicDecorationBlock PINK_CONCRETE_STAIRS = new ThematicDecorationBlock("pink_concrete_stairs", FabricBlockSettings.method_9630(class_2246.field_10434), TYPE.STAIRS);
   public static final ThematicDecorationBlock GOLD_STAIRS = new ThematicDecorationBlock("gold_stairs", FabricBlockSettings.method_9630(class_2246.field_10205), TYPE.STAIRS);
   public static final ThematicDecorationBlock IRON_STAIRS = new ThematicDecorationBlock("iron_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock COAL_STAIRS = new ThematicDecorationBlock("coal_stairs", FabricBlockSettings.method_9630(class_2246.field_10381), TYPE.STAIRS);
   public static final ThematicDecorationBlock DIAMOND_STAIRS = new ThematicDecorationBlock("diamond_stairs", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.STAIRS);
   public static final ThematicDecorationBlock EMERALD_STAIRS = new ThematicDecorationBlock("emerald_stairs", FabricBlockSettings.method_9630(class_2246.field_10234), TYPE.STAIRS);
   public static final ThematicDecorationBlock NETHERITE_STAIRS = new ThematicDecorationBlock("netherite_stairs", FabricBlockSettings.method_9630(class_2246.field_22108), TYPE.STAIRS);
   public static final ThematicDecorationBlock STEEL_STAIRS = new ThematicDecorationBlock("steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.STAIRS);
   public static final ThematicDecorationBlock LAPIS_STAIRS = new ThematicDecorationBlock("lapis_stairs", FabricBlockSettings.method_9630(class_2246.field_10441), TYPE.STAIRS);
   public static final ThematicDecorationBlock LAPIS_SLAB = new ThematicDecorationBlock("lapis_slab", FabricBlockSettings.method_9630(class_2246.field_10441), TYPE.SLAB);
   public static final ThematicDecorationBlock COAL_SLAB = new ThematicDecorationBlock("coal_slab", FabricBlockSettings.method_9630(class_2246.field_10381), TYPE.SLAB);
   public static final ThematicDecorationBlock GOLD_SLAB = new ThematicDecorationBlock("gold_slab", FabricBlockSettings.method_9630(class_2246.field_10205), TYPE.SLAB);
   public static final ThematicDecorationBlock IRON_SLAB = new ThematicDecorationBlock("iron_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock DIAMOND_SLAB = new ThematicDecorationBlock("diamond_slab", FabricBlockSettings.method_9630(class_2246.field_10201), TYPE.SLAB);
   public static final ThematicDecorationBlock EMERALD_SLAB = new ThematicDecorationBlock("emerald_slab", FabricBlockSettings.method_9630(class_2246.field_10234), TYPE.SLAB);
   public static final ThematicDecorationBlock NETHERITE_SLAB = new ThematicDecorationBlock("netherite_slab", FabricBlockSettings.method_9630(class_2246.field_22108), TYPE.SLAB);
   public static final ThematicDecorationBlock STEEL_SLAB = new ThematicDecorationBlock("steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), TYPE.SLAB);
   public static final ThematicDecorationBlock AZURE_FROGLIGHT = new ThematicDecorationBlock("azure_froglight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock SCARLET_FROGLIGHT = new ThematicDecorationBlock("scarlet_froglight", FabricBlockSettings.method_9630(class_2246.field_37572), TYPE.PILLAR);
   public static final ThematicDecorationBlock POLISHED_BASALT_STAIRS = new ThematicDecorationBlock("polished_basalt_stairs", FabricBlockSettings.method_9630(class_2246.field_23151), TYPE.STAIRS);
   public static final ThematicDecorationBlock POLISHED_BASALT_SLAB = new ThematicDecorationBlock("polished_basalt_slab", FabricBlockSettings.method_9630(class_2246.field_23151), TYPE.SLAB);
   public static final ThematicDecorationBlock TERRACOTTA_STAIRS = new ThematicDecorationBlock("terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10415), TYPE.STAIRS);
   public static final ThematicDecorationBlock TERRACOTTA_SLAB = new ThematicDecorationBlock("terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10415), TYPE.SLAB);
   public static final ThematicDecorationBlock WHITE_TERRACOTTA_STAIRS = new ThematicDecorationBlock("white_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10611), TYPE.STAIRS);
   public static final ThematicDecorationBlock WHITE_TERRACOTTA_SLAB = new ThematicDecorationBlock("white_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10611), TYPE.SLAB);
   public static final ThematicDecorationBlock LIGHT_GRAY_TERRACOTTA_STAIRS = new ThematicDecorationBlock("light_gray_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10590), TYPE.STAIRS);
   public static final ThematicDecorationBlock LIGHT_GRAY_TERRACOTTA_SLAB = new ThematicDecorationBlock("light_gray_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10590), TYPE.SLAB);
   public static final ThematicDecorationBlock GRAY_TERRACOTTA_STAIRS = new ThematicDecorationBlock("gray_terracotta_stairs", FabricBlockSettings.method_9630(class_2246.field_10349), TYPE.STAIRS);
   public static final ThematicDecorationBlock GRAY_TERRACOTTA_SLAB = new ThematicDecorationBlock("gray_terracotta_slab", FabricBlockSettings.method_9630(class_2246.field_10349), TYPE.SLAB);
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
    // Doors
    public static final ThematicDecorationBlock VENT_DOOR = new ThematicDecorationBlock("vent_door", 
            FabricBlockSettings.method_9630(class_2246.field_9973).method_22488(), TYPE.DOOR);
    // Trapdoors
    public static final ThematicDecorationBlock VENT_TRAPDOOR = new ThematicDecorationBlock("vent_trapdoor", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock MANHOLE_COVER = new ThematicDecorationBlock("manhole_cover", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    public static final ThematicDecorationBlock AGED_MANHOLE_COVER = new ThematicDecorationBlock("aged_manhole_cover", 
            FabricBlockSettings.method_9630(class_2246.field_10453).method_22488(), TYPE.TRAP_DOOR);
    // Panes
    public static final ThematicDecorationBlock NTH_METAL_BARS = new ThematicDecorationBlock("nth_metal_bars", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock NETHERITE_BARS = new ThematicDecorationBlock("netherite_bars", 
            FabricBlockSettings.method_9630(class_2246.field_22108).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock TITANIUM_BARS = new ThematicDecorationBlock("titanium_bars", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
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
    public static final ThematicDecorationBlock CHAINLINK_FENCE = new ThematicDecorationBlock("chainlink_fence", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.PANE);
    // Ladders and chains
    public static final ThematicDecorationBlock METAL_LADDER = new ThematicDecorationBlock("metal_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock NTH_METAL_LADDER = new ThematicDecorationBlock("nth_metal_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock BLUE_SAFETY_LADDER = new ThematicDecorationBlock("blue_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock ORANGE_SAFETY_LADDER = new ThematicDecorationBlock("orange_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock YELLOW_SAFETY_LADDER = new ThematicDecorationBlock("yellow_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock RED_SAFETY_LADDER = new ThematicDecorationBlock("red_safety_ladder", 
            FabricBlockSettings.method_9630(class_2246.field_10576).method_22488(), TYPE.LADDER);
    public static final ThematicDecorationBlock NTH_METAL_CHAIN = new ThematicDecorationBlock("nth_metal_chain", 
            FabricBlockSettings.method_9630(class_2246.field_23985).method_22488(), TYPE.CHAIN);
    public static final ThematicDecorationBlock GOLD_CHAIN = new ThematicDecorationBlock("gold_chain", 
            FabricBlockSettings.method_9630(class_2246.field_23985).method_22488(), TYPE.CHAIN);
    // Slate
    public static final ThematicDecorationBlock SLATE_STAIRS = new ThematicDecorationBlock("slate_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10440), TYPE.STAIRS);
    public static final ThematicDecorationBlock SLATE_SLAB = new ThematicDecorationBlock("slate_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10454), TYPE.SLAB);
    public static final ThematicDecorationBlock SLATE_WALL = new ThematicDecorationBlock("slate_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_SLATE = new ThematicDecorationBlock("polished_slate", 
            FabricBlockSettings.method_9630(class_2246.field_10340), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_SLATE_STAIRS = new ThematicDecorationBlock("polished_slate_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10440), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_SLATE_SLAB = new ThematicDecorationBlock("polished_slate_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10454), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_SLATE_WALL = new ThematicDecorationBlock("polished_slate_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    public static final ThematicDecorationBlock SLATE_PILLAR = new ThematicDecorationBlock("slate_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10437), TYPE.PILLAR);
    public static final ThematicDecorationBlock SLATE_PILLAR_WALL = new ThematicDecorationBlock("slate_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10252), TYPE.WALL);
    // Cement
    public static final ThematicDecorationBlock CEMENT = new ThematicDecorationBlock("cement", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    public static final ThematicDecorationBlock CEMENT_STAIRS = new ThematicDecorationBlock("cement_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock CEMENT_SLAB = new ThematicDecorationBlock("cement_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock CEMENT_WALL = new ThematicDecorationBlock("cement_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock CEMENT_BRICKS = new ThematicDecorationBlock("cement_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    public static final ThematicDecorationBlock CEMENT_BRICK_STAIRS = new ThematicDecorationBlock("cement_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock CEMENT_BRICK_SLAB = new ThematicDecorationBlock("cement_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock CEMENT_BRICK_WALL = new ThematicDecorationBlock("cement_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_CEMENT = new ThematicDecorationBlock("polished_cement", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SOLID);
    public static final ThematicDecorationBlock POLISHED_CEMENT_STAIRS = new ThematicDecorationBlock("polished_cement_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.STAIRS);
    public static final ThematicDecorationBlock POLISHED_CEMENT_SLAB = new ThematicDecorationBlock("polished_cement_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.SLAB);
    public static final ThematicDecorationBlock POLISHED_CEMENT_WALL = new ThematicDecorationBlock("polished_cement_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock CEMENT_PILLAR = new ThematicDecorationBlock("cement_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    public static final ThematicDecorationBlock CEMENT_PILLAR_WALL = new ThematicDecorationBlock("cement_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock POLISHED_CEMENT_PILLAR = new ThematicDecorationBlock("polished_cement_pillar", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    public static final ThematicDecorationBlock POLISHED_CEMENT_PILLAR_WALL = new ThematicDecorationBlock("polished_cement_pillar_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.WALL);
    public static final ThematicDecorationBlock CEMENT_PANEL = new ThematicDecorationBlock("cement_panel", 
            FabricBlockSettings.method_9630(class_2246.field_10107), TYPE.PILLAR);
    // Panes (Paper)
    public static final ThematicDecorationBlock PAPER_WALL = new ThematicDecorationBlock("paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock SMOOTH_PAPER_WALL = new ThematicDecorationBlock("smooth_paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    public static final ThematicDecorationBlock PETAL_PAPER_WALL = new ThematicDecorationBlock("petal_paper_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10075).method_22488(), TYPE.PANE);
    // Bookshelves
    public static final ThematicDecorationBlock ACACIA_BOOKSHELF = new ThematicDecorationBlock("acacia_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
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
    public static final ThematicDecorationBlock CHARRED_BOOKSHELF = new ThematicDecorationBlock("charred_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock DRIFTWOOD_BOOKSHELF = new ThematicDecorationBlock("driftwood_bookshelf", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock JEDI_ARCHIVE = new ThematicDecorationBlock("jedi_archive", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    public static final ThematicDecorationBlock SITH_ARCHIVE = new ThematicDecorationBlock("sith_archive", 
            FabricBlockSettings.method_9630(class_2246.field_10504), TYPE.SOLID);
    // Bricks
    public static final ThematicDecorationBlock BLEACHED_BRICKS = new ThematicDecorationBlock("bleached_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock BLEACHED_BRICK_SLAB = new ThematicDecorationBlock("bleached_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock BLEACHED_BRICK_STAIRS = new ThematicDecorationBlock("bleached_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock BLEACHED_BRICK_WALL = new ThematicDecorationBlock("bleached_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock SANDY_BRICKS = new ThematicDecorationBlock("sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock SANDY_BRICK_SLAB = new ThematicDecorationBlock("sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock SANDY_BRICK_STAIRS = new ThematicDecorationBlock("sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock SANDY_BRICK_WALL = new ThematicDecorationBlock("sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock WEATHERED_BRICKS = new ThematicDecorationBlock("weathered_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock WEATHERED_BRICK_SLAB = new ThematicDecorationBlock("weathered_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock WEATHERED_BRICK_STAIRS = new ThematicDecorationBlock("weathered_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock WEATHERED_BRICK_WALL = new ThematicDecorationBlock("weathered_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICKS = new ThematicDecorationBlock("bleached_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_SLAB = new ThematicDecorationBlock("bleached_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("bleached_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    public static final ThematicDecorationBlock BLEACHED_SANDY_BRICK_WALL = new ThematicDecorationBlock("bleached_sandy_brick_wall", 
            FabricBlockSettings.method_9630(class_2246.field_10269), TYPE.WALL);
    public static final ThematicDecorationBlock DARK_SANDY_BRICKS = new ThematicDecorationBlock("dark_sandy_bricks", 
            FabricBlockSettings.method_9630(class_2246.field_10104), TYPE.SOLID);
    public static final ThematicDecorationBlock DARK_SANDY_BRICK_SLAB = new ThematicDecorationBlock("dark_sandy_brick_slab", 
            FabricBlockSettings.method_9630(class_2246.field_10191), TYPE.SLAB);
    public static final ThematicDecorationBlock DARK_SANDY_BRICK_STAIRS = new ThematicDecorationBlock("dark_sandy_brick_stairs", 
            FabricBlockSettings.method_9630(class_2246.field_10089), TYPE.STAIRS);
    
    
    public static void init() {}

    public static final ThematicDecorationBlock CALCITE_BRICK_WALL = new ThematicDecorationBlock("calcite_brick_wall", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock CALCITE_PILLAR = new ThematicDecorationBlock("calcite_pillar", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CALCITE_PILLAR_WALL = new ThematicDecorationBlock("calcite_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_27114), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock BLACKSTONE_PILLAR = new ThematicDecorationBlock("blackstone_pillar", FabricBlockSettings.method_9630(class_2246.field_23869), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BLACKSTONE_PILLAR_WALL = new ThematicDecorationBlock("blackstone_pillar_wall", FabricBlockSettings.method_9630(class_2246.field_23869), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock SMOOTH_STEEL_BLOCK = new ThematicDecorationBlock("smooth_steel_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SMOOTH_STEEL_STAIRS = new ThematicDecorationBlock("smooth_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock SMOOTH_STEEL_SLAB = new ThematicDecorationBlock("smooth_steel_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock SMOOTH_STEEL_WALL = new ThematicDecorationBlock("smooth_steel_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK = new ThematicDecorationBlock("green_candy_cane_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_STAIRS = new ThematicDecorationBlock("green_candy_cane_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_SLAB = new ThematicDecorationBlock("green_candy_cane_block_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock GREEN_CANDY_CANE_BLOCK_WALL = new ThematicDecorationBlock("green_candy_cane_block_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK = new ThematicDecorationBlock("red_candy_cane_block", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_STAIRS = new ThematicDecorationBlock("red_candy_cane_block_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_SLAB = new ThematicDecorationBlock("red_candy_cane_block_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock RED_CANDY_CANE_BLOCK_WALL = new ThematicDecorationBlock("red_candy_cane_block_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    public static final ThematicDecorationBlock ASPHALT = new ThematicDecorationBlock("asphalt", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock ASPHALT_STAIRS = new ThematicDecorationBlock("asphalt_stairs", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock ASPHALT_SLAB = new ThematicDecorationBlock("asphalt_slab", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock ASPHALT_WALL = new ThematicDecorationBlock("asphalt_wall", FabricBlockSettings.method_9630(class_2246.field_10107), ThematicDecorationBlock.TYPE.WALL);

    public static final ThematicDecorationBlock GARAGE_PLATING = new ThematicDecorationBlock("garage_plating", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock GARAGE_PLATING_STAIRS = new ThematicDecorationBlock("garage_plating_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock GARAGE_PLATING_SLAB = new ThematicDecorationBlock("garage_plating_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock GARAGE_PLATING_WALL = new ThematicDecorationBlock("garage_plating_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    public static final ThematicDecorationBlock AIR_DUCT_STAIRS = new ThematicDecorationBlock("air_duct_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock AIR_DUCT_SLAB = new ThematicDecorationBlock("air_duct_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock AIR_DUCT_WALL = new ThematicDecorationBlock("air_duct_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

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

    public static final ThematicDecorationBlock BAT_SIGNAL_BASE = new ThematicDecorationBlock("bat_signal_base", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_STAIRS = new ThematicDecorationBlock("wayne_enterprises_steel_stairs", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_SLAB = new ThematicDecorationBlock("wayne_enterprises_steel_slab", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock WAYNE_ENTERPRISES_STEEL_WALL = new ThematicDecorationBlock("wayne_enterprises_steel_wall", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.WALL);
    public static final ThematicDecorationBlock WAYNE_FAN = new ThematicDecorationBlock("wayne_fan", FabricBlockSettings.method_9630(class_2246.field_27119), ThematicDecorationBlock.TYPE.SOLID);

    public static final ThematicDecorationBlock METAL_FLOORING = new ThematicDecorationBlock("metal_flooring", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock METAL_FLOORING_STAIRS = new ThematicDecorationBlock("metal_flooring_stairs", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock METAL_FLOORING_SLAB = new ThematicDecorationBlock("metal_flooring_slab", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock METAL_FLOORING_WALL = new ThematicDecorationBlock("metal_flooring_wall", FabricBlockSettings.method_9630(class_2246.field_10085), ThematicDecorationBlock.TYPE.WALL);

    public static final ThematicDecorationBlock OAK_PILLAR = new ThematicDecorationBlock("oak_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BIRCH_PILLAR = new ThematicDecorationBlock("birch_pillar", FabricBlockSettings.method_9630(class_2246.field_10148), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock SPRUCE_PILLAR = new ThematicDecorationBlock("spruce_pillar", FabricBlockSettings.method_9630(class_2246.field_9975), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock ACACIA_PILLAR = new ThematicDecorationBlock("acacia_pillar", FabricBlockSettings.method_9630(class_2246.field_10218), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock DARK_OAK_PILLAR = new ThematicDecorationBlock("dark_oak_pillar", FabricBlockSettings.method_9630(class_2246.field_10075), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock WARPED_PILLAR = new ThematicDecorationBlock("warped_pillar", FabricBlockSettings.method_9630(class_2246.field_22127), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CHERRY_PILLAR = new ThematicDecorationBlock("cherry_pillar", FabricBlockSettings.method_9630(class_2246.field_42751), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CRIMSON_PILLAR = new ThematicDecorationBlock("crimson_pillar", FabricBlockSettings.method_9630(class_2246.field_22126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock BAMBOO_PILLAR = new ThematicDecorationBlock("bamboo_pillar", FabricBlockSettings.method_9630(class_2246.field_40294), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock MANGROVE_PILLAR = new ThematicDecorationBlock("mangrove_pillar", FabricBlockSettings.method_9630(class_2246.field_37577), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock JUNGLE_PILLAR = new ThematicDecorationBlock("jungle_pillar", FabricBlockSettings.method_9630(class_2246.field_10334), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock DRIFTWOOD_PILLAR = new ThematicDecorationBlock("driftwood_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock CHARRED_PILLAR = new ThematicDecorationBlock("charred_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);

    public static final ThematicDecorationBlock WILLOW_LOG = new ThematicDecorationBlock("willow_log", FabricBlockSettings.method_9630(class_2246.field_10431), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock WILLOW_WOOD = new ThematicDecorationBlock("willow_wood", FabricBlockSettings.method_9630(class_2246.field_10126), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_WILLOW_LOG = new ThematicDecorationBlock("stripped_willow_log", FabricBlockSettings.method_9630(class_2246.field_10519), ThematicDecorationBlock.TYPE.PILLAR);
    public static final ThematicDecorationBlock STRIPPED_WILLOW_WOOD = new ThematicDecorationBlock("stripped_willow_wood", FabricBlockSettings.method_9630(class_2246.field_10250), ThematicDecorationBlock.TYPE.PILLAR);

    public static final ThematicDecorationBlock WILLOW_PLANKS = new ThematicDecorationBlock("willow_planks", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock WILLOW_DOOR = new ThematicDecorationBlock("willow_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);
    public static final ThematicDecorationBlock WILLOW_TRAPDOOR = new ThematicDecorationBlock("willow_trapdoor", FabricBlockSettings.method_9630(class_2246.field_10137).method_22488(), ThematicDecorationBlock.TYPE.TRAP_DOOR);

    public static final ThematicDecorationBlock WILLOW_SLAB = new ThematicDecorationBlock("willow_slab", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.SLAB);
    public static final ThematicDecorationBlock WILLOW_STAIRS = new ThematicDecorationBlock("willow_stairs", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.STAIRS);
    public static final ThematicDecorationBlock WILLOW_FENCE = new ThematicDecorationBlock("willow_fence", FabricBlockSettings.method_9630(class_2246.field_10620), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock WILLOW_FENCE_GATE = new ThematicDecorationBlock("willow_fence_gate", FabricBlockSettings.method_9630(class_2246.field_10188), ThematicDecorationBlock.TYPE.FENCE_GATE);
    public static final ThematicDecorationBlock WILLOW_PICKET_FENCE = new ThematicDecorationBlock("willow_picket_fence", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.FENCE);
    public static final ThematicDecorationBlock WILLOW_PRESSURE_PLATE = new ThematicDecorationBlock("willow_pressure_plate", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_PRESSURE_PLATE);
    public static final ThematicDecorationBlock WILLOW_BUTTON = new ThematicDecorationBlock("willow_button", FabricBlockSettings.method_9630(class_2246.field_10620).method_22488(), ThematicDecorationBlock.TYPE.WOODEN_BUTTON);

    public static final ThematicDecorationBlock WILLOW_BOOKSHELF = new ThematicDecorationBlock("willow_bookshelf", FabricBlockSettings.method_9630(class_2246.field_10504), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock WILLOW_BOOKSHELF_DOOR = new ThematicDecorationBlock("willow_bookshelf_door", FabricBlockSettings.method_9630(class_2246.field_10149).method_22488(), ThematicDecorationBlock.TYPE.DOOR);

    public static final ThematicDecorationBlock WILLOW_PILLAR = new ThematicDecorationBlock("willow_pillar", FabricBlockSettings.method_9630(class_2246.field_10161), ThematicDecorationBlock.TYPE.PILLAR);

    public static void addBlock(ThematicDecorationBlock block) {
        if (blocks == null) {
            blocks = new ArrayList<>();
        }

        blocks.add(block);
    }

    public static ArrayList<ThematicDecorationBlock> getBlocks() {
        return blocks;
    }
}
