package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.ThematicDecorationBlock;
import bond.thematic.api.registries.block.ThematicDecorationBlock.TYPE;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;

public class DecorationBlocks {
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
    
    
}
