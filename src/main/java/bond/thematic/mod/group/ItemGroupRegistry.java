/*
 * Defines five creative tabs as static fields and registers them when init is called, along with
 * extra entries for three vanilla tabs. BLOCKS lists a fixed, hand-ordered run of decorative
 * blocks and then every comic cover. GADGETS, INGREDIENTS, ALTS and ARMORS fill themselves from
 * the mod's registries each time their entry lambdas run, and each one's method_47320 supplier
 * picks a random registry member. ALTS and ARMORS share one ordering: position in the
 * armor_order.json list that RECOMMENDED_ORDER loads during class initialization, then collection
 * importance, then collection id, then armor id. init must register ARMORS before attaching the
 * buttons that look it up in the registry.
 */
package bond.thematic.mod.group;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.ComicCover;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.item.ThematicBlockItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import bond.thematic.api.compat.PatchouliHelper;
import bond.thematic.api.itemgroup.Icon;
import bond.thematic.api.itemgroup.ItemGroupButton;
import bond.thematic.api.itemgroup.ThematicItemGroups;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.SuitItems;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.item.ThematicServerItems;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Builds the block creative tab, filling it with the decorative blocks, items and comic covers of the mod.
 */
public class ItemGroupRegistry {
    /**
     * Unlike the other four tabs, this one's method_47320 supplier always yields a stack of
     * BlockRegistry.DESK_CHAIR rather than a random pick. The entry lambda ignores displayContext
     * and reads no config, so every run adds the same entries in the same order. The lines below
     * are therefore the order shown in the tab, and a new block goes exactly where it should
     * appear. Entries come in two forms: DecorationBlocks fields through getBlock(), and
     * ThematicBlockItems fields through method_7711(). Both hand a block to the class_1799
     * constructor, which resolves it to the block's item, so every block listed here needs a
     * registered item.
     */
    public static final class_1761 BLOCKS = FabricItemGroup.builder().method_47320(() -> new class_1799(BlockRegistry.DESK_CHAIR))
            .method_47317((displayContext, entries) -> {

                // Wallpapers lead the tab with 39 entries. First come the 16 dye colors in the
                // order white, light gray, gray, black, brown, red, orange, yellow, lime, green,
                // cyan, light blue, blue, purple, magenta, pink. Then come 23 patterned or themed
                // wallpapers. The same 16-color sequence recurs in every colored run further down:
                // shingles, concrete, terracotta, wool, frosted and stained glass, neon lights,
                // couches and stockings.
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.HEXAGON_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CLOUD_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DIAMOND_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LEAF_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHECKERED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CHECKERED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_CHECKERED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.HALLOWEEN_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHRISTMAS_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BEIGE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ARCADE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DOTTED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_CHECKERED_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_BAMBOO_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.FLOWER_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MOSAIC_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OLIVE_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AQUA_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.FOX_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NIGHT_SKY_WALLPAPER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STARRY_NIGHT_WALLPAPER.getBlock()));
                // This is the one wallpaper read from ThematicBlockItems rather than
                // DecorationBlocks. method_7711() steps from that item to its block, and
                // class_1799 turns the block back into its item. The entry is therefore the same
                // kind of stack the getBlock() lines produce.
                entries.method_45420(new class_1799(ThematicBlockItems.CITY_NIGHT_WALLPAPER.method_7711()));

                // Shingles come as 17 triplets of full block, stairs and slab: one uncolored set,
                // then one per dye color in the shared order, 51 entries in all. Each triplet
                // always keeps block, stairs, slab in that order.
                entries.method_45420(new class_1799(DecorationBlocks.SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_SHINGLE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_SHINGLES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_SHINGLE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_SHINGLE_SLAB.getBlock()));

