/*
 * Assigns client render layers in one init call. Three fixed block lists go straight into a
 * cut-out, a mipmapped cut-out and a translucent layer. Then each decoration block is checked by
 * its block type, and the see-through kinds are added to cut-out. The class is marked client-only,
 * so init has to be called from client setup.
 */
package bond.thematic.mod.block.item;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.block.ThematicDecorationBlock;
import bond.thematic.mod.block.decoration.DecorationBlocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

/**
 * Puts the blocks whose models have see-through parts into the matching render layer, so both the
 * placed blocks and their items draw them right: cut-out for furniture, plants, doors and bars,
 * translucent for glass and ice.
 */
@Environment(EnvType.CLIENT)
public class ThematicBlockItemRenderLayers {

    /**
     * Reads the BlockRegistry fields and DecorationBlocks.getBlocks() at call time, so every block
     * must already be registered and the decoration list filled before this runs.
     */
    public static void init() {
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                BlockRegistry.SUIT_BENCH, BlockRegistry.ALLOY_SMELTER, BlockRegistry.PLATE_PRESS, BlockRegistry.CENTRIFUGE,
                BlockRegistry.GADGET_BENCH, BlockRegistry.ARROW_BENCH, BlockRegistry.AMMO_BENCH, BlockRegistry.STARK_WORKBENCH,
                BlockRegistry.ARCANE_WORKBENCH, BlockRegistry.MJOLNIRBLOCK, BlockRegistry.POWER_DAMPENER, BlockRegistry.COSMIC_TREADMILL,
                BlockRegistry.SMALL_FIBER_CLUSTER, BlockRegistry.MEDIUM_FIBER_CLUSTER, BlockRegistry.LARGE_FIBER_CLUSTER, BlockRegistry.FIBER_CLUSTER,
                BlockRegistry.WILLOW_VINES, BlockRegistry.IRON_CRATE, BlockRegistry.LOCKED_CRATE, BlockRegistry.CABINET,
                BlockRegistry.COUNTER, BlockRegistry.GRAY_COUNTER, BlockRegistry.NIGHTSTAND, BlockRegistry.TOOLBOX,
                BlockRegistry.TRASH_CAN, BlockRegistry.DUMPSTER, BlockRegistry.PARK_TRASH_CAN, BlockRegistry.GREEN_PARK_TRASH_CAN,
                BlockRegistry.OVEN, BlockRegistry.STAINLESS_STEEL_OVEN, BlockRegistry.MICROWAVE, BlockRegistry.DISPLAY_STAND,
                BlockRegistry.FUNKO_DISPLAY, BlockRegistry.MANNEQUIN, BlockRegistry.RETRO_JUKEBOX, BlockRegistry.VINTAGE_RADIO,
                BlockRegistry.DISCO_BALL, BlockRegistry.ALARM_CLOCK, BlockRegistry.BAT_SIGNAL, BlockRegistry.ARCADE_MACHINE,
                BlockRegistry.JEDI_HOLOCRON, BlockRegistry.SITH_HOLOCRON, BlockRegistry.GHOSTBUSTERS,
                BlockRegistry.SUPERMAN_STATUE, BlockRegistry.BATMAN_STATUE, BlockRegistry.WONDER_WOMAN_STATUE, BlockRegistry.FLASH_STATUE,
                BlockRegistry.GREEN_LANTERN_STATUE, BlockRegistry.AQUAMAN_STATUE, BlockRegistry.HAWKGIRL_STATUE,
                BlockRegistry.MARTIAN_MANHUNTER_STATUE, BlockRegistry.GREEN_ARROW_STATUE, BlockRegistry.BLACK_CANARY_STATUE);
        // Leaves get the mipmapped cut-out layer on their own, rather than the plain cut-out used
        // by the first list.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23579(), BlockRegistry.WILLOW_LEAVES);
        // Blocks whose textures are partly transparent, not just holed, go here so they blend with
        // what lies behind them.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(),
                BlockRegistry.ICY_BLOCK, BlockRegistry.DISPLAY_CASE, BlockRegistry.LARGE_DISPLAY_CASE,
                BlockRegistry.HOLOGRAM, BlockRegistry.WALL_HOLOGRAM);

        // Doors, trapdoors, bars, ladders and chains have holes in their textures.
        for (ThematicDecorationBlock block : DecorationBlocks.getBlocks()) {
            // The layer comes from the decoration's declared type, so a new decoration of one of
            // these kinds gets cut-out without being added to any list.
            switch (block.getBlockType()) {
                case DOOR, TRAP_DOOR, IRON_DOOR, IRON_TRAP_DOOR, PANE, LADDER, CHAIN ->
                        BlockRenderLayerMap.INSTANCE.putBlock(block.getBlock(), class_1921.method_23581());
                // Other decoration types are not put in the map and keep the default solid layer.
                default -> { }
            }
        }
    }
}
