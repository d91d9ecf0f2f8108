package bond.thematic.api.registries.block;

import bond.thematic.mod.block.AlloySmelterBlock;
import bond.thematic.mod.block.BlockArcaneWorkbench;
import bond.thematic.mod.block.BlockCreepingSchist;
import bond.thematic.mod.block.BlockFiberCluster;
import bond.thematic.mod.block.BlockFurniture;
import bond.thematic.mod.block.BlockRadio;
import bond.thematic.mod.block.BlockStarkWorkbench;
import bond.thematic.mod.block.BlockSuitBench;
import bond.thematic.mod.block.BlockWaveSpawner;
import bond.thematic.mod.block.OozeBlock;
import bond.thematic.mod.block.PlatePressBlock;
import bond.thematic.mod.block.decoration.BlockIcy;
import bond.thematic.mod.block.decoration.BlockMjolnir;
import bond.thematic.mod.block.entity.BlockEntityAlarmClock;
import bond.thematic.mod.block.entity.BlockEntityAmmoBench;
import bond.thematic.mod.block.entity.BlockEntityArcadeMachine;
import bond.thematic.mod.block.entity.BlockEntityArrowBench;
import bond.thematic.mod.block.entity.BlockEntityBatSignal;
import bond.thematic.mod.block.entity.BlockEntityCabinet;
import bond.thematic.mod.block.entity.BlockEntityCounter;
import bond.thematic.mod.block.entity.BlockEntityCrate;
import bond.thematic.mod.block.entity.BlockEntityDiscoBall;
import bond.thematic.mod.block.entity.BlockEntityDisplayStand;
import bond.thematic.mod.block.entity.BlockEntityGadgetBench;
import bond.thematic.mod.block.entity.BlockEntityGhostbusters;
import bond.thematic.mod.block.entity.BlockEntityHologram;
import bond.thematic.mod.block.entity.BlockEntityJediHolocron;
import bond.thematic.mod.block.entity.BlockEntityLargeDisplayStand;
import bond.thematic.mod.block.entity.BlockEntityLockedCrate;
import bond.thematic.mod.block.entity.BlockEntityMannequin;
import bond.thematic.mod.block.entity.BlockEntityMicrowave;
import bond.thematic.mod.block.entity.BlockEntityNightstand;
import bond.thematic.mod.block.entity.BlockEntityOven;
import bond.thematic.mod.block.entity.BlockEntityPowerDampener;
import bond.thematic.mod.block.entity.BlockEntitySithHolocron;
import bond.thematic.mod.block.entity.BlockEntitySusSoulSoil;
import bond.thematic.mod.block.entity.BlockEntityThematicHangingSigns;
import bond.thematic.mod.block.entity.BlockEntityThematicSigns;
import bond.thematic.mod.block.entity.BlockEntityToolbox;
import bond.thematic.mod.block.entity.BlockEntityTrashCan;
import bond.thematic.mod.block.entity.CentrifugeBlockEntity;
import bond.thematic.mod.block.entity.statue.BlockEntityAquamanStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityBatmanStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityBlackCanaryStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityFlashStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityGreenArrowStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityGreenLanternStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityHawkgirlStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityMartianManhunterStatue;
import bond.thematic.mod.block.entity.statue.BlockEntitySupermanStatue;
import bond.thematic.mod.block.entity.statue.BlockEntityWonderWomanStatue;
import bond.thematic.mod.registries.block.ThematicFluids;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2508;
import net.minecraft.class_2541;
import net.minecraft.class_2551;
import net.minecraft.class_2586;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_7713;
import net.minecraft.class_7715;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

/**
 * The mod's blocks. Each field registers its block under "thematic:" + its id while this class
 * initialises, in textual order, so the id is the key saved in worlds: keep it once chosen.
 * Block items are not made here; ThematicBlockItems wraps these blocks.
 * A new block is one line: {@code public static final class_2248 NAME = registerBlock("name", new ...(settings));}
 * Blocks that carry a block entity must also be listed with their type in ThematicBlockEntities.
 */
public class BlockRegistry {

