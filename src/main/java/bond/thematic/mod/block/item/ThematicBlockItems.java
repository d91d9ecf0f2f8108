package bond.thematic.mod.block.item;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.item.ItemRegistry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1822;
import net.minecraft.class_2960;
import net.minecraft.class_7707;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ThematicBlockItems {
    public static final class_1747 DARK_OAK_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_bench"));
    public static final class_1747 DARK_OAK_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_crate"));

    public static final class_1747 MANGROVE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_chair"));
    public static final class_1747 MANGROVE_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_table"));
    public static final class_1747 MANGROVE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_bench"));
    public static final class_1747 MANGROVE_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_crate"));

    public static final class_1747 CHERRY_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_chair"));
    public static final class_1747 CHERRY_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_table"));
    public static final class_1747 CHERRY_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_bench"));
    public static final class_1747 CHERRY_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_crate"));

    public static final class_1747 BAMBOO_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_chair"));
    public static final class_1747 BAMBOO_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_table"));
    public static final class_1747 BAMBOO_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_bench"));
    public static final class_1747 BAMBOO_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_crate"));

    public static final class_1747 CRIMSON_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_chair"));
    public static final class_1747 CRIMSON_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_table"));
    public static final class_1747 CRIMSON_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_bench"));
    public static final class_1747 CRIMSON_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_crate"));

    public static final class_1747 WARPED_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_chair"));
    public static final class_1747 WARPED_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_table"));
    public static final class_1747 WARPED_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_bench"));
    public static final class_1747 WARPED_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_crate"));

    public static final class_1747 CHARRED_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_chair"));
    public static final class_1747 CHARRED_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_table"));
    public static final class_1747 CHARRED_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_bench"));
    public static final class_1747 CHARRED_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_crate"));
    public static final class_1747 CHARRED_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.CHARRED_SIGN, BlockRegistry.CHARRED_WALL_SIGN), class_2960.method_43902("thematic", "charred_sign"));
    public static final class_1747 CHARRED_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.CHARRED_HANGING_SIGN, BlockRegistry.CHARRED_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "charred_hanging_sign"));

    public static final class_1747 DRIFTWOOD_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_chair"));
    public static final class_1747 DRIFTWOOD_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_table"));
    public static final class_1747 DRIFTWOOD_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_bench"));
    public static final class_1747 DRIFTWOOD_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_crate"));
    public static final class_1747 DRIFTWOOD_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.DRIFTWOOD_SIGN, BlockRegistry.DRIFTWOOD_WALL_SIGN), class_2960.method_43902("thematic", "driftwood_sign"));
    public static final class_1747 DRIFTWOOD_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.DRIFTWOOD_HANGING_SIGN, BlockRegistry.DRIFTWOOD_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "driftwood_hanging_sign"));

    public static final class_1747 WILLOW_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_chair"));
    public static final class_1747 WILLOW_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_table"));
    public static final class_1747 WILLOW_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_bench"));
    public static final class_1747 WILLOW_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_crate"));
    public static final class_1747 WILLOW_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.WILLOW_SIGN, BlockRegistry.WILLOW_WALL_SIGN), class_2960.method_43902("thematic", "willow_sign"));
    public static final class_1747 WILLOW_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.WILLOW_HANGING_SIGN, BlockRegistry.WILLOW_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "willow_hanging_sign"));
    
    public static final class_1747 WILLOW_SAPLING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_SAPLING, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_sapling"));
    public static final class_1747 POTTED_WILLOW_SAPLING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POTTED_WILLOW_SAPLING, new class_1792.class_1793()), class_2960.method_43902("thematic", "potted_willow_sapling"));
    public static final class_1747 WILLOW_LEAVES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_LEAVES, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_leaves"));
    public static final class_1747 WILLOW_VINES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_VINES, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_vines"));
    public static final class_1747 WILLOW_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_panel"));

    public static final class_1747 DESK_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DESK_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "desk_chair"));
    public static final class_1747 BAT_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAT_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "bat_chair"));
    public static final class_1747 MODERN_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_chair"));
    public static final class_1747 MODERN_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_table"));
    public static final class_1747 MODERN_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_bench"));
    public static final class_1747 IRON_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_crate"));
    public static final class_1747 OFFICE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OFFICE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "office_chair"));
    public static final class_1747 MODERN_OFFICE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_OFFICE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_office_chair"));
    public static final class_1747 DINER_STOOL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DINER_STOOL, new class_1792.class_1793()), class_2960.method_43902("thematic", "diner_stool"));
    public static final class_1747 DINER_BOOTH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DINER_BOOTH, new class_1792.class_1793()), class_2960.method_43902("thematic", "diner_booth"));
    public static final class_1747 NIGHTSTAND = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NIGHTSTAND, new class_1792.class_1793()), class_2960.method_43902("thematic", "nightstand"));
    public static final class_1747 FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "filing_cabinet"));
    public static final class_1747 BLACK_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_filing_cabinet"));
    public static final class_1747 GREEN_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_filing_cabinet"));
    public static final class_1747 TRAFFIC_CONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TRAFFIC_CONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "traffic_cone"));
    public static final class_1747 YELLOW_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_filing_cabinet"));

    public static final class_1747 ONE_WAY_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ONE_WAY_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "one_way_glass"));
    // Medical
    public static final class_1747 HEART_RATE_MONITOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HEART_RATE_MONITOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "heart_rate_monitor"));


    public static final class_1747 FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "frosted_glass"));
    public static final class_1747 WHITE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_frosted_glass"));
    public static final class_1747 BLACK_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_frosted_glass"));
    public static final class_1747 GRAY_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_frosted_glass"));
    public static final class_1747 LIGHT_GRAY_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_frosted_glass"));
    public static final class_1747 BROWN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_frosted_glass"));
    public static final class_1747 RED_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_frosted_glass"));
    public static final class_1747 ORANGE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_frosted_glass"));
    public static final class_1747 YELLOW_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_frosted_glass"));
    public static final class_1747 LIME_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_frosted_glass"));
    public static final class_1747 GREEN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_frosted_glass"));
    public static final class_1747 BLUE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_frosted_glass"));
    public static final class_1747 LIGHT_BLUE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_frosted_glass"));
    public static final class_1747 CYAN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_frosted_glass"));
    public static final class_1747 PURPLE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_frosted_glass"));
    public static final class_1747 MAGENTA_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_frosted_glass"));
    public static final class_1747 PINK_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_frosted_glass"));

    public static final class_1747 NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_light_blue_frosted_glass_slab"));
    public static final class_1747 NEON_PURPLE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_PURPLE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_purple_frosted_glass_slab"));
    public static final class_1747 CIRCULAR_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CIRCULAR_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "circular_frosted_glass_slab"));
    public static final class_1747 WHITE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_stained_glass_slab"));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_stained_glass_slab"));
    public static final class_1747 GRAY_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_stained_glass_slab"));
    public static final class_1747 BLACK_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_stained_glass_slab"));
    public static final class_1747 BROWN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_stained_glass_slab"));
    public static final class_1747 RED_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_stained_glass_slab"));
    public static final class_1747 ORANGE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_stained_glass_slab"));
    public static final class_1747 YELLOW_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_stained_glass_slab"));
    public static final class_1747 LIME_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_stained_glass_slab"));
    public static final class_1747 GREEN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_stained_glass_slab"));
    public static final class_1747 CYAN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_stained_glass_slab"));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_stained_glass_slab"));
    public static final class_1747 BLUE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_stained_glass_slab"));
    public static final class_1747 PURPLE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_stained_glass_slab"));
    public static final class_1747 MAGENTA_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_stained_glass_slab"));
    public static final class_1747 PINK_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_stained_glass_slab"));


    public static final class_1747 GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_stairs"));

    public static final class_1747 FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "frosted_glass_stairs"));
    public static final class_1747 WHITE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_frosted_glass_stairs"));
    public static final class_1747 LIGHT_GRAY_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_frosted_glass_stairs"));
    public static final class_1747 GRAY_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_frosted_glass_stairs"));
    public static final class_1747 BLACK_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_frosted_glass_stairs"));
    public static final class_1747 BROWN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_frosted_glass_stairs"));
    public static final class_1747 RED_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_frosted_glass_stairs"));
    public static final class_1747 ORANGE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_frosted_glass_stairs"));
    public static final class_1747 YELLOW_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_frosted_glass_stairs"));
    public static final class_1747 LIME_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_frosted_glass_stairs"));
    public static final class_1747 GREEN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_frosted_glass_stairs"));
    public static final class_1747 CYAN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_frosted_glass_stairs"));
    public static final class_1747 LIGHT_BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_frosted_glass_stairs"));
    public static final class_1747 BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_frosted_glass_stairs"));
    public static final class_1747 PURPLE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_frosted_glass_stairs"));
    public static final class_1747 MAGENTA_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_frosted_glass_stairs"));
    public static final class_1747 PINK_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_frosted_glass_stairs"));
    public static final class_1747 PLUM_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLUM_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "plum_frosted_glass_stairs"));
    public static final class_1747 NEON_CYAN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_CYAN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_cyan_frosted_glass_stairs"));
    public static final class_1747 NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_light_blue_frosted_glass_stairs"));
    public static final class_1747 NEON_LIME_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIME_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_lime_frosted_glass_stairs"));
    public static final class_1747 NEON_PURPLE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_PURPLE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_purple_frosted_glass_stairs"));
    public static final class_1747 CIRCULAR_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CIRCULAR_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "circular_frosted_glass_stairs"));

    public static final class_1747 WHITE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_stained_glass_stairs"));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_stained_glass_stairs"));
    public static final class_1747 GRAY_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_stained_glass_stairs"));
    public static final class_1747 BLACK_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_stained_glass_stairs"));
    public static final class_1747 BROWN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_stained_glass_stairs"));
    public static final class_1747 RED_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_stained_glass_stairs"));
    public static final class_1747 ORANGE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_stained_glass_stairs"));
    public static final class_1747 YELLOW_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_stained_glass_stairs"));
    public static final class_1747 LIME_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_stained_glass_stairs"));
    public static final class_1747 GREEN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_stained_glass_stairs"));
    public static final class_1747 CYAN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_stained_glass_stairs"));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_stained_glass_stairs"));
    public static final class_1747 BLUE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_stained_glass_stairs"));
    public static final class_1747 PURPLE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_stained_glass_stairs"));
    public static final class_1747 MAGENTA_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_stained_glass_stairs"));
    public static final class_1747 PINK_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_stained_glass_stairs"));

    public static final class_1747 CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cage_scaffold_stairs"));
    public static final class_1747 NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_cage_scaffold_stairs"));

    public static final class_1747 SMALL_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_cage_scaffold_stairs"));
    public static final class_1747 SMALL_NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_nth_cage_scaffold_stairs"));
    public static final class_1747 MINI_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_cage_scaffold_stairs"));
    public static final class_1747 MINI_NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_nth_cage_scaffold_stairs"));

    public static final class_1747 ICY_BLOCK = ItemRegistry.registerItem(new class_1747(BlockRegistry.ICY_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "icy_block"));

    private static class_1747 registerBlockItem(String name, class_1747 blockItem) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("thematic", name), blockItem);
    }

    public static void init() {

    }

}
