package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.ThematicDecorationBlock;

import java.util.ArrayList;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;

public class DecorationBlocks {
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

    private static ArrayList<ThematicDecorationBlock> blocks = new ArrayList<>();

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