    // ---- Settings shared by several blocks ----
    private static class_4970.class_2251 wood() { return FabricBlockSettings.method_9630(class_2246.field_10161).method_22488(); }
    private static class_4970.class_2251 metal() { return FabricBlockSettings.method_9630(class_2246.field_10085).method_22488(); }
    private static class_4970.class_2251 stone() { return FabricBlockSettings.method_9630(class_2246.field_10340).method_22488(); }
    private static class_4970.class_2251 copy(class_2248 block) { return FabricBlockSettings.method_9630(block).method_22488(); }

    // ---- Wood types of the mod's signs; their names pick the sign textures ----
    private static final class_4719 CHARRED_WOOD = class_4719.method_24027(new class_4719("thematic:charred", class_8177.field_42823));
    private static final class_4719 DRIFTWOOD_WOOD = class_4719.method_24027(new class_4719("thematic:driftwood", class_8177.field_42823));
    private static final class_4719 WILLOW_WOOD = class_4719.method_24027(new class_4719("thematic:willow", class_8177.field_42823));

    // ---- Workstations ----
    public static final class_2248 SUIT_BENCH = registerBlock("suit_bench", new BlockSuitBench(FabricBlockSettings.copyOf(class_2246.field_10085)));
    public static final class_2248 ALLOY_SMELTER = registerBlock("alloy_smelter", new AlloySmelterBlock(stone().method_9631(state -> state.method_11654(AlloySmelterBlock.LIT) ? 13 : 0)));
    public static final class_2248 PLATE_PRESS = registerBlock("plate_press", new PlatePressBlock(metal()));
    public static final class_2248 CENTRIFUGE = registerBlock("centrifuge", new BlockFurniture(metal(), CentrifugeBlockEntity::new,
            (world, pos, state, entity) -> CentrifugeBlockEntity.tick(world, pos, state, (CentrifugeBlockEntity) entity)));
    public static final class_2248 GADGET_BENCH = registerBlock("gadget_bench", new BlockFurniture(metal(), BlockEntityGadgetBench::new));
    public static final class_2248 ARROW_BENCH = registerBlock("arrow_bench", new BlockFurniture(wood(), BlockEntityArrowBench::new));
    public static final class_2248 AMMO_BENCH = registerBlock("ammo_bench", new BlockFurniture(metal(), BlockEntityAmmoBench::new));
    public static final class_2248 STARK_WORKBENCH = registerBlock("stark_workbench", new BlockStarkWorkbench(metal()));
    public static final class_2248 ARCANE_WORKBENCH = registerBlock("arcane_workbench", new BlockArcaneWorkbench(wood()));
    public static final class_2248 MJOLNIRBLOCK = registerBlock("mjolnirblock", new BlockMjolnir(metal()));
    public static final class_2248 WAVE_SPAWNER = registerBlock("wave_spawner", new BlockWaveSpawner(metal()));
    public static final class_2248 POWER_DAMPENER = registerBlock("power_dampener", new BlockFurniture(metal(), BlockEntityPowerDampener::new));
    public static final class_2248 COSMIC_TREADMILL = registerBlock("cosmic_treadmill", new class_2248(metal()));

    // ---- Terrain ----
    public static final class_2248 OOZE_BLOCK = registerBlock("ooze_block", new OozeBlock(ThematicFluids.STILL, FabricBlockSettings.method_9630(class_2246.field_10382)));
    public static final class_2248 ICY_BLOCK = registerBlock("icy_block", new BlockIcy(copy(class_2246.field_10295)));
    public static final class_2248 SUSPICIOUS_SOUL_SOIL = registerBlock("suspicious_soul_soil", new BlockFurniture(FabricBlockSettings.method_9637().method_9632(0.5f), BlockEntitySusSoulSoil::new));
    public static final class_2248 CREEPING_SCHIST = registerBlock("creeping_schist", new BlockCreepingSchist(FabricBlockSettings.method_9630(class_2246.field_10340).method_9640()));
    // Growth stages of the fiber cluster, as BlockCreepingSchist grows them: height and side inset in pixels.
    public static final class_2248 SMALL_FIBER_CLUSTER = registerBlock("small_fiber_cluster", new BlockFiberCluster(3, 4, stone()));
    public static final class_2248 MEDIUM_FIBER_CLUSTER = registerBlock("medium_fiber_cluster", new BlockFiberCluster(4, 3, stone()));
    public static final class_2248 LARGE_FIBER_CLUSTER = registerBlock("large_fiber_cluster", new BlockFiberCluster(5, 3, stone()));
    public static final class_2248 FIBER_CLUSTER = registerBlock("fiber_cluster", new BlockFiberCluster(7, 3, stone()));
    public static final ThematicDecorationBlock SPEED_FORCE_FLOOR = new ThematicDecorationBlock("speed_force_floor", FabricBlockSettings.method_9630(class_2246.field_10340), ThematicDecorationBlock.TYPE.SOLID);
    public static final ThematicDecorationBlock SPEED_FORCE_BLOCK = new ThematicDecorationBlock("speed_force_block", FabricBlockSettings.method_9630(class_2246.field_10340).method_9631(state -> 15), ThematicDecorationBlock.TYPE.SOLID);
    public static final class_2248 WILLOW_LEAVES = registerBlock("willow_leaves", new class_2397(copy(class_2246.field_10503)));
    public static final class_2248 WILLOW_VINES = registerBlock("willow_vines", new class_2541(copy(class_2246.field_10597)));