                // Concrete adds only stairs and slab for each color, with no full block. That
                // gives 16 pairs and 32 entries.
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_CONCRETE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_CONCRETE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_CONCRETE_SLAB.getBlock()));

                // Terracotta uses the same stairs-and-slab pairs as concrete but starts with an
                // uncolored pair, giving 17 pairs and 34 entries.
                entries.method_45420(new class_1799(DecorationBlocks.TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_TERRACOTTA_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_TERRACOTTA_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_TERRACOTTA_SLAB.getBlock()));

                // Wool stairs and slabs follow the 16 dye colors in the shared order; as with
                // concrete, no full block is listed.
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_WOOL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_WOOL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_WOOL_SLAB.getBlock()));

                // The clear glass run starts with one-way glass and the glass pillar, then
                // borderless and frosted glass, each as block, stairs, slab and pane. In this
                // group and in every four-entry glass group down to the dirty glass, block, stairs
                // and slab are read from ThematicBlockItems while the pane comes from
                // DecorationBlocks. A new glass variant in the same pattern therefore touches both
                // holders.
                entries.method_45420(new class_1799(ThematicBlockItems.ONE_WAY_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_PILLAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BORDERLESS_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BORDERLESS_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BORDERLESS_GLASS_SLAB.method_7711()));
                // This is the first pane; like every pane in the glass run, it is read from
                // DecorationBlocks.
                entries.method_45420(new class_1799(DecorationBlocks.BORDERLESS_GLASS_PANE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.FROSTED_GLASS_PANE.getBlock()));

                // Frosted glass follows in the 16 dye colors, one four-entry group per color
                // separated by blank lines, 64 entries. Each group keeps the order block, stairs,
                // slab, pane.
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.RED_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIME_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIME_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIME_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.PINK_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PINK_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PINK_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_FROSTED_GLASS_PANE.getBlock()));

                // Five more frosted tints come after the dye colors: plum and four neon shades, 20
                // entries in the same four-entry shape.
                entries.method_45420(new class_1799(ThematicBlockItems.PLUM_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PLUM_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PLUM_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.PLUM_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIME_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIME_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIME_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.NEON_LIME_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.NEON_CYAN_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_CYAN_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_CYAN_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.NEON_CYAN_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIGHT_BLUE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.NEON_LIGHT_BLUE_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.NEON_PURPLE_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_PURPLE_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NEON_PURPLE_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.NEON_PURPLE_FROSTED_GLASS_PANE.getBlock()));

                // Circular frosted glass and dirty glass close the four-entry glass groups, with
                // the pane again the only DecorationBlocks entry in each.
                entries.method_45420(new class_1799(ThematicBlockItems.CIRCULAR_FROSTED_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CIRCULAR_FROSTED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CIRCULAR_FROSTED_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CIRCULAR_FROSTED_GLASS_PANE.getBlock()));

                entries.method_45420(new class_1799(ThematicBlockItems.DIRTY_GLASS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DIRTY_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DIRTY_GLASS_SLAB.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DIRTY_GLASS_PANE.getBlock()));

                // Plain and stained glass get only stairs and slabs here: one pair for plain glass
                // and one for each of the 16 dye colors, 34 entries. Unlike the frosted groups, no
                // block or pane is listed, and every entry comes from ThematicBlockItems.
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_SLAB.method_7711()));

                // The stained glass pairs follow the shared dye order from white to pink, each
                // pair separated by a blank line.
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.RED_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIME_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIME_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_STAINED_GLASS_SLAB.method_7711()));

                entries.method_45420(new class_1799(ThematicBlockItems.PINK_STAINED_GLASS_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PINK_STAINED_GLASS_SLAB.method_7711()));

                // Mineral and metal shapes start here. The seven vanilla-named materials from coal
                // to netherite get stairs, slab and wall only, 21 entries, and netherite adds
                // bars. From ruby on, each material also lists its full block. Materials with a
                // raw form put the raw block first, as titanium and the later ones show.
                entries.method_45420(new class_1799(DecorationBlocks.COAL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.COAL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.COAL_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LAPIS_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LAPIS_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LAPIS_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DIAMOND_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DIAMOND_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DIAMOND_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.EMERALD_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.EMERALD_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.EMERALD_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NETHERITE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NETHERITE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NETHERITE_WALL.getBlock()));
                // Bars appear in this run only for netherite, titanium and nth metal.
                entries.method_45420(new class_1799(DecorationBlocks.NETHERITE_BARS.getBlock()));
                // Ruby is the first material whose own block is listed, so its group has four
                // entries: block, stairs, slab, wall.
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_WALL.getBlock()));
                // Titanium has the longest group in the run, six entries: raw block, block,
                // stairs, slab, wall, bars. Nth metal below repeats that shape, and thunder
                // infused drops the bars.
                entries.method_45420(new class_1799(DecorationBlocks.RAW_TITANIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TITANIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TITANIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TITANIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TITANIUM_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TITANIUM_BARS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RAW_NTH_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_BARS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANIUM_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RAW_THUNDER_INFUSED_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.THUNDER_INFUSED_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.THUNDER_INFUSED_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.THUNDER_INFUSED_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.THUNDER_INFUSED_WALL.getBlock()));

                // Five-entry groups here are raw block, block, stairs, slab, wall; four-entry
                // groups drop the raw block. Magnesium is the only five-entry group before the
                // blank line. Peridot, blood diamond, sapphire and scarlet emerald take four each,
                // 21 entries together.
                entries.method_45420(new class_1799(DecorationBlocks.RAW_MAGNESIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGNESIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGNESIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGNESIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGNESIUM_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PERIDOT_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PERIDOT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PERIDOT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PERIDOT_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLOOD_DIAMOND_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLOOD_DIAMOND_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLOOD_DIAMOND_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLOOD_DIAMOND_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SAPPHIRE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SAPPHIRE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SAPPHIRE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SAPPHIRE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCARLET_EMERALD_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCARLET_EMERALD_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCARLET_EMERALD_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCARLET_EMERALD_WALL.getBlock()));

                // Tin, silver, dark iron and crimson iron each have a raw block and so take five
                // entries, 20 together. The seven materials from electrum to krypt steel below
                // take four each, 28 together.
                entries.method_45420(new class_1799(DecorationBlocks.RAW_TIN_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TIN_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TIN_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TIN_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TIN_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RAW_SILVER_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SILVER_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SILVER_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SILVER_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SILVER_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RAW_DARK_IRON_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_IRON_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_IRON_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_IRON_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_IRON_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RAW_CRIMSON_IRON_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_IRON_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_IRON_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_IRON_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_IRON_WALL.getBlock()));

                // Electrum begins the run of four-entry groups with no raw block; each is
                // separated by a blank line.
                entries.method_45420(new class_1799(DecorationBlocks.ELECTRUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ELECTRUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ELECTRUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ELECTRUM_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.CARBONADIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CARBONADIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CARBONADIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CARBONADIUM_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.PROMETHIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PROMETHIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PROMETHIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PROMETHIUM_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.AMAZONIUM_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AMAZONIUM_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AMAZONIUM_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AMAZONIUM_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.GOLD_TITANIUM_ALLOY_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_TITANIUM_ALLOY_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_TITANIUM_ALLOY_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_TITANIUM_ALLOY_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.WHITE_DWARF_STAR_ALLOY_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_DWARF_STAR_ALLOY_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_DWARF_STAR_ALLOY_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_DWARF_STAR_ALLOY_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.KRYPT_STEEL_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.KRYPT_STEEL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.KRYPT_STEEL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.KRYPT_STEEL_WALL.getBlock()));

                // Sheet metals, steel, flooring and ducting are listed as block, stairs, slab and
                // wall. The two sheet metal groups each end with a fencing entry from
                // ThematicBlockItems. Those two fencing entries are the only non-DecorationBlocks
                // lines between here and the caution block.
                entries.method_45420(new class_1799(DecorationBlocks.IRON_SHEETMETAL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_SHEETMETAL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_SHEETMETAL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IRON_SHEETMETAL_WALL.getBlock()));
                // Fencing follows its own sheet metal group directly, rather than sitting in a
                // separate fence run.
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_SHEETMETAL_FENCING.method_7711()));

                entries.method_45420(new class_1799(DecorationBlocks.STEEL_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_STEEL_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_STEEL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_STEEL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_STEEL_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.METAL_FLOORING.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.METAL_FLOORING_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.METAL_FLOORING_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.METAL_FLOORING_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.STEEL_SHEETMETAL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_SHEETMETAL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_SHEETMETAL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_SHEETMETAL_WALL.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.STEEL_SHEETMETAL_FENCING.method_7711()));

                entries.method_45420(new class_1799(DecorationBlocks.AIR_DUCT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AIR_DUCT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AIR_DUCT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AIR_DUCT_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.GARAGE_PLATING.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GARAGE_PLATING_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GARAGE_PLATING_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GARAGE_PLATING_WALL.getBlock()));

                // This steel group has no full block; after its stairs, slab and wall comes a fan
                // block.
                entries.method_45420(new class_1799(DecorationBlocks.WAYNE_ENTERPRISES_STEEL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WAYNE_ENTERPRISES_STEEL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WAYNE_ENTERPRISES_STEEL_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WAYNE_FAN.getBlock()));

                // The caution block and the two candy cane colors each use the block, stairs,
                // slab, wall shape, 12 entries together.
                entries.method_45420(new class_1799(DecorationBlocks.CAUTION_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CAUTION_BLOCK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CAUTION_BLOCK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CAUTION_BLOCK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RED_CANDY_CANE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CANDY_CANE_BLOCK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CANDY_CANE_BLOCK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_CANDY_CANE_BLOCK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CANDY_CANE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CANDY_CANE_BLOCK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CANDY_CANE_BLOCK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_CANDY_CANE_BLOCK_WALL.getBlock()));

                // Dripstone comes as polished and bricks, four shapes each, 8 entries. Unlike the
                // tuff below, no plain form is listed.
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_DRIPSTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_DRIPSTONE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_DRIPSTONE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_DRIPSTONE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.DRIPSTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIPSTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIPSTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIPSTONE_BRICK_WALL.getBlock()));

                // Plain tuff has only the three shaped forms; no full tuff block precedes them.
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_TUFF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_TUFF_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_TUFF_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_TUFF_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.TUFF_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TUFF_BRICK_WALL.getBlock()));

                // These two chiseled entries stand alone, with no stairs, slab or wall.
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_TUFF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_TUFF_BRICKS.getBlock()));

                // Calcite adds a pillar and a pillar wall after its bricks, 10 entries together
                // with polished calcite.
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CALCITE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CALCITE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CALCITE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CALCITE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CALCITE_PILLAR_WALL.getBlock()));

                // Cement is listed as raw, polished and bricks, four shapes each. After them come
                // the pillar and its wall, the polished pillar and its wall, and one panel: 17
                // entries through the panel.
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CEMENT_PILLAR_WALL.getBlock()));

                // This single panel has no other shapes listed.
                entries.method_45420(new class_1799(DecorationBlocks.CEMENT_PANEL.getBlock()));

                // Asphalt's four shapes are followed by a facility wall read from
                // ThematicBlockItems.
                entries.method_45420(new class_1799(DecorationBlocks.ASPHALT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ASPHALT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ASPHALT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ASPHALT_WALL.getBlock()));
                // This entry uses method_7711(), so it is the item of the block behind the
                // ThematicBlockItems field.
                entries.method_45420(new class_1799(ThematicBlockItems.FACILITY_WALL.method_7711()));

                // Limestone matches tuff's pattern: the plain stone has only stairs, slab and
                // wall, while polished, polished bricks and large bricks each add the full block.
                // The limestone pillar and its wall close the group, 17 entries.
                entries.method_45420(new class_1799(DecorationBlocks.LIMESTONE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIMESTONE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIMESTONE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_LIMESTONE_BRICK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.LARGE_LIMESTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_LIMESTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_LIMESTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_LIMESTONE_BRICK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.LIMESTONE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIMESTONE_PILLAR_WALL.getBlock()));

                // Slate repeats the plain, polished and pillar steps with no brick forms, 9
                // entries.
                entries.method_45420(new class_1799(DecorationBlocks.SLATE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SLATE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SLATE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_SLATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_SLATE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_SLATE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_SLATE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SLATE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SLATE_PILLAR_WALL.getBlock()));

                // Schist and schist bricks take four entries each. Basalt bricks and basalt tiles
                // below also take four each, and polished basalt has only three shapes.
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCHIST_BRICK_WALL.getBlock()));

                // Basalt bricks and tiles each list their block; polished basalt further down
                // lists only stairs, slab and wall.
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_BRICK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.BASALT_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BASALT_TILE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_BASALT_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_BASALT_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_BASALT_WALL.getBlock()));

                // This single entry from ThematicBlockItems sits between the basalt and soul
                // sandstone groups.
                entries.method_45420(new class_1799(ThematicBlockItems.SUSPICIOUS_SOUL_SOIL.method_7711()));

                // Soul sandstone is listed as plain (four shapes), chiseled (one), smooth (four)
                // and cut (block and slab only), 11 entries. Soul sandstone bricks follow in four
                // shapes.
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_SOUL_SANDSTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SOUL_SANDSTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SOUL_SANDSTONE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SOUL_SANDSTONE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SOUL_SANDSTONE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CUT_SOUL_SANDSTONE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CUT_SOUL_SANDSTONE_SLAB.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SOUL_SANDSTONE_BRICK_WALL.getBlock()));

                // Sandstone and red sandstone each get bricks in four shapes plus one wall for the
                // smooth variant, five entries apiece.
                entries.method_45420(new class_1799(DecorationBlocks.SANDSTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDSTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDSTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDSTONE_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SANDSTONE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RED_SANDSTONE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SANDSTONE_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SANDSTONE_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SANDSTONE_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_RED_SANDSTONE_WALL.getBlock()));

                // The nether brick and blackstone pillars each come with a pillar wall.
                entries.method_45420(new class_1799(DecorationBlocks.NETHER_BRICK_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NETHER_BRICK_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.BLACKSTONE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACKSTONE_PILLAR_WALL.getBlock()));
                // Obsidian and crying obsidian use matching ten-entry groups: polished in four
                // shapes, bricks in four shapes, then pillar and pillar wall.
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_OBSIDIAN.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_OBSIDIAN_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_OBSIDIAN_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_OBSIDIAN_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.OBSIDIAN_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CRYING_OBSIDIAN.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CRYING_OBSIDIAN_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CRYING_OBSIDIAN_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_CRYING_OBSIDIAN_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRYING_OBSIDIAN_PILLAR_WALL.getBlock()));

                // The quartz extras are brick stairs, slab and wall with no brick block, tiles in
                // four shapes, and a single pillar wall, 8 entries.
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_PILLAR_WALL.getBlock()));

                // Blue quartz opens the five colored quartz families: blue, rose, ruby, dark and
                // smoky. Each is laid out the same way, 15 entries: block, stairs, slab, wall,
                // chiseled block, bricks in four shapes, tiles in four shapes, pillar and pillar
                // wall. A separate smooth group of four follows each family. The five families add
                // 95 entries, and a sixth color in the same shape would take 19 lines.
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_BLUE_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_QUARTZ_PILLAR_WALL.getBlock()));

                // The smooth group always follows its family after a blank line, as block, stairs,
                // slab, wall.
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_BLUE_QUARTZ.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_BLUE_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_BLUE_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_BLUE_QUARTZ_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_ROSE_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_QUARTZ_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_ROSE_QUARTZ.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_ROSE_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_ROSE_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_ROSE_QUARTZ_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_RUBY_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_QUARTZ_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_RUBY_QUARTZ.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_RUBY_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_RUBY_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_RUBY_QUARTZ_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_DARK_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_QUARTZ_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_DARK_QUARTZ.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_DARK_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_DARK_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_DARK_QUARTZ_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHISELED_SMOKY_QUARTZ_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_TILES.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_QUARTZ_PILLAR_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SMOKY_QUARTZ.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SMOKY_QUARTZ_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SMOKY_QUARTZ_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_SMOKY_QUARTZ_WALL.getBlock()));

                // The brick families are one uncolored base and four tints: bleached, weathered,
                // dark and vibrant. A full tint has nine entries: block, stairs, slab, wall,
                // large, stacked, then layered, corner and large corner from ThematicBlockItems.
                // The weathered tint stops after layered bricks, at five entries. The base has no
                // stairs, slab or wall here and starts at the large variant, five entries, so the
                // run totals 37.
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LARGE_CORNER_BRICKS.method_7711()));
                // Bleached bricks show the full nine-entry pattern that dark and vibrant repeat.
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_BLEACHED_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_BLEACHED_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_LARGE_CORNER_BRICKS.method_7711()));
                // The weathered tint lists no large, stacked or corner variants.
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WEATHERED_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_DARK_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_DARK_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_LARGE_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_VIBRANT_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_VIBRANT_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_LARGE_CORNER_BRICKS.method_7711()));

                // Sandy bricks repeat the tinted layout without a base group: sandy, bleached
                // sandy, weathered sandy, dark sandy and vibrant sandy. Weathered again has five
                // entries and the others nine, 41 in all.
                entries.method_45420(new class_1799(DecorationBlocks.SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDY_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDY_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SANDY_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.SANDY_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SANDY_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SANDY_LARGE_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_SANDY_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_SANDY_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLEACHED_SANDY_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_BLEACHED_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_BLEACHED_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_SANDY_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_SANDY_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLEACHED_SANDY_LARGE_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_SANDY_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_SANDY_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WEATHERED_SANDY_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WEATHERED_SANDY_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_SANDY_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_SANDY_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_SANDY_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_DARK_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_DARK_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_SANDY_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_SANDY_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_SANDY_LARGE_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_SANDY_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_SANDY_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VIBRANT_SANDY_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LARGE_VIBRANT_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STACKED_VIBRANT_SANDY_BRICKS.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_SANDY_LAYERED_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_SANDY_CORNER_BRICKS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VIBRANT_SANDY_LARGE_CORNER_BRICKS.method_7711()));

                // Snow block, packed ice and blue ice have only stairs, slab and wall. Packed snow
                // and snow bricks also list their block, for 17 entries across the five groups.
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BLOCK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BLOCK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BLOCK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.PACKED_SNOW.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PACKED_SNOW_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PACKED_SNOW_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PACKED_SNOW_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BRICKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BRICK_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BRICK_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SNOW_BRICK_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.PACKED_ICE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PACKED_ICE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PACKED_ICE_WALL.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.BLUE_ICE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_ICE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_ICE_WALL.getBlock()));

                // Only a wall is added for each of these nine stones.
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_DIORITE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_ANDESITE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.POLISHED_GRANITE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_QUARTZ_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PRISMARINE_BRICK_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_PRISMARINE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STONE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_STONE_WALL.getBlock()));

                // Thirteen wood bookshelves are listed with no oak one, although the bookshelf
                // door run below starts with oak.
                entries.method_45420(new class_1799(DecorationBlocks.ACACIA_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BAMBOO_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BIRCH_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHERRY_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_OAK_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.JUNGLE_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MANGROVE_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SPRUCE_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WARPED_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_BOOKSHELF.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_BOOKSHELF.getBlock()));
                // Tiles come in five finishes (plain, smoky, blue, rose, ruby), each as block,
                // stairs, slab and wall, 20 entries.
                entries.method_45420(new class_1799(DecorationBlocks.TILE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_TILE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOKY_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TILE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_TILE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ROSE_TILE_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_TILE_BLOCK.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_TILE_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_TILE_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RUBY_TILE_WALL.getBlock()));

                // Two froglight colors come first, then squidlight, blacklight and its pillar.
                entries.method_45420(new class_1799(DecorationBlocks.AZURE_FROGLIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCARLET_FROGLIGHT.getBlock()));

                entries.method_45420(new class_1799(DecorationBlocks.SQUIDLIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACKLIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACKLIGHT_PILLAR.getBlock()));
                // Neon lights follow the 16 dye colors, each light followed by its pillar, 32
                // entries.
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WHITE_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_GRAY_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GRAY_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BROWN_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIME_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GREEN_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CYAN_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHT_BLUE_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PURPLE_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MAGENTA_NEON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_NEON_LIGHT.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PINK_NEON_PILLAR.getBlock()));

                // One support beam comes first, then cage blocks in three sizes (regular, small,
                // mini), each as block, scaffold stairs and scaffold, 10 entries. The nth metal
                // run below repeats the same shape. Every entry here comes from
                // ThematicBlockItems.
                entries.method_45420(new class_1799(ThematicBlockItems.STEEL_SUPPORT_BEAM.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAGE_SCAFFOLD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_CAGE_SCAFFOLD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_CAGE_SCAFFOLD.method_7711()));

                // The nth metal cages follow the regular ones entry for entry, beam first.
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_METAL_SUPPORT_BEAM.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_METAL_CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_CAGE_SCAFFOLD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_NTH_METAL_CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_NTH_CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALL_NTH_CAGE_SCAFFOLD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_NTH_METAL_CAGE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_NTH_CAGE_SCAFFOLD_STAIRS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MINI_NTH_CAGE_SCAFFOLD.method_7711()));

                // The two chains and the ladders come next. The safety ladders and the colored
                // guard rails share the same four colors in the same order: blue, yellow, orange,
                // red. Each set follows an uncolored or metal form.
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_CHAIN.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GOLD_CHAIN.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.METAL_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_SAFETY_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_SAFETY_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_SAFETY_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_SAFETY_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_LADDER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GUARD_RAIL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLUE_GUARD_RAIL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.YELLOW_GUARD_RAIL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ORANGE_GUARD_RAIL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.RED_GUARD_RAIL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHAINLINK_FENCE.getBlock()));

                // Three paper wall variants sit directly before the door run.
                entries.method_45420(new class_1799(DecorationBlocks.PAPER_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SMOOTH_PAPER_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.PETAL_PAPER_WALL.getBlock()));

                // Doors and trapdoors come in matching pairs for eight materials, door first, 16
                // entries. Three door-only entries from ThematicBlockItems follow, then 14
                // bookshelf doors in the bookshelf wood order with oak put first.
                entries.method_45420(new class_1799(DecorationBlocks.SCREEN_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SCREEN_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GLASS_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.GLASS_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_STAINED_GLASS_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BLACK_STAINED_GLASS_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.FROSTED_GLASS_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.FROSTED_GLASS_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SPACE_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SPACE_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STEEL_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VENT_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.VENT_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.NTH_METAL_TRAPDOOR.getBlock()));
                // These three doors are read through method_7711() and have no trapdoor partner.
                entries.method_45420(new class_1799(ThematicBlockItems.CELL_DOOR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_METAL_CELL_DOOR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAPER_DOOR.method_7711()));
                // The bookshelf doors run oak, then acacia to willow in the same order as the
                // bookshelves above.
                entries.method_45420(new class_1799(DecorationBlocks.OAK_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.ACACIA_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BAMBOO_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.BIRCH_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHERRY_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_OAK_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.JUNGLE_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.MANGROVE_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SPRUCE_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WARPED_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_BOOKSHELF_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_BOOKSHELF_DOOR.getBlock()));
                // The manhole cover and its aged variant sit between the bookshelf doors and the
                // panels.
                entries.method_45420(new class_1799(DecorationBlocks.MANHOLE_COVER.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.AGED_MANHOLE_COVER.getBlock()));
                // Panel and pillar pairs cover 14 woods in an order different from the
                // bookshelves: oak, spruce, birch, jungle, acacia, dark oak, mangrove, cherry,
                // bamboo, crimson, warped, then charred, driftwood, willow. Panels come from
                // ThematicBlockItems and pillars from DecorationBlocks. The chair, table, bench,
                // crate and picket fence run further down uses this same wood order.
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.OAK_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPRUCE_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.SPRUCE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRCH_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BIRCH_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.JUNGLE_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.JUNGLE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.ACACIA_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.ACACIA_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_OAK_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_OAK_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANGROVE_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.MANGROVE_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHERRY_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CHERRY_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAMBOO_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BAMBOO_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CRIMSON_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WARPED_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WARPED_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_PILLAR.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_PANEL.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_PILLAR.getBlock()));
                // Driftwood, willow and charred each get a full wood set of 15 entries. The set is
                // log, wood, the two stripped forms, planks, stairs, slab, fence, fence gate,
                // door, trapdoor, pressure plate and button, then sign and hanging sign from
                // ThematicBlockItems.
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_DRIFTWOOD_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_DRIFTWOOD_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_PLANKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_FENCE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_FENCE_GATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_PRESSURE_PLATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_BUTTON.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_HANGING_SIGN.method_7711()));
                // Only willow's set is preceded by a sapling, leaves and vines, making it 18
                // entries.
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_SAPLING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_LEAVES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_VINES.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_WILLOW_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_WILLOW_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_PLANKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_FENCE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_FENCE_GATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_PRESSURE_PLATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_BUTTON.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_HANGING_SIGN.method_7711()));
                // The charred set has the same 15-entry shape as driftwood.
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_CHARRED_LOG.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.STRIPPED_CHARRED_WOOD.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_PLANKS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_FENCE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_FENCE_GATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_DOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_TRAPDOOR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_PRESSURE_PLATE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_BUTTON.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_HANGING_SIGN.method_7711()));
                // From here on most entries come from ThematicBlockItems. The exceptions read from
                // DecorationBlocks are the picket fences, one coil, one signal base, the imperial
                // steel group and two archives.
                entries.method_45420(new class_1799(ThematicBlockItems.DISPLAY_STAND.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DISPLAY_CASE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LARGE_DISPLAY_CASE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANNEQUIN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FUNKO_DISPLAY.method_7711()));
                // Couches follow the 16 dye colors in the shared order.
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIME_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_COUCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PINK_COUCH.method_7711()));
                // The park bench stands alone before the per-wood furniture.
                entries.method_45420(new class_1799(ThematicBlockItems.PARK_BENCH.method_7711()));
                // For each of the 14 woods, in the panel order, come a chair, table, bench, crate
                // and picket fence, followed by a modern set in the same shape, 75 entries. Only
                // the picket fences are read from DecorationBlocks. The modern set uses IRON_CRATE
                // as its crate.
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.OAK_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPRUCE_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPRUCE_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPRUCE_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPRUCE_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.SPRUCE_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRCH_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRCH_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRCH_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRCH_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BIRCH_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.JUNGLE_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JUNGLE_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JUNGLE_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JUNGLE_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.JUNGLE_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.ACACIA_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ACACIA_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ACACIA_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ACACIA_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.ACACIA_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_OAK_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_OAK_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_OAK_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_OAK_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DARK_OAK_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANGROVE_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANGROVE_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANGROVE_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MANGROVE_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.MANGROVE_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHERRY_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHERRY_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHERRY_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHERRY_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CHERRY_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAMBOO_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAMBOO_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAMBOO_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAMBOO_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.BAMBOO_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CRIMSON_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CRIMSON_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CRIMSON_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CRIMSON_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CRIMSON_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WARPED_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WARPED_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WARPED_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WARPED_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WARPED_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHARRED_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.CHARRED_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DRIFTWOOD_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.DRIFTWOOD_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLOW_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.WILLOW_PICKET_FENCE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_CRATE.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.MODERN_PICKET_FENCE.getBlock()));
                // The metal and glass sets have chair, table and bench only, with no crate or
                // fence.
                entries.method_45420(new class_1799(ThematicBlockItems.METAL_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.METAL_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.METAL_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLASS_BENCH.method_7711()));
                // This seating does not belong to any material set.
                entries.method_45420(new class_1799(ThematicBlockItems.DESK_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OFFICE_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_OFFICE_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_OFFICE_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BACKLESS_OFFICE_BENCH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DINER_STOOL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DINER_BOOTH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHEELCHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.THE_IRON_THRONE.method_7711()));
                // Bedroom and desk props come next, then ventilation, piping and a coil read from
                // DecorationBlocks.
                entries.method_45420(new class_1799(ThematicBlockItems.NIGHTSTAND.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ALARM_CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BOOK_AND_INKPOT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TYPEWRITER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HAT_RACK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VENT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WALL_FAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.METAL_PIPE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RADIATOR.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.LIGHTNING_COIL.getBlock()));
                // Laboratory props come next.
                entries.method_45420(new class_1799(ThematicBlockItems.FLASK_SET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHEMISTRY_SET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.EYE_JAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PERIODIC_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RADIOACTIVE_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RADIOACTIVE_BARREL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MICROSCOPE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SCALE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STEVE_ANATOMY.method_7711()));
                // A gray counter in three forms comes first; the plain counter below uses the same
                // three forms: counter, sink, corner.
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_COUNTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_COUNTER_SINK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_COUNTER_CORNER.method_7711()));
                // Office and media electronics come next, then vintage and retro variants grouped
                // by era.
                entries.method_45420(new class_1799(ThematicBlockItems.COMPUTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PRINTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAPER_HOLDER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TAPE_RECORDER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TV.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TV_LARGE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MICROPHONE_STAND.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MICROPHONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_PHONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAYPHONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CASH_REGISTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SECURITY_CAMERA.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_TV.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_COMPUTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_PHONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_RADIO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VINTAGE_DESK_LAMP.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RETRO_JUKEBOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DISCO_BALL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RETRO_TV.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RETRO_COMPUTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RETRO_MICROPHONE.method_7711()));
                // Lamps and ceiling lights come next. The fluorescent and ceiling lights each have
                // a hanging variant listed right after the plain one.
                entries.method_45420(new class_1799(ThematicBlockItems.LAMP.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LAMP_STACKABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TABLE_LAMP.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SUN_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MOON_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CEILING_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HANGING_CEILING_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FLUORESCENT_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HANGING_FLUORESCENT_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPOTLIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.THEATER_LIGHT.method_7711()));
                // Safety lights come in five colors: red, orange, yellow, green, blue.
                entries.method_45420(new class_1799(ThematicBlockItems.RED_SAFETY_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_SAFETY_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_SAFETY_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_SAFETY_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_SAFETY_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BILLBOARD_LIGHT.method_7711()));
                // Lamp posts and braziers each have a soul variant listed directly after the plain
                // one.
                entries.method_45420(new class_1799(ThematicBlockItems.LAMP_POST.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SOUL_LAMP_POST.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BRAZIER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SOUL_BRAZIER.method_7711()));
                // Candlesticks come in iron, gold and nth metal, each candlestick followed by its
                // candelabra.
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_CANDLESTICK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_CANDELABRA.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GOLD_CANDLESTICK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GOLD_CANDELABRA.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_METAL_CANDLESTICK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NTH_METAL_CANDELABRA.method_7711()));
                // Game-table props close this group; a blank line then starts the next one.
                entries.method_45420(new class_1799(ThematicBlockItems.POOL_TABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ARCADE_MACHINE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHECKER_BOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARTBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CARD_DECK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PLAYING_CARDS.method_7711()));

                // Tall furniture, boards, desk items, paper goods and wall pictures follow. The
                // grandfather clock has a stackable variant right after it. The hanging pictures
                // are listed as C, then plain, then B.
                entries.method_45420(new class_1799(ThematicBlockItems.GRANDFATHER_CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRANDFATHER_CLOCK_STACKABLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LARGE_BOOKSHELF.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LARGE_BOOKSHELF_B.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WINE_RACK.method_7711()));
                // The three boards sit together.
                entries.method_45420(new class_1799(ThematicBlockItems.CHALKBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACKBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHITEBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GLOBE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ANTIQUE_GLOBE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ANTIQUE_CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ROUTE_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DESK_BELL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DESK_FAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CEILING_FAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CORKBOARD.method_7711()));
                // The boxes and paper goods follow.
                entries.method_45420(new class_1799(ThematicBlockItems.CARDBOARD_BOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAPER_BOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_PAPER_BOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAPERS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PAPER_STACK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ENVELOPES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STICKY_NOTES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.POLAROID_PHOTOS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.POLAROID_CAMERA.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HANGING_PICTURES_C.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HANGING_PICTURES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HANGING_PICTURES_B.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FRAMED_PICTURE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FRAMED_PICTURE_B.method_7711()));
                // Small valuables come next, then clocks, office storage and display props.
                entries.method_45420(new class_1799(ThematicBlockItems.MONEY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GOLD_BAR_PILE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CALENDAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WOODEN_CLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WATER_COOLER.method_7711()));
                // The four filing cabinets are listed as plain, yellow, green, black.
                entries.method_45420(new class_1799(ThematicBlockItems.FILING_CABINET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_FILING_CABINET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_FILING_CABINET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_FILING_CABINET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RUBIKS_CUBE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ARROW_DISPLAY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SWORD_DISPLAY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SWORD_BLOCK.method_7711()));

                // Statues and garden pieces follow, then street furniture.
                entries.method_45420(new class_1799(ThematicBlockItems.KNIGHT_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PALADIN_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LEGIONNAIRE_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OLYMPIAN_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SAMURAI_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ATLANTEAN_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HOODED_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ANGEL_STATUE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GARGOYLE.method_7711()));
                // Outdoor and street items come next.
                entries.method_45420(new class_1799(ThematicBlockItems.STONE_PATH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BIRDHOUSE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAILBOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DOORBELL.method_7711()));
                // The three trash cans come before the dumpster.
                entries.method_45420(new class_1799(ThematicBlockItems.TRASH_CAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PARK_TRASH_CAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_PARK_TRASH_CAN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DUMPSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FIRE_HYDRANT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TOOLBOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAUTION_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TRAFFIC_CONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TELESCOPE.method_7711()));
                // Instruments come next, with the guitar in three finishes, then medical props.
                entries.method_45420(new class_1799(ThematicBlockItems.MODERN_PIANO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GUITAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_GUITAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_GUITAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FIRST_AID_KIT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HEART_RATE_MONITOR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.UTILITY_CART.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIFE_PRESERVER.method_7711()));
                // Safety signage sits here; the two exit signs differ only by color.
                entries.method_45420(new class_1799(ThematicBlockItems.FIRE_EXTINGUISHER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_EXIT_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_EXIT_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAFE_SIGN.method_7711()));
                // Food service props come next, with stackable tableware grouped together.
                entries.method_45420(new class_1799(ThematicBlockItems.SERVING_TRAY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SODA_MACHINE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CONDIMENT_BOTTLES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PLATE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PLATE_STACK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STACKABLE_MUGS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STACKABLE_TEA_CUPS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STACKABLE_WINE_BOTTLES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STACKABLE_WINE_GLASSES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WINE_GLASSES.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.KNIFE_BLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CUTTING_BOARD.method_7711()));
                // Kitchen appliances come next, each refrigerator and oven followed by a second
                // finish.
                entries.method_45420(new class_1799(ThematicBlockItems.FRIDGE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FRIDGE_BLACK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OVEN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STAINLESS_STEEL_OVEN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MICROWAVE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TOASTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COFFEE_MAKER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLENDER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PIZZA_BOX.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COOKIE_JAR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SCOOBY_SNACKS.method_7711()));
                // The plain counter repeats the gray counter's three forms, then a cabinet.
                entries.method_45420(new class_1799(ThematicBlockItems.COUNTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COUNTER_SINK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COUNTER_CORNER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CABINET.method_7711()));
                // Bathroom fixtures come next, then cleaning tools.
                entries.method_45420(new class_1799(ThematicBlockItems.TOILET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TOILET_NO_TP.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TOILET_PAPER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MIRROR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BATHROOM_SINK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SHOWER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WET_FLOOR_SIGN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.OAK_BROOM.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROOM.method_7711()));
                // Training targets and farm props come next.
                entries.method_45420(new class_1799(ThematicBlockItems.PUNCHING_BAG.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SHOOTING_RANGE_TARGET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HAY_STACK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SCARECROW.method_7711()));
                // Grave and grim decor follows, with the pyre in two variants.
                entries.method_45420(new class_1799(ThematicBlockItems.GRAVESTONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TARGARYEN_BANNER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.THIEVES_GUILD_BANNER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GAS_MASK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CORPSE_PYRE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CORPSE_PYRE2.method_7711()));
                // Three stain decals come next, then barriers and salvage props.
                entries.method_45420(new class_1799(ThematicBlockItems.BLOOD_SPLATTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ALIEN_BLOOD_SPLATTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FILTHY_STAIN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BARBED_WIRE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BOARDS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LOCKED_CRATE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAR_WHEEL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TIRE_STACK.method_7711()));
                // Three flag entries come next.
                entries.method_45420(new class_1799(ThematicBlockItems.AMERICAN_FLAG.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PRIDE_FLAG.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TRANS_PRIDE_FLAG.method_7711()));
                // Holiday decor comes next: wreath, garland, mistletoe, tree and star.
                entries.method_45420(new class_1799(ThematicBlockItems.WREATH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHRISTMAS_GARLAND.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MISTLETOE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHRISTMAS_TREE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CHRISTMAS_STAR.method_7711()));
                // Stockings follow the 16 dye colors in the shared order.
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_GRAY_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GRAY_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLACK_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BROWN_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YELLOW_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIME_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GREEN_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CYAN_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LIGHT_BLUE_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BLUE_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PURPLE_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MAGENTA_STOCKING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PINK_STOCKING.method_7711()));
                // String lights come in three variants, then a cobweb and two Halloween light
                // variants.
                entries.method_45420(new class_1799(ThematicBlockItems.CHRISTMAS_LIGHTS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COLORFUL_CHRISTMAS_LIGHTS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WHITE_CHRISTMAS_LIGHTS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STICKY_COBWEB.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HALLOWEEN_LIGHTS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ORANGE_HALLOWEEN_LIGHTS.method_7711()));
                // From here to the imperial steel group the entries are themed props, signs,
                // posters and paintings. All are read from ThematicBlockItems except the one
                // DecorationBlocks signal base.
                entries.method_45420(new class_1799(ThematicBlockItems.DC_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GOTHAM_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.METROPOLIS_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SMALLVILLE_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CENTRAL_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COAST_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FERRIS_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STAR_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WAYNE_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SHAKESPEARE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BATCOMPUTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAT_SIGNAL.method_7711()));
                // This signal base is the only DecorationBlocks entry in the themed run.
                entries.method_45420(new class_1799(DecorationBlocks.BAT_SIGNAL_BASE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAT_POLE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WAYNE_FAN_RISING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WAYNE_FAN_LOWERING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COWL_DISPLAY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_HOOD_HELMET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BAT_CHAIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JARRO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STARRO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.KANDOR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.KRYPTONIAN_SCREEN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PHANTOM_ZONE_PROJECTOR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DAILY_PLANET_PAPERS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.METROPOLIS_PHONE_BOOTH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.PHONE_BOOTH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_PHONE_BOOTH.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COSMIC_TREADMILL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.THE_FLASH_EXPERIMENT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILLPOWER_BATTERY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FEAR_BATTERY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SHAZAM_THRONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FATE_DISPLAY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ZATANNA_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LUTHOR_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FLYING_GRAYSONS_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LEX_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DENT_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JOKER_GRAFFITI.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JOKER_CARDS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RIDDLER_GRAFFITI.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RIDDLER_TROPHY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.COURT_MASK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JL_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JSA_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TITANS_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.ARROWFAMILY_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.BATFAMILY_PAINTING.method_7711()));
                // Publisher logos and themed props for another set of franchises follow.
                entries.method_45420(new class_1799(ThematicBlockItems.TIMELY_COMICS_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MARVEL_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.CAPTAIN_AMERICA_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_MAN_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.TONY_STARK_HEART.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IRON_MAN_HELMET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MJOLNIRBLOCK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SURTUR_CROWN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FISK_POSTER.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DAILY_BUGLE_PAPERS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GOLD_UNICORN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.HEADPOOL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WAKANDAN_THRONE.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.AVENGERS_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FANTASTIC4_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.X_MEN_PAINTING.method_7711()));
                // Further logos, billboards and props follow, each series kept together.
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_HORSE_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IMAGE_COMICS_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WILDSTORM_COMICS_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VAULT_TEC_LOGO.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.NUKA_COLA_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.AGED_NUKA_COLA_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SHADY_SANDS_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SUGAR_BOMBS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.VAULTBOY.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.MIMIR.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RACCOON_CITY_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STRANGE_MAN_PAINTING.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SPIRAL_CARPET.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.JASON_MASK.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.LAMENT_CONFIGURATION.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STRANGE_IDOL.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.FRANKENSTEIN_EXPERIMENT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DERRY_BILLBOARD.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.GHOSTBUSTERS.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.STAR_WARS_LOGO.method_7711()));
                // The wall lights and a floodlight lead into the imperial steel group.
                entries.method_45420(new class_1799(ThematicBlockItems.WALL_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_WALL_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IMPERIAL_WALL_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.DARK_QUARTZ_WALL_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.RED_WALL_LIGHT.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.IMPERIAL_FLOODLIGHT.method_7711()));

                // The imperial steel group has seven entries: a panel, then block, stairs, slab,
                // wall, pillar and pillar wall.
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_PANEL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_STAIRS.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_SLAB.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_WALL.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_PILLAR.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.IMPERIAL_STEEL_PILLAR_WALL.getBlock()));

                // Holograms and screens come next. The two archives are read from
                // DecorationBlocks, and the holocrons after them from ThematicBlockItems.
                entries.method_45420(new class_1799(ThematicBlockItems.HOLOGRAM.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.WALL_HOLOGRAM.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YAVIN_SCREEN.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.YAVIN_SCREEN2.method_7711()));
                entries.method_45420(new class_1799(DecorationBlocks.JEDI_ARCHIVE.getBlock()));
                entries.method_45420(new class_1799(DecorationBlocks.SITH_ARCHIVE.getBlock()));
                entries.method_45420(new class_1799(ThematicBlockItems.JEDI_HOLOCRON.method_7711()));
                entries.method_45420(new class_1799(ThematicBlockItems.SITH_HOLOCRON.method_7711()));

                // These ten statues use method_45421 instead of method_45420. Each
                // ThematicBlockItems field is wrapped in a class_1799, and method_7909 of that
                // stack is what gets added. They come after every other fixed entry, so they sit
                // between the holocrons and the comic covers.
                entries.method_45421(new class_1799(ThematicBlockItems.SUPERMAN_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.BATMAN_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.WONDER_WOMAN_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.FLASH_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.GREEN_LANTERN_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.AQUAMAN_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.HAWKGIRL_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.MARTIAN_MANHUNTER_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.GREEN_ARROW_STATUE).method_7909());
                entries.method_45421(new class_1799(ThematicBlockItems.BLACK_CANARY_STATUE).method_7909());

                // Comic covers close the tab in the iteration order of ComicCovers.comicCovers().
                // The loop reads that collection each time the lambda runs, so a cover added there
                // appears without any edit here.
                for (ComicCover entry : ComicCovers.comicCovers()) {
                    // Each cover contributes a stack built from its block item, like the
                    // method_45420 entries above.
                    entries.method_45420(new class_1799(entry.getBlockItem()));
                }

            }).method_47321(class_2561.method_43471("itemGroup.thematic.decoration")).method_47324();

    /**
     * This single unseeded generator is shared by the method_47320 suppliers of ALTS, GADGETS,
     * INGREDIENTS and ARMORS, so the stack each of them returns varies from run to run of the
     * game.
     */
    private static final Random random = new Random();

    /**
     * This tab holds the alternate suits. Its supplier picks a random alt and does not apply the
     * hideSuits filter that the entries use. The entry lambda filters on the config, sorts with
     * the same four keys as ARMORS, and adds each alt as an item.
     */
    public static final class_1761 ALTS = FabricItemGroup.builder()
            .method_47320(() -> {
                // random.nextInt(n) returns 0 to n - 1, so with 12 alts the index is 0 to 11. When
                // getAlts() is empty, nextInt(0) throws IllegalArgumentException, so this supplier
                // needs at least one alt. getAlts() is read twice, so both reads must see the same
                // list.
                int index = random.nextInt(ArmorRegistry.getAlts().size());
                return new class_1799(ArmorRegistry.getAlts().get(index));
            })
            .method_47317((displayContext, entries) -> {
                // The list is built fresh on each run, so neither the filter nor the sort changes
                // the registry's own list.
                List<ThematicArmorAlt> sortedAlts = new ArrayList<>();

                // Filter alts based on config and suit visibility
                for (ThematicArmorAlt armor : ArmorRegistry.getAlts()) {
                    // With hideSuits off every alt is kept, WIP ones included; the WIP checks only
                    // run when it is on.
                    if (!Thematic.config.hideSuits()) {
                        sortedAlts.add(armor);
                    } else {
                        // getMainArmor() may return null for an alt, which the condition below
                        // guards against before calling isWip() on it.
                        ThematicArmor mainArmor = armor.getMainArmor();
                        // && binds tighter than ||, so this is (mainArmor != null &&
                        // mainArmor.isWip()) || armor.isWip(). An alt is skipped when it is WIP
                        // itself or when it has a main armor that is WIP. An alt with no main
                        // armor is judged on its own flag alone.
                        if (mainArmor != null && mainArmor.isWip() || armor.isWip()) {
                            continue;
                        }
                        // This add runs only for alts that passed both WIP checks.
                        sortedAlts.add(armor);
                    }
                }

                // Sort with the same logic as the ARMORS tab
                sortedAlts.sort((a, b) -> {
                    // getSortIndex gives the id's position in armor_order.json, or
                    // Integer.MAX_VALUE when the id is not listed. Example with the list [x, y]:
                    // an alt with id y (index 1) sorts before one with id z (MAX_VALUE). Every
                    // unlisted id ties at MAX_VALUE and falls through to the keys below. Each call
                    // scans the list, so one comparison costs two linear searches.
                    int indexA = getSortIndex(a.getArmorId());
                    int indexB = getSortIndex(b.getArmorId());

                    // A listed id always precedes an unlisted one, because no index from indexOf
                    // reaches MAX_VALUE.
                    if (indexA != indexB) {
                        return Integer.compare(indexA, indexB);
                    }

                    // Secondary sort: Collection Importance
                    bond.thematic.api.registries.armors.Collection colA = a.getCollectionType();
                    // This is the same Collection type that the ARMORS comparator names through
                    // the import, written out here with its package.
                    bond.thematic.api.registries.armors.Collection colB = b.getCollectionType();

                    // Lower importance sorts earlier. A missing collection, missing metadata or an
                    // empty importance all count as 99. So a collection marked 1 comes before one
                    // with no metadata, and one marked 150 comes after it.
                    int impA = colA != null && colA.getMetadata() != null
                            ? colA.getMetadata().importance().orElse(99) : 99;
                    int impB = colB != null && colB.getMetadata() != null
                            ? colB.getMetadata().importance().orElse(99) : 99;

                    // This key only decides when both ids tie on their order index, which in
                    // practice means both are unlisted.
                    if (impA != impB) {
                        return Integer.compare(impA, impB);
                    }

                    // Tertiary sort: Collection ID (alphabetical)
                    String nameA = colA != null ? colA.getID() : "";
                    // Alts without a collection all get the same fallback name, so among
                    // themselves they tie here and are ordered by armor id.
                    String nameB = colB != null ? colB.getID() : "";
                    // String.compareTo compares UTF-16 code units and is case-sensitive, so an id
                    // starting with an uppercase letter sorts before one starting with a lowercase
                    // letter.
                    int collectionCompare = nameA.compareTo(nameB);
                    if (collectionCompare != 0) {
                        return collectionCompare;
                    }

                    // Quaternary sort: Armor ID
                    return a.getArmorId().compareTo(b.getArmorId());
                });

                // Alts are added in sorted order, each passed to method_45421 as the
                // ThematicArmorAlt object itself.
                for (ThematicArmorAlt armor : sortedAlts) {
                    // Each alt is handed over directly, with no class_1799 built first.
                    entries.method_45421(armor);
                }
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.alts"))
            .method_47324();

    /**
     * This is the equipment tab. Its supplier takes the item of a random registered gadget, and
     * nextInt(0) throws when there are no gadgets. The entries are eight bench and processing
     * blocks, then every gadget, weapon, shield and arrow in the order their registry lists return
     * them, then one consumable. Nothing here is sorted or filtered by config.
     */
    public static final class_1761 GADGETS = FabricItemGroup.builder()
            .method_47320(() -> {
                // The gadget list is read twice, once for the bound and once for the lookup, so
                // both reads must return the same list.
                int index = random.nextInt(ItemRegistry.getGadgets().size());
                // A gadget is wrapped through getItem(), not passed as itself.
                return new class_1799(ItemRegistry.getGadgets().get(index).getItem());
            })
            .method_47317((displayContext, entries) -> {
                // Add block items first
                entries.method_45421(ThematicBlockItems.GADGET_BENCH);
                // The five benches come first and, unlike the BLOCKS entries, are passed as items
                // to method_45421.
                entries.method_45421(ThematicBlockItems.ARROW_BENCH);
                entries.method_45421(ThematicBlockItems.AMMO_BENCH);
                entries.method_45421(ThematicBlockItems.STARK_WORKBENCH);
                entries.method_45421(ThematicBlockItems.ARCANE_WORKBENCH);

                // These three processing blocks are also added to a vanilla tab in init, so they
                // appear in two tabs.
                entries.method_45421(ThematicBlockItems.ALLOY_SMELTER);
                entries.method_45421(ThematicBlockItems.PLATE_PRESS);
                entries.method_45421(ThematicBlockItems.CENTRIFUGE);

                // Then add gadgets, weapons, shields, and arrows
                for (ThematicGadget gadget : ItemRegistry.getGadgets()) {
                    // Gadgets and arrows contribute their getItem(), while weapons and shields are
                    // added as the objects themselves.
                    entries.method_45421(gadget.getItem());
                }
                // The weapon order is exactly that of ItemRegistry.getWeapons(), minus any entry
                // whose method_8389 is the air item.
                for (ThematicWeapon weapon : ItemRegistry.getWeapons()) {
                    // A Point Blank gun resolves to air while Point Blank is absent; a tab cannot show air.
                    if (weapon.method_8389() != class_1802.field_8162) entries.method_45421(weapon);
                }
                // Shields are added as they come, with no air comparison.
                for (ThematicShield shield : ItemRegistry.getShields()) {
                    entries.method_45421(shield);
                }
                // Arrows come after the shields and before the single consumable.
                for (ThematicArrow arrowItem : ItemRegistry.getArrows()) {
                    entries.method_45421(arrowItem.getItem());
                }

                // Add consumables
                entries.method_45421(ThematicMiscItems.CIGARETTE);
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.equip"))
            .method_47324();

    /**
     * This tab holds crafting materials and related items. Its supplier indexes
     * ItemRegistry.ingredients directly, once for the bound and once for the lookup, so that list
     * must be non-empty when it runs. The entries are ingredients, the two ooze canisters,
     * currencies, the wallet and the loot box, in that order.
     */
    public static final class_1761 INGREDIENTS = FabricItemGroup.builder()
            .method_47320(() -> {
                // With 5 ingredients, nextInt(5) gives 0 to 4, each a valid index into the same
                // list.
                int index = random.nextInt(ItemRegistry.ingredients.size());
                return new class_1799(ItemRegistry.ingredients.get(index));
            })
            .method_47317((displayContext, entries) -> {
                // Add ingredients
                for (class_1792 item : ItemRegistry.ingredients) {
                    // Ingredients go in as items through method_45421. The entries after them are
                    // wrapped in class_1799 and use method_45420 instead.
                    entries.method_45421(item);
                }
                // Add ooze canisters
                entries.method_45420(new class_1799(SuitItems.OOZE_CANISTER));
                // The filled canister follows the empty one.
                entries.method_45420(new class_1799(SuitItems.FILLED_OOZE_CANISTER));

                // Add Currencies
                for (class_1792 item : ThematicServerItems.CURRENCIES) {
                    // Currencies keep the iteration order of ThematicServerItems.CURRENCIES.
                    entries.method_45420(new class_1799(item));
                }

                // Add Wallet
                entries.method_45420(new class_1799(ThematicServerItems.WALLET));

                // The loot box ends this tab; it is a different entry from the comic cover blocks
                // that close BLOCKS.
                entries.method_45420(new class_1799(ComicCovers.LOOT_BOX));
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.ingredients"))
            .method_47324();

    /**
     * Holds armor ids in the order read from armor_order.json; an id's index is the primary sort
     * key for ALTS and ARMORS. Only loadArmorOrder adds to it, once during class initialization,
     * and it is only read afterwards. Its initializer sits above the static block, and Java runs
     * static initializers in source order, so the list exists before loadArmorOrder fills it.
     */
    private static final List<String> RECOMMENDED_ORDER = new ArrayList<>();

    static {
        // This runs after BLOCKS, ALTS, GADGETS and INGREDIENTS are built but before ARMORS. That
        // is enough because the comparators consult RECOMMENDED_ORDER only when an entry lambda
        // runs, not while the tab objects are built.
        loadArmorOrder();
    }

    /**
     * Fills RECOMMENDED_ORDER from the "order" array at the root of
     * data/thematic/armor_order.json, for example {"order": ["first_id", "second_id"]}. Any
     * failure is caught and logged, and the list keeps the elements added before it. Failures
     * include an unreadable file, a root that is not an object, a missing or non-array "order", or
     * an element getAsString cannot turn into text. With an empty list every armor id ranks
     * MAX_VALUE, leaving order to importance, collection id and armor id.
     */
    private static void loadArmorOrder() {
        // Catching here keeps an exception from leaving the static block. Otherwise it would fail
        // class initialization with ExceptionInInitializerError and make every tab field in this
        // class unusable.
        try {
            // Try the mod container first
            InputStream stream = null;

            // Looks for the file inside the container of the mod with id thematic. The Optional is
            // empty when that container is not found or holds no such path.
            Optional<Path> path = FabricLoader.getInstance()
                    .getModContainer("thematic")
                    .flatMap(container -> container.findPath("data/thematic/armor_order.json"));

            // The container path is preferred; the class loader lookup in the else branch is used
            // only when it is absent.
            if (path.isPresent()) {
                // Files.newInputStream can throw IOException, which the outer catch logs. The
                // stream is closed through the InputStreamReader that wraps it below, since
                // closing that reader closes the stream.
                stream = Files.newInputStream(path.get());
            } else {
                // Fallback to class loader resource stream
                stream = ItemGroupRegistry.class.getResourceAsStream("/data/thematic/armor_order.json");
            }

            // The stream is null only when the classpath lookup finds nothing; the list then stays
            // empty and nothing is logged.
            if (stream != null) {
                // The reader is closed when this block ends, whether parsing succeeds or throws.
                try (Reader reader = new InputStreamReader(stream)) {
                    // getAsJsonObject throws IllegalStateException when the root is not a JSON
                    // object, which the outer catch logs.
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Returns null when the key is absent, and the loop below then throws
                    // NullPointerException into the catch. A non-array value makes this call throw
                    // instead.
                    JsonArray orderArray = json.getAsJsonArray("order");
                    // Elements are read in file order, and that order becomes the sort order.
                    for (JsonElement element : orderArray) {
                        // Duplicates are kept as written. Since getSortIndex uses indexOf, a
                        // repeated id ranks by its first position.
                        RECOMMENDED_ORDER.add(element.getAsString());
                    }
                }
            }
        } catch (Exception e) {
            // The error goes to Thematic.LOGGER with the exception attached, and class
            // initialization then carries on normally.
            Thematic.LOGGER.error("Failed to load armor order", e);
        }
    }

    /**
     * Maps an armor id to its primary sort key: its zero-based position in RECOMMENDED_ORDER, or
     * Integer.MAX_VALUE when the id is not listed. Listed ids therefore come before unlisted ones.
     */
    private static int getSortIndex(String armorId) {
        // indexOf matches with equals, exactly and case-sensitively, so an id in the JSON must be
        // spelled the way getArmorId() returns it. Example: with the list [a, b, c], id c gives 2.
        int index = RECOMMENDED_ORDER.indexOf(armorId);
        // Using MAX_VALUE instead of -1 puts unlisted ids after listed ones instead of before
        // them.
        return index != -1 ? index : Integer.MAX_VALUE;
    }

    /**
     * This is the main suit tab: registered first in init, and the only tab that gets the extra
     * buttons. Its supplier picks a random registered armor and does not apply the hideSuits
     * filter. The entries start with the suit bench, then list every armor in sorted order,
     * skipping WIP ones when hideSuits is on.
     */
    public static final class_1761 ARMORS = FabricItemGroup.builder()
            .method_47320(() -> {
                // nextInt(0) throws when ArmorRegistry.getArmors() is empty, so this supplier
                // needs at least one registered armor.
                int index = random.nextInt(ArmorRegistry.getArmors().size());
                return new class_1799(ArmorRegistry.getArmors().get(index));
            })
            .method_47317((displayContext, entries) -> {
                // Add the suit bench at the start
                entries.method_45421(ThematicBlockItems.SUIT_BENCH);

                // Sort armors by recommended order, then collection importance, then
                // alphabetically by collection and armor
                List<ThematicArmor> sortedArmors = new ArrayList<>(ArmorRegistry.getArmors());

                // The comparator matches the ALTS one key for key, so changing the order in one
                // tab means changing the other for the two tabs to stay alike.
                sortedArmors.sort((a, b) -> {
                    // Example with RECOMMENDED_ORDER [b, a]: armor b (index 0) sorts before armor
                    // a (index 1). Two unlisted armors c and d tie at MAX_VALUE. If their
                    // collections share importance 5 and the same id, the armor id decides, so c
                    // comes before d.
                    int indexA = getSortIndex(a.getArmorId());
                    int indexB = getSortIndex(b.getArmorId());

                    if (indexA != indexB) {
                        return Integer.compare(indexA, indexB);
                    }

                    // Secondary sort: Collection Importance
                    Collection colA = a.getCollectionType();
                    // A null collection is allowed here; the next lines treat it as importance 99.
                    Collection colB = b.getCollectionType();

                    // Collections without metadata or without an importance default to 99, the
                    // same fallback ALTS uses.
                    int impA = colA != null && colA.getMetadata() != null
                            ? colA.getMetadata().importance().orElse(99)
                            : 99;
                    int impB = colB != null && colB.getMetadata() != null
                            ? colB.getMetadata().importance().orElse(99)
                            : 99;

                    // A lower importance value wins, so importance 1 sorts before the default 99.
                    if (impA != impB) {
                        return Integer.compare(impA, impB);
                    }

                    // Tertiary sort: Collection ID (alphabetical)
                    String nameA = colA != null ? colA.getID() : "";
                    // Armors without a collection share this fallback name and so tie on this key.
                    String nameB = colB != null ? colB.getID() : "";

                    // This compare is case-sensitive, as in ALTS.
                    int collectionCompare = nameA.compareTo(nameB);
                    if (collectionCompare != 0) {
                        return collectionCompare;
                    }

                    // Quaternary sort: Armor ID
                    return a.getArmorId().compareTo(b.getArmorId());
                });

                // The WIP filter runs after sorting, whereas ALTS filters before. The result is
                // the same, because removing items keeps the rest in their relative order.
                for (ThematicArmor armor : sortedArmors) {
                    // Skip WIP armors if hide suits is enabled
                    if (Thematic.config.hideSuits() && armor.isWip()) {
                        // Only the armor's own isWip() counts here; unlike the alts there is no
                        // main-armor check.
                        continue;
                    }
                    // Each armor goes in as the ThematicArmor object itself.
                    entries.method_45421(armor);
                }
            })
            .method_47321(class_2561.method_43471("itemGroup.thematic.general"))
            .method_47324();

    /**
     * Initializes and registers the Thematic item groups to the game's creative
     * tabs.
     */
    public static void init() {
        // ARMORS must be registered before the button calls below. Each of them looks up ARMORS's
        // key with method_29113 and calls get(), which has nothing to return for an unregistered
        // group. The ids run a1thematic to a5thematic in the sequence ARMORS, ALTS, GADGETS,
        // INGREDIENTS, BLOCKS. That differs from the order of the register calls, where
        // INGREDIENTS (a4) comes before GADGETS (a3).
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a1thematic"), ARMORS);

        // The guide button is attached only when a mod with id patchouli is loaded; both its
        // action and its icon call PatchouliHelper.
        if (FabricLoader.getInstance().isModLoaded("patchouli")) {
            // The button opens an entry under suits/ at page 0 of the book thematic:thematic. Its
            // icon is that book's stack from PatchouliHelper.getGuideBookStack. Its tooltip comes
            // from ItemGroupButton.tooltipFor with the parts button and learn.
            ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                    new ItemGroupButton(
                            ItemGroupButton.DEFAULT_TEXTURE,
                            ItemGroupButton.tooltipFor(ARMORS, "button", "learn"),
                            () -> PatchouliHelper.openBookEntry(
                                    new class_2960("thematic", "thematic"),
                                    new class_2960("thematic", "suits/superman"), 0),
                            Icon.of(PatchouliHelper.getGuideBookStack(new class_2960("thematic", "thematic")))));
        }
        // Three link buttons follow, built by ItemGroupButton's discord, modrinth and curseforge
        // factories. Like the guide button they are attached only to ARMORS, in the order
        // registered here, and each repeats the same key lookup.
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.discord(ARMORS, "https://chat.example/invite"));
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.modrinth(ARMORS, "https://mods.example/mod/example-mod"));
        ThematicItemGroups.registerButton(class_7923.field_44687.method_29113(ARMORS).get(),
                ItemGroupButton.curseforge(ARMORS, "https://addons.example/mod/example-mod"));

        // The remaining four tabs are registered into the same registry under their own ids.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a2thematic"), ALTS);
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a4thematic"), INGREDIENTS);
        // GADGETS carries id a3thematic but is registered after INGREDIENTS, which carries
        // a4thematic.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a3thematic"), GADGETS);
        // BLOCKS, the decoration tab, is registered last, under a5thematic.
        class_2378.method_10230(class_7923.field_44687, new class_2960("thematic", "a5thematic"), BLOCKS);

        // Three vanilla tabs receive extra entries through Fabric's modifyEntriesEvent. Each
        // listener runs when that tab's contents are collected and adds its stacks in the order
        // listed.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063).register((itemGroup) -> {
            // This tab gets a single entry: the item of the POWER_DAMPENER block.
            itemGroup.method_45420(new class_1799(ThematicBlockItems.POWER_DAMPENER.method_7711()));
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register((itemGroup) -> {
            // Spawn eggs come in runs separated by blank lines. First are 15 criminal variants,
            // then 10 soldier variants of a second faction. Then comes one manhunter egg, and
            // finally three standalone eggs and a wave spawner.
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SENTINEL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SHOTGUN_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SNIPER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.PISTOL_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SMG_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.RIFLE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.AUTO_RIFLE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.ROCKET_LAUNCHER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.GRENADE_LAUNCHER_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.LMG_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.KNIFE_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.CROWBAR_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.MOLOTOV_CRIMINAL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.GRENADE_CRIMINAL_SPAWN_EGG));

            // The soldier variants list their weapon types in a different order from the criminal
            // run above.
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SOLDIER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SNIPER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_PISTOL_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SMG_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_RIFLE_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_AUTO_RIFLE_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_ROCKET_LAUNCHER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_GRENADE_LAUNCHER_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_LMG_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.HYDRA_SHOTGUN_SPAWN_EGG));

            // This single egg stands alone between the two soldier runs and the last group.
            itemGroup.method_45420(new class_1799(ThematicMiscItems.MANHUNTER_SPAWN_EGG));

            itemGroup.method_45420(new class_1799(ThematicMiscItems.ARKILLO_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.OLD_MAN_FLASH_SPAWN_EGG));
            itemGroup.method_45420(new class_1799(ThematicMiscItems.SCIENTIST_ENTITY_SPAWN_EGG));
            // The wave spawner is a block, added through method_7711() like the BLOCKS entries, so
            // it sits among the eggs.
            itemGroup.method_45420(new class_1799(ThematicBlockItems.WAVE_SPAWNER.method_7711()));
        });

        // Add Industrial Blocks to Functional Blocks tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register((itemGroup) -> {
            // These are the same three processing blocks that GADGETS lists right after the
            // benches, added here to the vanilla tab the comment above names.
            itemGroup.method_45420(new class_1799(ThematicBlockItems.ALLOY_SMELTER.method_7711()));
            itemGroup.method_45420(new class_1799(ThematicBlockItems.PLATE_PRESS.method_7711()));
            itemGroup.method_45420(new class_1799(ThematicBlockItems.CENTRIFUGE.method_7711()));
        });
    }
}
