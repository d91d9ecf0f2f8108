// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names, registered under their ids.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2246 {
    /** Every block made here, in order; Items gives each its block item. */
    static final List<class_2248> ALL = new ArrayList<>();

    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_26250().method_51371()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5f, 6f)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634().method_9632(100.0f).method_51371()));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, class_4970.class_2251.method_9637().method_9634().method_9632(100.0f).method_51371().method_9631(state -> 15)));
    public static final class_2248 field_10036 = register("fire", new class_2358(class_4970.class_2251.method_9637().method_9634().method_51371().method_9631(state -> 15)));
    public static final class_2248 field_22089 = register("soul_fire", new class_2358(class_4970.class_2251.method_9637().method_9634().method_51371().method_9631(state -> 15)));
    public static final class_2248 field_10295 = register("ice", new class_2248(class_4970.class_2251.method_9637().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_10384 = register("blue_ice", new class_2248(class_4970.class_2251.method_9637().method_9629(2.8f, 2.8f)));
    public static final class_2248 field_10477 = register("snow", new class_2248(class_4970.class_2251.method_9637().method_9629(0.1f, 0.1f)));
    public static final class_2248 field_10491 = register("snow_block", new class_2248(class_4970.class_2251.method_9637().method_9629(0.2f, 0.2f)));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637().method_9629(50f, 1200f)));
    public static final class_2248 field_10343 = register("cobweb", new class_2248(class_4970.class_2251.method_9637().method_9629(4f, 4f).method_9634()));
    public static final class_2248 field_23985 = register("chain", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_31037 = register("light", new LightBlock(class_4970.class_2251.method_9637().method_9634().method_51371().method_9629(-1.0f, 3600000.8f)));
    public static final class_2248 field_10481 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_16540 = register("smithing_table", new class_2248(class_4970.class_2251.method_9637().method_9629(2.5f, 2.5f)));
    public static final class_2248 field_10104 = register("bricks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10191 = register("brick_slab", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10089 = register("brick_stairs", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10269 = register("brick_wall", new class_2544(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10440 = register("stone_brick_stairs", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5f, 6f)));
    public static final class_2248 field_10454 = register("stone_brick_slab", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10252 = register("stone_brick_wall", new class_2544(class_4970.class_2251.method_9637().method_9629(1.5f, 6f)));
    public static final class_2248 field_10437 = register("quartz_pillar", new class_2465(class_4970.class_2251.method_9637().method_9629(0.8f, 0.8f)));
    public static final class_2248 field_10504 = register("bookshelf", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5f, 1.5f)));
    public static final class_2248 field_9973 = register("iron_door", new class_2323(class_4970.class_2251.method_9637().method_9629(5f, 5f).method_22488(), class_8177.field_42819));
    public static final class_2248 field_10149 = register("oak_door", new class_2323(class_4970.class_2251.method_9637().method_9629(3f, 3f).method_22488(), class_8177.field_42823));
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(class_4970.class_2251.method_9637().method_9629(5f, 5f).method_22488(), class_8177.field_42819));
    public static final class_2248 field_10137 = register("oak_trapdoor", new class_2533(class_4970.class_2251.method_9637().method_9629(3f, 3f).method_22488(), class_8177.field_42823));
    public static final class_2248 field_10576 = register("iron_bars", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_10620 = register("oak_fence", new class_2354(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10188 = register("oak_fence_gate", new class_2349(class_4970.class_2251.method_9637().method_9629(2f, 3f), class_4719.field_21676));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_9975 = register("spruce_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10148 = register("birch_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10334 = register("jungle_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10218 = register("acacia_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10075 = register("dark_oak_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_22126 = register("crimson_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_22127 = register("warped_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_37577 = register("mangrove_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_40294 = register("bamboo_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_42751 = register("cherry_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 3f)));
    public static final class_2248 field_10126 = register("oak_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10250 = register("stripped_oak_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10178 = register("dark_oak_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10374 = register("stripped_dark_oak_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10010 = register("dark_oak_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10244 = register("stripped_dark_oak_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_9999 = register("acacia_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10103 = register("stripped_acacia_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10533 = register("acacia_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10622 = register("stripped_acacia_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_42733 = register("cherry_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_42730 = register("stripped_cherry_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_42729 = register("cherry_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_42732 = register("stripped_cherry_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10307 = register("birch_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10204 = register("stripped_birch_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10511 = register("birch_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10366 = register("stripped_birch_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10303 = register("jungle_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10084 = register("stripped_jungle_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10306 = register("jungle_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10254 = register("stripped_jungle_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10155 = register("spruce_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10558 = register("stripped_spruce_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10037 = register("spruce_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_10436 = register("stripped_spruce_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22111 = register("warped_stem", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22112 = register("stripped_warped_stem", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22503 = register("warped_hyphae", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22504 = register("stripped_warped_hyphae", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22118 = register("crimson_stem", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22119 = register("stripped_crimson_stem", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22505 = register("crimson_hyphae", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_22506 = register("stripped_crimson_hyphae", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_37549 = register("mangrove_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_37550 = register("stripped_mangrove_wood", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_37545 = register("mangrove_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_37548 = register("stripped_mangrove_log", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_41072 = register("bamboo_block", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_41073 = register("stripped_bamboo_block", new class_2465(class_4970.class_2251.method_9637().method_9629(2f, 2f)));
    public static final class_2248 field_37572 = register("ochre_froglight", new class_2465(class_4970.class_2251.method_9637().method_9629(0.3f, 0.3f)));
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10210 = register("orange_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10585 = register("magenta_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10242 = register("light_blue_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10542 = register("yellow_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10421 = register("lime_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10434 = register("pink_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10038 = register("gray_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10172 = register("light_gray_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10308 = register("cyan_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10206 = register("purple_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10011 = register("blue_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10439 = register("brown_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10367 = register("green_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10058 = register("red_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10458 = register("black_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f)));
    public static final class_2248 field_10415 = register("terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10611 = register("white_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10184 = register("orange_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10325 = register("light_blue_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10143 = register("yellow_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10014 = register("lime_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10349 = register("gray_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10590 = register("light_gray_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10235 = register("cyan_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10570 = register("purple_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10409 = register("blue_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10123 = register("brown_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10526 = register("green_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10328 = register("red_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10626 = register("black_terracotta", new class_2248(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10201 = register("diamond_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_10205 = register("gold_block", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 6f)));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_10234 = register("emerald_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_10441 = register("lapis_block", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 3f)));
    public static final class_2248 field_10381 = register("coal_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5f, 6f)));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(class_4970.class_2251.method_9637().method_9629(50f, 1200f)));
    public static final class_2248 field_23869 = register("blackstone", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5f, 6f)));
    public static final class_2248 field_23151 = register("polished_basalt", new class_2465(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_27114 = register("calcite", new class_2248(class_4970.class_2251.method_9637().method_9629(0.75f, 0.75f)));
    public static final class_2248 field_27119 = register("cut_copper", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 6f)));
    public static final class_2248 field_27118 = register("exposed_cut_copper", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 6f)));
    public static final class_2248 field_27117 = register("weathered_cut_copper", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 6f)));
    public static final class_2248 field_27116 = register("oxidized_cut_copper", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 6f)));
    public static final class_2248 field_10213 = register("nether_quartz_ore", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 3f)));
    public static final class_2248 field_23077 = register("nether_gold_ore", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 3f)));
    public static final class_2248 field_22109 = register("ancient_debris", new class_2248(class_4970.class_2251.method_9637().method_9629(30f, 1200f)));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.method_9637().method_9629(2f, 6f)));
    public static final class_2248 field_10515 = register("netherrack", new class_2248(class_4970.class_2251.method_9637().method_9629(0.4f, 0.4f)));
    public static final class_2248 field_22091 = register("basalt", new class_2465(class_4970.class_2251.method_9637().method_9629(1.25f, 4.2f)));
    public static final class_2248 field_10471 = register("end_stone", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 9f)));
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(class_4970.class_2251.method_9637().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_22090 = register("soul_soil", new class_2248(class_4970.class_2251.method_9637().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_10033 = register("glass", new class_2248(class_4970.class_2251.method_9637().method_9629(0.3f, 0.3f).method_22488()));
    public static final class_2248 field_27879 = register("powder_snow", new class_2248(class_4970.class_2251.method_9637().method_9632(0.25f).method_9634()));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(class_4970.class_2251.method_9637().method_9632(0.2f).method_9640().method_22488()));
    public static final class_2248 field_10597 = register("vine", new class_2541(class_4970.class_2251.method_9637().method_9632(0.2f).method_9634().method_9640()));
    /** Not named by the mod, but the copper ingot's block item needs its block. */
    static final class_2248 COPPER_BLOCK = register("copper_block", new class_2248(class_4970.class_2251.method_9637().method_9629(3.0f, 6.0f)));

    private static class_2248 register(String id, class_2248 block) {
        ALL.add(block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_43902("minecraft", id), block);
    }

    /** The light block: invisible, with a light level from 0 to 15. */
    private static final class LightBlock extends class_2248 {
        LightBlock(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(class_2741.field_12538, 15));
        }

        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12538); }
    }
}