    // ---- Storage furniture ----
    public static final class_2248 OAK_CRATE = registerBlock("oak_crate", new BlockFurniture(copy(class_2246.field_10161), BlockEntityCrate::new));
    public static final class_2248 SPRUCE_CRATE = registerBlock("spruce_crate", new BlockFurniture(copy(class_2246.field_9975), BlockEntityCrate::new));
    public static final class_2248 BIRCH_CRATE = registerBlock("birch_crate", new BlockFurniture(copy(class_2246.field_10148), BlockEntityCrate::new));
    public static final class_2248 DARK_OAK_CRATE = registerBlock("dark_oak_crate", new BlockFurniture(copy(class_2246.field_10075), BlockEntityCrate::new));
    public static final class_2248 MANGROVE_CRATE = registerBlock("mangrove_crate", new BlockFurniture(copy(class_2246.field_37577), BlockEntityCrate::new));
    public static final class_2248 CHERRY_CRATE = registerBlock("cherry_crate", new BlockFurniture(copy(class_2246.field_42751), BlockEntityCrate::new));
    public static final class_2248 CRIMSON_CRATE = registerBlock("crimson_crate", new BlockFurniture(copy(class_2246.field_22126), BlockEntityCrate::new));
    public static final class_2248 WARPED_CRATE = registerBlock("warped_crate", new BlockFurniture(copy(class_2246.field_22127), BlockEntityCrate::new));
    public static final class_2248 ACACIA_CRATE = registerBlock("acacia_crate", new BlockFurniture(copy(class_2246.field_10218), BlockEntityCrate::new));
    public static final class_2248 JUNGLE_CRATE = registerBlock("jungle_crate", new BlockFurniture(copy(class_2246.field_10334), BlockEntityCrate::new));
    public static final class_2248 BAMBOO_CRATE = registerBlock("bamboo_crate", new BlockFurniture(copy(class_2246.field_40294), BlockEntityCrate::new));
    public static final class_2248 IRON_CRATE = registerBlock("iron_crate", new BlockFurniture(metal(), BlockEntityCrate::new));
    public static final class_2248 CHARRED_CRATE = registerBlock("charred_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    public static final class_2248 DRIFTWOOD_CRATE = registerBlock("driftwood_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    public static final class_2248 WILLOW_CRATE = registerBlock("willow_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    public static final class_2248 LOCKED_CRATE = registerBlock("locked_crate", new BlockFurniture(metal(), BlockEntityLockedCrate::new));
    public static final class_2248 CABINET = registerBlock("cabinet", new BlockFurniture(wood(), BlockEntityCabinet::new));
    public static final class_2248 COUNTER = registerBlock("counter", new BlockFurniture(stone(), BlockEntityCounter::new));
    public static final class_2248 GRAY_COUNTER = registerBlock("gray_counter", new BlockFurniture(stone(), BlockEntityCounter::new));
    public static final class_2248 NIGHTSTAND = registerBlock("nightstand", new BlockFurniture(wood(), BlockEntityNightstand::new));
    public static final class_2248 FILING_CABINET = registerBlock("filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 BLACK_FILING_CABINET = registerBlock("black_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 YELLOW_FILING_CABINET = registerBlock("yellow_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 GREEN_FILING_CABINET = registerBlock("green_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 TOOLBOX = registerBlock("toolbox", new BlockFurniture(metal(), BlockEntityToolbox::new));
    public static final class_2248 TRASH_CAN = registerBlock("trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 DUMPSTER = registerBlock("dumpster", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 PARK_TRASH_CAN = registerBlock("park_trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 GREEN_PARK_TRASH_CAN = registerBlock("green_park_trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));

    // ---- Kitchen ----
    public static final class_2248 OVEN = registerBlock("oven", new BlockFurniture(metal(), BlockEntityOven::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));
    public static final class_2248 STAINLESS_STEEL_OVEN = registerBlock("stainless_steel_oven", new BlockFurniture(metal(), BlockEntityOven::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));
    public static final class_2248 MICROWAVE = registerBlock("microwave", new BlockFurniture(metal(), BlockEntityMicrowave::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));

    // ---- Displays ----
    public static final class_2248 DISPLAY_STAND = registerBlock("display_stand", new BlockFurniture(wood(), BlockEntityDisplayStand::new));
    public static final class_2248 DISPLAY_CASE = registerBlock("display_case", new BlockFurniture(copy(class_2246.field_10033), BlockEntityDisplayStand::new));
    public static final class_2248 FUNKO_DISPLAY = registerBlock("funko_display", new BlockFurniture(wood(), BlockEntityDisplayStand::new));
    public static final class_2248 LARGE_DISPLAY_CASE = registerBlock("large_display_case", new BlockFurniture(copy(class_2246.field_10033), BlockEntityLargeDisplayStand::new));
    public static final class_2248 MANNEQUIN = registerBlock("mannequin", new BlockFurniture(wood(), BlockEntityMannequin::new));
    public static final class_2248 HOLOGRAM = registerBlock("hologram", new BlockFurniture(metal().method_9631(state -> 10), BlockEntityHologram::new));
    public static final class_2248 WALL_HOLOGRAM = registerBlock("wall_hologram", new BlockFurniture(metal().method_9631(state -> 10), BlockEntityHologram::new));

    // ---- Gadgets and props ----
    public static final class_2248 RETRO_JUKEBOX = registerBlock("retro_jukebox", new BlockRadio(wood()));
    public static final class_2248 VINTAGE_RADIO = registerBlock("vintage_radio", new BlockRadio(wood()));
    public static final class_2248 DISCO_BALL = registerBlock("disco_ball", new BlockFurniture(metal().method_9631(state -> 12), BlockEntityDiscoBall::new));
    public static final class_2248 ALARM_CLOCK = registerBlock("alarm_clock", new BlockFurniture(metal(), BlockEntityAlarmClock::new));
    public static final class_2248 BAT_SIGNAL = registerBlock("bat_signal", new BlockFurniture(metal().method_9631(state -> 15), BlockEntityBatSignal::new));
    public static final class_2248 ARCADE_MACHINE = registerBlock("arcade_machine", new BlockFurniture(wood(), BlockEntityArcadeMachine::new));
    public static final class_2248 JEDI_HOLOCRON = registerBlock("jedi_holocron", new BlockFurniture(metal().method_9631(state -> 7), BlockEntityJediHolocron::new));
    public static final class_2248 SITH_HOLOCRON = registerBlock("sith_holocron", new BlockFurniture(metal().method_9631(state -> 7), BlockEntitySithHolocron::new));
    public static final class_2248 GHOSTBUSTERS = registerBlock("ghostbusters", new BlockFurniture(metal(), BlockEntityGhostbusters::new));

    // ---- Statues ----
    public static final class_2248 SUPERMAN_STATUE = registerBlock("superman_statue", new BlockFurniture(stone(), BlockEntitySupermanStatue::new));
    public static final class_2248 BATMAN_STATUE = registerBlock("batman_statue", new BlockFurniture(stone(), BlockEntityBatmanStatue::new));
    public static final class_2248 WONDER_WOMAN_STATUE = registerBlock("wonder_woman_statue", new BlockFurniture(stone(), BlockEntityWonderWomanStatue::new));
    public static final class_2248 FLASH_STATUE = registerBlock("flash_statue", new BlockFurniture(stone(), BlockEntityFlashStatue::new));
    public static final class_2248 GREEN_LANTERN_STATUE = registerBlock("green_lantern_statue", new BlockFurniture(stone(), BlockEntityGreenLanternStatue::new));
    public static final class_2248 AQUAMAN_STATUE = registerBlock("aquaman_statue", new BlockFurniture(stone(), BlockEntityAquamanStatue::new));
    public static final class_2248 HAWKGIRL_STATUE = registerBlock("hawkgirl_statue", new BlockFurniture(stone(), BlockEntityHawkgirlStatue::new));
    public static final class_2248 MARTIAN_MANHUNTER_STATUE = registerBlock("martian_manhunter_statue", new BlockFurniture(stone(), BlockEntityMartianManhunterStatue::new));
    public static final class_2248 GREEN_ARROW_STATUE = registerBlock("green_arrow_statue", new BlockFurniture(stone(), BlockEntityGreenArrowStatue::new));
    public static final class_2248 BLACK_CANARY_STATUE = registerBlock("black_canary_statue", new BlockFurniture(stone(), BlockEntityBlackCanaryStatue::new));

    // ---- Signs: the vanilla sign blocks, carrying the mod's sign block entities ----
    public static final class_2248 CHARRED_SIGN = registerBlock("charred_sign", sign(CHARRED_WOOD));
    public static final class_2248 CHARRED_WALL_SIGN = registerBlock("charred_wall_sign", wallSign(CHARRED_WOOD));
    public static final class_2248 CHARRED_HANGING_SIGN = registerBlock("charred_hanging_sign", hangingSign(CHARRED_WOOD));
    public static final class_2248 CHARRED_WALL_HANGING_SIGN = registerBlock("charred_wall_hanging_sign", wallHangingSign(CHARRED_WOOD));
    public static final class_2248 DRIFTWOOD_SIGN = registerBlock("driftwood_sign", sign(DRIFTWOOD_WOOD));
    public static final class_2248 DRIFTWOOD_WALL_SIGN = registerBlock("driftwood_wall_sign", wallSign(DRIFTWOOD_WOOD));
    public static final class_2248 DRIFTWOOD_HANGING_SIGN = registerBlock("driftwood_hanging_sign", hangingSign(DRIFTWOOD_WOOD));
    public static final class_2248 DRIFTWOOD_WALL_HANGING_SIGN = registerBlock("driftwood_wall_hanging_sign", wallHangingSign(DRIFTWOOD_WOOD));
    public static final class_2248 WILLOW_SIGN = registerBlock("willow_sign", sign(WILLOW_WOOD));
    public static final class_2248 WILLOW_WALL_SIGN = registerBlock("willow_wall_sign", wallSign(WILLOW_WOOD));
    public static final class_2248 WILLOW_HANGING_SIGN = registerBlock("willow_hanging_sign", hangingSign(WILLOW_WOOD));
    public static final class_2248 WILLOW_WALL_HANGING_SIGN = registerBlock("willow_wall_hanging_sign", wallHangingSign(WILLOW_WOOD));

    private static class_2248 sign(class_4719 wood) {
        return new class_2508(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicSigns(pos, state); }
        };
    }

    private static class_2248 wallSign(class_4719 wood) {
        return new class_2551(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicSigns(pos, state); }
        };
    }

    private static class_2248 hangingSign(class_4719 wood) {
        return new class_7713(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicHangingSigns(pos, state); }
        };
    }

    private static class_2248 wallHangingSign(class_4719 wood) {
        return new class_7715(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicHangingSigns(pos, state); }
        };
    }

    /**
     * Registers the block in the block registry and hands back the same instance, so fields keep
     * the registered block.
     */
    public static <B extends class_2248> B registerBlock(class_2960 id, B block) {
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /** Short names go in the "thematic" namespace, so "foo" registers as thematic:foo. */
    public static <B extends class_2248> B registerBlock(String name, B block) {
        return registerBlock(class_2960.method_43902("thematic", name), block);
    }

    /**
     * Calling this only loads the class, which registers every block above.
     */
    public static void init() {
        // NO-OP
    }
}
