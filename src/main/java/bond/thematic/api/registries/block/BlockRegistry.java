/*
 * Builds the mod's blocks as static fields, each block constructed from a settings object and
 * handed to registerBlock, which adds it to the block registry under the thematic namespace and
 * returns it. Four private helpers make fresh settings copied from a vanilla block with opacity
 * turned off, and three custom wood types feed four factories that subclass the vanilla sign
 * blocks so they create the mod's sign block entities. Because registration is a side effect of
 * static initialisation, nothing is registered until the class is loaded, which init() triggers,
 * and that must happen while the block registry still accepts entries. SPEED_FORCE_FLOOR and
 * SPEED_FORCE_BLOCK are ThematicDecorationBlock objects built without registerBlock.
 */
package bond.thematic.api.registries.block;

import bond.thematic.mod.block.AlloySmelterBlock;
import bond.thematic.mod.block.BlockArcaneWorkbench;
import bond.thematic.mod.block.BlockCreepingSchist;
import bond.thematic.mod.block.BlockFiberCluster;
import bond.thematic.mod.block.BlockFurniture;
import bond.thematic.mod.block.BlockRadio;
import bond.thematic.mod.block.BlockSeat;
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
import net.minecraft.class_2323;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2508;
import net.minecraft.class_2510;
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
    /**
     * Each helper call builds a new settings object, so chaining method_9631 onto one result, as
     * the lights below do, changes that one block and never the others built from the same helper.
     */
    private static class_4970.class_2251 metal() { return FabricBlockSettings.method_9630(class_2246.field_10085).method_22488(); }
    /**
     * Like wood() and metal(), copies every setting of one fixed vanilla block and then marks the
     * result non-opaque, so faces of neighbouring blocks are still drawn beside these blocks.
     */
    private static class_4970.class_2251 stone() { return FabricBlockSettings.method_9630(class_2246.field_10340).method_22488(); }
    /**
     * General form of the three helpers above, with the source block chosen by the caller; a block
     * built this way gets only the source's settings, not its behaviour, which comes from the
     * class constructed around the settings.
     */
    private static class_4970.class_2251 copy(class_2248 block) { return FabricBlockSettings.method_9630(block).method_22488(); }

    // ---- Wood types of the mod's signs; their names pick the sign textures ----
    private static final class_4719 CHARRED_WOOD = class_4719.method_24027(new class_4719("thematic:charred", class_8177.field_42823));
    /**
     * Static fields initialise top to bottom, so these wood types must stay above the sign fields
     * that read them; moved below, sign() and the other factories would receive null.
     */
    private static final class_4719 DRIFTWOOD_WOOD = class_4719.method_24027(new class_4719("thematic:driftwood", class_8177.field_42823));
    /**
     * method_24027 registers the new wood type and returns it; each name carries the thematic
     * namespace, and all three pass the same block set type.
     */
    private static final class_4719 WILLOW_WOOD = class_4719.method_24027(new class_4719("thematic:willow", class_8177.field_42823));

    // ---- Workstations ----
    public static final class_2248 SUIT_BENCH = registerBlock("suit_bench", new BlockSuitBench(FabricBlockSettings.copyOf(class_2246.field_10085)));
    /**
     * Light follows the LIT property of each state: a lit smelter gives level 13, an unlit one 0,
     * so the light changes whenever the block switches state.
     */
    public static final class_2248 ALLOY_SMELTER = registerBlock("alloy_smelter", new AlloySmelterBlock(stone().method_9631(state -> state.method_11654(AlloySmelterBlock.LIT) ? 13 : 0)));
    /**
     * Gets its behaviour from PlatePressBlock alone; no block entity factory or ticker is passed
     * from this class.
     */
    public static final class_2248 PLATE_PRESS = registerBlock("plate_press", new PlatePressBlock(metal()));
    /**
     * The three-argument BlockFurniture takes a block entity factory and a ticker; the ticker
     * casts whatever entity it is handed to CentrifugeBlockEntity, so it expects the one
     * CentrifugeBlockEntity::new makes and throws ClassCastException for any other.
     */
    public static final class_2248 CENTRIFUGE = registerBlock("centrifuge", new BlockFurniture(metal(), CentrifugeBlockEntity::new,
            (world, pos, state, entity) -> CentrifugeBlockEntity.tick(world, pos, state, (CentrifugeBlockEntity) entity)));
    /**
     * The two-argument BlockFurniture takes only a factory, so no tick lambda is passed for this
     * bench.
     */
    public static final class_2248 GADGET_BENCH = registerBlock("gadget_bench", new BlockFurniture(metal(), BlockEntityGadgetBench::new));
    /**
     * Built on wood() while the gadget and ammo benches use metal(); the settings differ, the
     * furniture class is the same.
     */
    public static final class_2248 ARROW_BENCH = registerBlock("arrow_bench", new BlockFurniture(wood(), BlockEntityArrowBench::new));
    public static final class_2248 AMMO_BENCH = registerBlock("ammo_bench", new BlockFurniture(metal(), BlockEntityAmmoBench::new));
    /**
     * A custom block class on metal() settings, with no block entity factory supplied from this
     * class.
     */
    public static final class_2248 STARK_WORKBENCH = registerBlock("stark_workbench", new BlockStarkWorkbench(metal()));
    public static final class_2248 ARCANE_WORKBENCH = registerBlock("arcane_workbench", new BlockArcaneWorkbench(wood()));
    public static final class_2248 MJOLNIRBLOCK = registerBlock("mjolnirblock", new BlockMjolnir(metal()));
    public static final class_2248 WAVE_SPAWNER = registerBlock("wave_spawner", new BlockWaveSpawner(metal()));
    public static final class_2248 POWER_DAMPENER = registerBlock("power_dampener", new BlockFurniture(metal(), BlockEntityPowerDampener::new));
    /**
     * A bare class_2248: metal() settings and no behaviour of its own, although it sits among the
     * workstations.
     */
    public static final class_2248 COSMIC_TREADMILL = registerBlock("cosmic_treadmill", new class_2248(metal()));

    // ---- Terrain ----
    public static final class_2248 OOZE_BLOCK = registerBlock("ooze_block", new OozeBlock(ThematicFluids.STILL, FabricBlockSettings.method_9630(class_2246.field_10382)));
    public static final class_2248 ICY_BLOCK = registerBlock("icy_block", new BlockIcy(copy(class_2246.field_10295)));
    /**
     * Starts from empty settings rather than a copied block, so only the 0.5 strength is set, used
     * for both hardness and blast resistance; unlike the helper-built settings it stays opaque.
     */
    public static final class_2248 SUSPICIOUS_SOUL_SOIL = registerBlock("suspicious_soul_soil", new BlockFurniture(FabricBlockSettings.method_9637().method_9632(0.5f), BlockEntitySusSoulSoil::new));
    /**
     * Copies the same vanilla block as stone() but skips its non-opaque step, and turns on random
     * ticks, which no other block in this class asks for.
     */
    public static final class_2248 CREEPING_SCHIST = registerBlock("creeping_schist", new BlockCreepingSchist(FabricBlockSettings.method_9630(class_2246.field_10340).method_9640()));
    // Growth stages of the fiber cluster, as BlockCreepingSchist grows them: height and side inset in pixels.
    public static final class_2248 SMALL_FIBER_CLUSTER = registerBlock("small_fiber_cluster", new BlockFiberCluster(3, 4, stone()));
    /**
     * One pixel taller than the small stage and one pixel less inset: height 4 and inset 3,
     * against 3 and 4.
     */
    public static final class_2248 MEDIUM_FIBER_CLUSTER = registerBlock("medium_fiber_cluster", new BlockFiberCluster(4, 3, stone()));
    /**
     * Height 5 with the same inset of 3 as the medium stage.
     */
    public static final class_2248 LARGE_FIBER_CLUSTER = registerBlock("large_fiber_cluster", new BlockFiberCluster(5, 3, stone()));
    /**
     * The last and tallest stage at 7 pixels, two above the large one, still inset 3.
     */
    public static final class_2248 FIBER_CLUSTER = registerBlock("fiber_cluster", new BlockFiberCluster(7, 3, stone()));
    /**
     * Not a class_2248 field and not passed to registerBlock; the name, settings and TYPE.SOLID
     * all go to the ThematicDecorationBlock constructor, and this line registers nothing itself.
     */
    public static final ThematicDecorationBlock SPEED_FORCE_FLOOR = new ThematicDecorationBlock("speed_force_floor", FabricBlockSettings.method_9630(class_2246.field_10340), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * Differs from the floor only in its light level, 15 in every state, added to its own freshly
     * copied settings.
     */
    public static final ThematicDecorationBlock SPEED_FORCE_BLOCK = new ThematicDecorationBlock("speed_force_block", FabricBlockSettings.method_9630(class_2246.field_10340).method_9631(state -> 15), ThematicDecorationBlock.TYPE.SOLID);
    /**
     * Takes its behaviour from the vanilla class class_2397 and its settings from a copied vanilla
     * block; only the id marks it as willow.
     */
    public static final class_2248 WILLOW_LEAVES = registerBlock("willow_leaves", new class_2397(copy(class_2246.field_10503)));
    /**
     * Copies the same vanilla block as the sapling below, with the vanilla class class_2541 for
     * behaviour.
     */
    public static final class_2248 WILLOW_VINES = registerBlock("willow_vines", new class_2541(copy(class_2246.field_10597)));
    /**
     * A plain class_2248, so it has no growth behaviour of its own even with settings copied from
     * the same block as the vines.
     */
    public static final class_2248 WILLOW_SAPLING = registerBlock("willow_sapling", new class_2248(copy(class_2246.field_10597)));
    /**
     * Empty settings plus non-opaque; nothing in this class ties it to the sapling above.
     */
    public static final class_2248 POTTED_WILLOW_SAPLING = registerBlock("potted_willow_sapling", new class_2248(FabricBlockSettings.method_9637().method_22488()));

    // ---- Storage furniture ----
    public static final class_2248 OAK_CRATE = registerBlock("oak_crate", new BlockFurniture(copy(class_2246.field_10161), BlockEntityCrate::new));
    /**
     * Each vanilla-wood crate copies a different vanilla block for its settings but makes the same
     * BlockEntityCrate, so crates of every wood share one block entity class.
     */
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
    /**
     * Same crate block entity as the wooden ones, on metal() settings.
     */
    public static final class_2248 IRON_CRATE = registerBlock("iron_crate", new BlockFurniture(metal(), BlockEntityCrate::new));
    /**
     * The mod's own woods have no vanilla block to copy, so these three crates fall back to the
     * shared wood() settings.
     */
    public static final class_2248 CHARRED_CRATE = registerBlock("charred_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    public static final class_2248 DRIFTWOOD_CRATE = registerBlock("driftwood_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    public static final class_2248 WILLOW_CRATE = registerBlock("willow_crate", new BlockFurniture(wood(), BlockEntityCrate::new));
    /**
     * Has its own block entity class, BlockEntityLockedCrate, unlike every other crate here.
     */
    public static final class_2248 LOCKED_CRATE = registerBlock("locked_crate", new BlockFurniture(metal(), BlockEntityLockedCrate::new));
    public static final class_2248 CABINET = registerBlock("cabinet", new BlockFurniture(wood(), BlockEntityCabinet::new));
    /**
     * COUNTER and GRAY_COUNTER are two separate blocks sharing BlockEntityCounter.
     */
    public static final class_2248 COUNTER = registerBlock("counter", new BlockFurniture(stone(), BlockEntityCounter::new));
    public static final class_2248 GRAY_COUNTER = registerBlock("gray_counter", new BlockFurniture(stone(), BlockEntityCounter::new));
    /**
     * The sink and corner pieces are plain blocks with no block entity, so they hold nothing.
     */
    public static final class_2248 GRAY_COUNTER_SINK = registerBlock("gray_counter_sink", new class_2248(stone()));
    public static final class_2248 GRAY_COUNTER_CORNER = registerBlock("gray_counter_corner", new class_2248(stone()));
    public static final class_2248 COUNTER_SINK = registerBlock("counter_sink", new class_2248(stone()));
    public static final class_2248 COUNTER_CORNER = registerBlock("counter_corner", new class_2248(stone()));
    public static final class_2248 NIGHTSTAND = registerBlock("nightstand", new BlockFurniture(wood(), BlockEntityNightstand::new));
    /**
     * The filing cabinets reuse the nightstand's block entity class, so they behave through the
     * same entity as NIGHTSTAND.
     */
    public static final class_2248 FILING_CABINET = registerBlock("filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 BLACK_FILING_CABINET = registerBlock("black_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 YELLOW_FILING_CABINET = registerBlock("yellow_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 GREEN_FILING_CABINET = registerBlock("green_filing_cabinet", new BlockFurniture(metal(), BlockEntityNightstand::new));
    public static final class_2248 TOOLBOX = registerBlock("toolbox", new BlockFurniture(metal(), BlockEntityToolbox::new));
    /**
     * One block entity class, BlockEntityTrashCan, serves the trash can, the dumpster and both
     * park cans below.
     */
    public static final class_2248 TRASH_CAN = registerBlock("trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 DUMPSTER = registerBlock("dumpster", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 PARK_TRASH_CAN = registerBlock("park_trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));
    public static final class_2248 GREEN_PARK_TRASH_CAN = registerBlock("green_park_trash_can", new BlockFurniture(metal(), BlockEntityTrashCan::new));

    // ---- Kitchen ----
    public static final class_2248 OVEN = registerBlock("oven", new BlockFurniture(metal(), BlockEntityOven::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));
    /**
     * Identical to OVEN apart from the id: same factory and the same ticker calling
     * BlockEntityOven.tick.
     */
    public static final class_2248 STAINLESS_STEEL_OVEN = registerBlock("stainless_steel_oven", new BlockFurniture(metal(), BlockEntityOven::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));
    /**
     * Its factory makes BlockEntityMicrowave but the ticker casts to BlockEntityOven, so the
     * microwave's entity has to be a BlockEntityOven for ticking to run.
     */
    public static final class_2248 MICROWAVE = registerBlock("microwave", new BlockFurniture(metal(), BlockEntityMicrowave::new,
            (world, pos, state, entity) -> BlockEntityOven.tick(world, pos, state, (BlockEntityOven) entity)));

    // ---- Displays ----
    public static final class_2248 DISPLAY_STAND = registerBlock("display_stand", new BlockFurniture(wood(), BlockEntityDisplayStand::new));
    /**
     * Copies the same vanilla block as the glass section below and shares BlockEntityDisplayStand
     * with the wooden stands.
     */
    public static final class_2248 DISPLAY_CASE = registerBlock("display_case", new BlockFurniture(copy(class_2246.field_10033), BlockEntityDisplayStand::new));
    /**
     * A third block on BlockEntityDisplayStand, on wood() like the first one.
     */
    public static final class_2248 FUNKO_DISPLAY = registerBlock("funko_display", new BlockFurniture(wood(), BlockEntityDisplayStand::new));
    /**
     * The one display here with its own entity class, BlockEntityLargeDisplayStand, rather than
     * the stand's.
     */
    public static final class_2248 LARGE_DISPLAY_CASE = registerBlock("large_display_case", new BlockFurniture(copy(class_2246.field_10033), BlockEntityLargeDisplayStand::new));
    /**
     * Own block entity class on wood() settings.
     */
    public static final class_2248 MANNEQUIN = registerBlock("mannequin", new BlockFurniture(wood(), BlockEntityMannequin::new));
    /**
     * Light level 10 in every state, set on its own copy of metal() settings.
     */
    public static final class_2248 HOLOGRAM = registerBlock("hologram", new BlockFurniture(metal().method_9631(state -> 10), BlockEntityHologram::new));
    /**
     * Same settings, light and entity class as HOLOGRAM; nothing here sets how it attaches to
     * walls.
     */
    public static final class_2248 WALL_HOLOGRAM = registerBlock("wall_hologram", new BlockFurniture(metal().method_9631(state -> 10), BlockEntityHologram::new));

    // ---- Gadgets and props ----
    public static final class_2248 RETRO_JUKEBOX = registerBlock("retro_jukebox", new BlockRadio(wood()));
    /**
     * Same BlockRadio class and wood() settings as RETRO_JUKEBOX; only the id differs.
     */
    public static final class_2248 VINTAGE_RADIO = registerBlock("vintage_radio", new BlockRadio(wood()));
    /**
     * Light 12, between the holograms' 10 and the full 15 of the next lit block.
     */
    public static final class_2248 DISCO_BALL = registerBlock("disco_ball", new BlockFurniture(metal().method_9631(state -> 12), BlockEntityDiscoBall::new));
    /**
     * Has a block entity but no ticker is passed, unlike the ovens and the centrifuge.
     */
    public static final class_2248 ALARM_CLOCK = registerBlock("alarm_clock", new BlockFurniture(metal(), BlockEntityAlarmClock::new));
    /**
     * Full light 15 regardless of state.
     */
    public static final class_2248 BAT_SIGNAL = registerBlock("bat_signal", new BlockFurniture(metal().method_9631(state -> 15), BlockEntityBatSignal::new));
    public static final class_2248 ARCADE_MACHINE = registerBlock("arcade_machine", new BlockFurniture(wood(), BlockEntityArcadeMachine::new));
    /**
     * Light 7, matched by the next block; each of the two has its own entity class.
     */
    public static final class_2248 JEDI_HOLOCRON = registerBlock("jedi_holocron", new BlockFurniture(metal().method_9631(state -> 7), BlockEntityJediHolocron::new));
    public static final class_2248 SITH_HOLOCRON = registerBlock("sith_holocron", new BlockFurniture(metal().method_9631(state -> 7), BlockEntitySithHolocron::new));
    public static final class_2248 GHOSTBUSTERS = registerBlock("ghostbusters", new BlockFurniture(metal(), BlockEntityGhostbusters::new));

    // ---- Statues ----
    public static final class_2248 SUPERMAN_STATUE = registerBlock("superman_statue", new BlockFurniture(stone(), BlockEntitySupermanStatue::new));
    /**
     * Each statue in this run makes its own block entity class, unlike the statues further down.
     */
    public static final class_2248 BATMAN_STATUE = registerBlock("batman_statue", new BlockFurniture(stone(), BlockEntityBatmanStatue::new));
    public static final class_2248 WONDER_WOMAN_STATUE = registerBlock("wonder_woman_statue", new BlockFurniture(stone(), BlockEntityWonderWomanStatue::new));
    public static final class_2248 FLASH_STATUE = registerBlock("flash_statue", new BlockFurniture(stone(), BlockEntityFlashStatue::new));
    public static final class_2248 GREEN_LANTERN_STATUE = registerBlock("green_lantern_statue", new BlockFurniture(stone(), BlockEntityGreenLanternStatue::new));
    public static final class_2248 AQUAMAN_STATUE = registerBlock("aquaman_statue", new BlockFurniture(stone(), BlockEntityAquamanStatue::new));
    public static final class_2248 HAWKGIRL_STATUE = registerBlock("hawkgirl_statue", new BlockFurniture(stone(), BlockEntityHawkgirlStatue::new));
    public static final class_2248 MARTIAN_MANHUNTER_STATUE = registerBlock("martian_manhunter_statue", new BlockFurniture(stone(), BlockEntityMartianManhunterStatue::new));
    public static final class_2248 GREEN_ARROW_STATUE = registerBlock("green_arrow_statue", new BlockFurniture(stone(), BlockEntityGreenArrowStatue::new));
    public static final class_2248 BLACK_CANARY_STATUE = registerBlock("black_canary_statue", new BlockFurniture(stone(), BlockEntityBlackCanaryStatue::new));
    /**
     * From here to the end of the section the statues are plain class_2248 blocks on stone() with
     * no block entity.
     */
    public static final class_2248 KNIGHT_STATUE = registerBlock("knight_statue", new class_2248(stone()));
    public static final class_2248 PALADIN_STATUE = registerBlock("paladin_statue", new class_2248(stone()));
    public static final class_2248 LEGIONNAIRE_STATUE = registerBlock("legionnaire_statue", new class_2248(stone()));
    public static final class_2248 OLYMPIAN_STATUE = registerBlock("olympian_statue", new class_2248(stone()));
    public static final class_2248 SAMURAI_STATUE = registerBlock("samurai_statue", new class_2248(stone()));
    public static final class_2248 ATLANTEAN_STATUE = registerBlock("atlantean_statue", new class_2248(stone()));
    public static final class_2248 HOODED_STATUE = registerBlock("hooded_statue", new class_2248(stone()));
    public static final class_2248 ANGEL_STATUE = registerBlock("angel_statue", new class_2248(stone()));
    public static final class_2248 GARGOYLE = registerBlock("gargoyle", new class_2248(stone()));

    // ---- Glass ----
    public static final class_2248 ONE_WAY_GLASS = registerBlock("one_way_glass", new class_2248(copy(class_2246.field_10033)));
    /**
     * class_2465 gives this glass block an axis property, so it can be placed lying along any
     * axis, unlike the plain glass blocks around it.
     */
    public static final class_2248 GLASS_PILLAR = registerBlock("glass_pillar", new class_2465(copy(class_2246.field_10033)));
    public static final class_2248 BORDERLESS_GLASS = registerBlock("borderless_glass", new class_2248(copy(class_2246.field_10033)));
    /**
     * The frosted colours are separate plain blocks that all copy one glass source; as far as this
     * class goes, the colour lives only in the id.
     */
    public static final class_2248 FROSTED_GLASS = registerBlock("frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 WHITE_FROSTED_GLASS = registerBlock("white_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 BLACK_FROSTED_GLASS = registerBlock("black_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 GRAY_FROSTED_GLASS = registerBlock("gray_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_GRAY_FROSTED_GLASS = registerBlock("light_gray_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 BROWN_FROSTED_GLASS = registerBlock("brown_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 RED_FROSTED_GLASS = registerBlock("red_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 ORANGE_FROSTED_GLASS = registerBlock("orange_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 YELLOW_FROSTED_GLASS = registerBlock("yellow_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 LIME_FROSTED_GLASS = registerBlock("lime_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 GREEN_FROSTED_GLASS = registerBlock("green_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 BLUE_FROSTED_GLASS = registerBlock("blue_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_BLUE_FROSTED_GLASS = registerBlock("light_blue_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 CYAN_FROSTED_GLASS = registerBlock("cyan_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 PURPLE_FROSTED_GLASS = registerBlock("purple_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 MAGENTA_FROSTED_GLASS = registerBlock("magenta_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 PINK_FROSTED_GLASS = registerBlock("pink_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 PLUM_FROSTED_GLASS = registerBlock("plum_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIME_FROSTED_GLASS = registerBlock("neon_lime_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 NEON_CYAN_FROSTED_GLASS = registerBlock("neon_cyan_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIGHT_BLUE_FROSTED_GLASS = registerBlock("neon_light_blue_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 NEON_PURPLE_FROSTED_GLASS = registerBlock("neon_purple_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 CIRCULAR_FROSTED_GLASS = registerBlock("circular_frosted_glass", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 DIRTY_GLASS = registerBlock("dirty_glass", new class_2248(copy(class_2246.field_10033)));
    /**
     * Slabs use the vanilla class class_2482 with settings copied from the same glass source as
     * every other glass block here, so colour plays no part in their settings.
     */
    public static final class_2248 FROSTED_GLASS_SLAB = registerBlock("frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 WHITE_FROSTED_GLASS_SLAB = registerBlock("white_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_GRAY_FROSTED_GLASS_SLAB = registerBlock("light_gray_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 GRAY_FROSTED_GLASS_SLAB = registerBlock("gray_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BLACK_FROSTED_GLASS_SLAB = registerBlock("black_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BROWN_FROSTED_GLASS_SLAB = registerBlock("brown_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 RED_FROSTED_GLASS_SLAB = registerBlock("red_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 ORANGE_FROSTED_GLASS_SLAB = registerBlock("orange_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 YELLOW_FROSTED_GLASS_SLAB = registerBlock("yellow_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIME_FROSTED_GLASS_SLAB = registerBlock("lime_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 GREEN_FROSTED_GLASS_SLAB = registerBlock("green_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 CYAN_FROSTED_GLASS_SLAB = registerBlock("cyan_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_BLUE_FROSTED_GLASS_SLAB = registerBlock("light_blue_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BLUE_FROSTED_GLASS_SLAB = registerBlock("blue_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 PURPLE_FROSTED_GLASS_SLAB = registerBlock("purple_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 MAGENTA_FROSTED_GLASS_SLAB = registerBlock("magenta_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 PINK_FROSTED_GLASS_SLAB = registerBlock("pink_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 PLUM_FROSTED_GLASS_SLAB = registerBlock("plum_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIME_FROSTED_GLASS_SLAB = registerBlock("neon_lime_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 NEON_CYAN_FROSTED_GLASS_SLAB = registerBlock("neon_cyan_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB = registerBlock("neon_light_blue_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 NEON_PURPLE_FROSTED_GLASS_SLAB = registerBlock("neon_purple_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 CIRCULAR_FROSTED_GLASS_SLAB = registerBlock("circular_frosted_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BORDERLESS_GLASS_SLAB = registerBlock("borderless_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 DIRTY_GLASS_SLAB = registerBlock("dirty_glass_slab", new class_2482(copy(class_2246.field_10033)));
    /**
     * The plain and stained slabs from here on are built exactly like the frosted ones.
     */
    public static final class_2248 GLASS_SLAB = registerBlock("glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 WHITE_STAINED_GLASS_SLAB = registerBlock("white_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_GRAY_STAINED_GLASS_SLAB = registerBlock("light_gray_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 GRAY_STAINED_GLASS_SLAB = registerBlock("gray_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BLACK_STAINED_GLASS_SLAB = registerBlock("black_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BROWN_STAINED_GLASS_SLAB = registerBlock("brown_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 RED_STAINED_GLASS_SLAB = registerBlock("red_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 ORANGE_STAINED_GLASS_SLAB = registerBlock("orange_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 YELLOW_STAINED_GLASS_SLAB = registerBlock("yellow_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIME_STAINED_GLASS_SLAB = registerBlock("lime_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 GREEN_STAINED_GLASS_SLAB = registerBlock("green_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 CYAN_STAINED_GLASS_SLAB = registerBlock("cyan_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_BLUE_STAINED_GLASS_SLAB = registerBlock("light_blue_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 BLUE_STAINED_GLASS_SLAB = registerBlock("blue_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 PURPLE_STAINED_GLASS_SLAB = registerBlock("purple_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 MAGENTA_STAINED_GLASS_SLAB = registerBlock("magenta_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    public static final class_2248 PINK_STAINED_GLASS_SLAB = registerBlock("pink_stained_glass_slab", new class_2482(copy(class_2246.field_10033)));
    /**
     * class_2510 takes a base state as well as settings; every glass stair here, whatever its
     * colour, uses the same vanilla block's default state and copied settings.
     */
    public static final class_2248 GLASS_STAIRS = registerBlock("glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 FROSTED_GLASS_STAIRS = registerBlock("frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 WHITE_FROSTED_GLASS_STAIRS = registerBlock("white_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_GRAY_FROSTED_GLASS_STAIRS = registerBlock("light_gray_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 GRAY_FROSTED_GLASS_STAIRS = registerBlock("gray_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BLACK_FROSTED_GLASS_STAIRS = registerBlock("black_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BROWN_FROSTED_GLASS_STAIRS = registerBlock("brown_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 RED_FROSTED_GLASS_STAIRS = registerBlock("red_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 ORANGE_FROSTED_GLASS_STAIRS = registerBlock("orange_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 YELLOW_FROSTED_GLASS_STAIRS = registerBlock("yellow_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIME_FROSTED_GLASS_STAIRS = registerBlock("lime_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 GREEN_FROSTED_GLASS_STAIRS = registerBlock("green_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 CYAN_FROSTED_GLASS_STAIRS = registerBlock("cyan_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_BLUE_FROSTED_GLASS_STAIRS = registerBlock("light_blue_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BLUE_FROSTED_GLASS_STAIRS = registerBlock("blue_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 PURPLE_FROSTED_GLASS_STAIRS = registerBlock("purple_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 MAGENTA_FROSTED_GLASS_STAIRS = registerBlock("magenta_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 PINK_FROSTED_GLASS_STAIRS = registerBlock("pink_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 PLUM_FROSTED_GLASS_STAIRS = registerBlock("plum_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 NEON_CYAN_FROSTED_GLASS_STAIRS = registerBlock("neon_cyan_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS = registerBlock("neon_light_blue_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 NEON_LIME_FROSTED_GLASS_STAIRS = registerBlock("neon_lime_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 NEON_PURPLE_FROSTED_GLASS_STAIRS = registerBlock("neon_purple_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 CIRCULAR_FROSTED_GLASS_STAIRS = registerBlock("circular_frosted_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BORDERLESS_GLASS_STAIRS = registerBlock("borderless_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 DIRTY_GLASS_STAIRS = registerBlock("dirty_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    /**
     * Stained stairs take the same base state and settings as every other glass stair.
     */
    public static final class_2248 WHITE_STAINED_GLASS_STAIRS = registerBlock("white_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_GRAY_STAINED_GLASS_STAIRS = registerBlock("light_gray_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 GRAY_STAINED_GLASS_STAIRS = registerBlock("gray_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BLACK_STAINED_GLASS_STAIRS = registerBlock("black_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BROWN_STAINED_GLASS_STAIRS = registerBlock("brown_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 RED_STAINED_GLASS_STAIRS = registerBlock("red_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 ORANGE_STAINED_GLASS_STAIRS = registerBlock("orange_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 YELLOW_STAINED_GLASS_STAIRS = registerBlock("yellow_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIME_STAINED_GLASS_STAIRS = registerBlock("lime_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 GREEN_STAINED_GLASS_STAIRS = registerBlock("green_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 CYAN_STAINED_GLASS_STAIRS = registerBlock("cyan_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 LIGHT_BLUE_STAINED_GLASS_STAIRS = registerBlock("light_blue_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 BLUE_STAINED_GLASS_STAIRS = registerBlock("blue_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 PURPLE_STAINED_GLASS_STAIRS = registerBlock("purple_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 MAGENTA_STAINED_GLASS_STAIRS = registerBlock("magenta_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    public static final class_2248 PINK_STAINED_GLASS_STAIRS = registerBlock("pink_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), copy(class_2246.field_10033)));
    /**
     * A plain block on glass settings; nothing in this class makes it stack.
     */
    public static final class_2248 STACKABLE_WINE_GLASSES = registerBlock("stackable_wine_glasses", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 WINE_GLASSES = registerBlock("wine_glasses", new class_2248(copy(class_2246.field_10033)));

    // ---- Metal frames and scaffolds ----
    public static final class_2248 CAGE_SCAFFOLD_STAIRS = registerBlock("cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    /**
     * Each scaffold stair takes its base state from the same vanilla block that metal() copies, so
     * base state and settings agree.
     */
    public static final class_2248 NTH_CAGE_SCAFFOLD_STAIRS = registerBlock("nth_cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    public static final class_2248 SMALL_CAGE_SCAFFOLD_STAIRS = registerBlock("small_cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    public static final class_2248 SMALL_NTH_CAGE_SCAFFOLD_STAIRS = registerBlock("small_nth_cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    public static final class_2248 MINI_CAGE_SCAFFOLD_STAIRS = registerBlock("mini_cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    public static final class_2248 MINI_NTH_CAGE_SCAFFOLD_STAIRS = registerBlock("mini_nth_cage_scaffold_stairs", new class_2510(class_2246.field_10085.method_9564(), metal()));
    /**
     * Beams, cages and scaffolds from here on are plain metal() blocks, told apart by id alone.
     */
    public static final class_2248 STEEL_SUPPORT_BEAM = registerBlock("steel_support_beam", new class_2248(metal()));
    public static final class_2248 CAGE_BLOCK = registerBlock("cage_block", new class_2248(metal()));
    public static final class_2248 CAGE_SCAFFOLD = registerBlock("cage_scaffold", new class_2248(metal()));
    public static final class_2248 SMALL_CAGE_BLOCK = registerBlock("small_cage_block", new class_2248(metal()));
    public static final class_2248 SMALL_CAGE_SCAFFOLD = registerBlock("small_cage_scaffold", new class_2248(metal()));
    public static final class_2248 MINI_CAGE_BLOCK = registerBlock("mini_cage_block", new class_2248(metal()));
    public static final class_2248 MINI_CAGE_SCAFFOLD = registerBlock("mini_cage_scaffold", new class_2248(metal()));
    public static final class_2248 NTH_METAL_SUPPORT_BEAM = registerBlock("nth_metal_support_beam", new class_2248(metal()));
    public static final class_2248 NTH_METAL_CAGE_BLOCK = registerBlock("nth_metal_cage_block", new class_2248(metal()));
    public static final class_2248 NTH_CAGE_SCAFFOLD = registerBlock("nth_cage_scaffold", new class_2248(metal()));
    public static final class_2248 SMALL_NTH_METAL_CAGE_BLOCK = registerBlock("small_nth_metal_cage_block", new class_2248(metal()));
    public static final class_2248 SMALL_NTH_CAGE_SCAFFOLD = registerBlock("small_nth_cage_scaffold", new class_2248(metal()));
    public static final class_2248 MINI_NTH_METAL_CAGE_BLOCK = registerBlock("mini_nth_metal_cage_block", new class_2248(metal()));
    public static final class_2248 MINI_NTH_CAGE_SCAFFOLD = registerBlock("mini_nth_cage_scaffold", new class_2248(metal()));

    // ---- Wood panels ----
    public static final class_2248 WILLOW_PANEL = registerBlock("willow_panel", new class_2248(wood()));
    /**
     * Vanilla-wood panels copy the same vanilla blocks the crates of the same wood use; for oak,
     * copy() of that block gives the very settings wood() gives.
     */
    public static final class_2248 OAK_PANEL = registerBlock("oak_panel", new class_2248(copy(class_2246.field_10161)));
    public static final class_2248 SPRUCE_PANEL = registerBlock("spruce_panel", new class_2248(copy(class_2246.field_9975)));
    public static final class_2248 BIRCH_PANEL = registerBlock("birch_panel", new class_2248(copy(class_2246.field_10148)));
    public static final class_2248 JUNGLE_PANEL = registerBlock("jungle_panel", new class_2248(copy(class_2246.field_10334)));
    public static final class_2248 ACACIA_PANEL = registerBlock("acacia_panel", new class_2248(copy(class_2246.field_10218)));
    public static final class_2248 DARK_OAK_PANEL = registerBlock("dark_oak_panel", new class_2248(copy(class_2246.field_10075)));
    public static final class_2248 MANGROVE_PANEL = registerBlock("mangrove_panel", new class_2248(copy(class_2246.field_37577)));
    public static final class_2248 CHERRY_PANEL = registerBlock("cherry_panel", new class_2248(copy(class_2246.field_42751)));
    public static final class_2248 BAMBOO_PANEL = registerBlock("bamboo_panel", new class_2248(copy(class_2246.field_40294)));
    public static final class_2248 CRIMSON_PANEL = registerBlock("crimson_panel", new class_2248(copy(class_2246.field_22126)));
    public static final class_2248 WARPED_PANEL = registerBlock("warped_panel", new class_2248(copy(class_2246.field_22127)));
    /**
     * The mod's own woods again fall back to wood(), as their crates do.
     */
    public static final class_2248 CHARRED_PANEL = registerBlock("charred_panel", new class_2248(wood()));
    public static final class_2248 DRIFTWOOD_PANEL = registerBlock("driftwood_panel", new class_2248(wood()));

    // ---- Wallpaper, bricks, fencing and doors ----
    public static final class_2248 CITY_NIGHT_WALLPAPER = registerBlock("city_night_wallpaper", new class_2248(wood()));
    /**
     * A plain class_2248 on metal(), so it has no fence connections whatever its name.
     */
    public static final class_2248 IRON_SHEETMETAL_FENCING = registerBlock("iron_sheetmetal_fencing", new class_2248(metal()));
    public static final class_2248 STEEL_SHEETMETAL_FENCING = registerBlock("steel_sheetmetal_fencing", new class_2248(metal()));
    /**
     * A plain class_2248 on stone(), with no wall connections set up here.
     */
    public static final class_2248 FACILITY_WALL = registerBlock("facility_wall", new class_2248(stone()));
    /**
     * Every brick variant copies one vanilla block's settings; shade and pattern show only in the
     * ids.
     */
    public static final class_2248 LAYERED_BRICKS = registerBlock("layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 CORNER_BRICKS = registerBlock("corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 LARGE_CORNER_BRICKS = registerBlock("large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_LAYERED_BRICKS = registerBlock("bleached_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_CORNER_BRICKS = registerBlock("bleached_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_LARGE_CORNER_BRICKS = registerBlock("bleached_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 WEATHERED_LAYERED_BRICKS = registerBlock("weathered_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_LAYERED_BRICKS = registerBlock("dark_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_CORNER_BRICKS = registerBlock("dark_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_LARGE_CORNER_BRICKS = registerBlock("dark_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_LAYERED_BRICKS = registerBlock("vibrant_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_CORNER_BRICKS = registerBlock("vibrant_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_LARGE_CORNER_BRICKS = registerBlock("vibrant_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 SANDY_LAYERED_BRICKS = registerBlock("sandy_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 SANDY_CORNER_BRICKS = registerBlock("sandy_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 SANDY_LARGE_CORNER_BRICKS = registerBlock("sandy_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_SANDY_LAYERED_BRICKS = registerBlock("bleached_sandy_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_SANDY_CORNER_BRICKS = registerBlock("bleached_sandy_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 BLEACHED_SANDY_LARGE_CORNER_BRICKS = registerBlock("bleached_sandy_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 WEATHERED_SANDY_LAYERED_BRICKS = registerBlock("weathered_sandy_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_SANDY_LAYERED_BRICKS = registerBlock("dark_sandy_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_SANDY_CORNER_BRICKS = registerBlock("dark_sandy_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 DARK_SANDY_LARGE_CORNER_BRICKS = registerBlock("dark_sandy_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_SANDY_LAYERED_BRICKS = registerBlock("vibrant_sandy_layered_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_SANDY_CORNER_BRICKS = registerBlock("vibrant_sandy_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    public static final class_2248 VIBRANT_SANDY_LARGE_CORNER_BRICKS = registerBlock("vibrant_sandy_large_corner_bricks", new class_2248(copy(class_2246.field_10104)));
    /**
     * class_2323 takes a block set type besides settings, which decides the door's sounds and
     * whether a hand can open it; both cell doors share one type and the paper door uses another.
     */
    public static final class_2248 CELL_DOOR = registerBlock("cell_door", new class_2323(copy(class_2246.field_9973), class_8177.field_42819));
    public static final class_2248 NTH_METAL_CELL_DOOR = registerBlock("nth_metal_cell_door", new class_2323(copy(class_2246.field_9973), class_8177.field_42819));
    /**
     * Its block set type is the same one the three wood types pass.
     */
    public static final class_2248 PAPER_DOOR = registerBlock("paper_door", new class_2323(copy(class_2246.field_10149), class_8177.field_42823));

    // ---- Seating and tables ----
    public static final class_2248 OAK_CHAIR = registerBlock("oak_chair", new BlockSeat(copy(class_2246.field_10161)));
    /**
     * Chairs and benches are BlockSeat and tables plain class_2248; each chair, table and bench
     * trio copies the same vanilla block.
     */
    public static final class_2248 OAK_TABLE = registerBlock("oak_table", new class_2248(copy(class_2246.field_10161)));
    public static final class_2248 OAK_BENCH = registerBlock("oak_bench", new BlockSeat(copy(class_2246.field_10161)));
    public static final class_2248 SPRUCE_CHAIR = registerBlock("spruce_chair", new BlockSeat(copy(class_2246.field_9975)));
    public static final class_2248 SPRUCE_TABLE = registerBlock("spruce_table", new class_2248(copy(class_2246.field_9975)));
    public static final class_2248 SPRUCE_BENCH = registerBlock("spruce_bench", new BlockSeat(copy(class_2246.field_9975)));
    public static final class_2248 BIRCH_CHAIR = registerBlock("birch_chair", new BlockSeat(copy(class_2246.field_10148)));
    public static final class_2248 BIRCH_TABLE = registerBlock("birch_table", new class_2248(copy(class_2246.field_10148)));
    public static final class_2248 BIRCH_BENCH = registerBlock("birch_bench", new BlockSeat(copy(class_2246.field_10148)));
    public static final class_2248 JUNGLE_CHAIR = registerBlock("jungle_chair", new BlockSeat(copy(class_2246.field_10334)));
    public static final class_2248 JUNGLE_TABLE = registerBlock("jungle_table", new class_2248(copy(class_2246.field_10334)));
    public static final class_2248 JUNGLE_BENCH = registerBlock("jungle_bench", new BlockSeat(copy(class_2246.field_10334)));
    public static final class_2248 ACACIA_CHAIR = registerBlock("acacia_chair", new BlockSeat(copy(class_2246.field_10218)));
    public static final class_2248 ACACIA_TABLE = registerBlock("acacia_table", new class_2248(copy(class_2246.field_10218)));
    public static final class_2248 ACACIA_BENCH = registerBlock("acacia_bench", new BlockSeat(copy(class_2246.field_10218)));
    public static final class_2248 DARK_OAK_CHAIR = registerBlock("dark_oak_chair", new BlockSeat(copy(class_2246.field_10075)));
    public static final class_2248 DARK_OAK_TABLE = registerBlock("dark_oak_table", new class_2248(copy(class_2246.field_10075)));
    public static final class_2248 DARK_OAK_BENCH = registerBlock("dark_oak_bench", new BlockSeat(copy(class_2246.field_10075)));
    public static final class_2248 MANGROVE_CHAIR = registerBlock("mangrove_chair", new BlockSeat(copy(class_2246.field_37577)));
    public static final class_2248 MANGROVE_TABLE = registerBlock("mangrove_table", new class_2248(copy(class_2246.field_37577)));
    public static final class_2248 MANGROVE_BENCH = registerBlock("mangrove_bench", new BlockSeat(copy(class_2246.field_37577)));
    public static final class_2248 CHERRY_CHAIR = registerBlock("cherry_chair", new BlockSeat(copy(class_2246.field_42751)));
    public static final class_2248 CHERRY_TABLE = registerBlock("cherry_table", new class_2248(copy(class_2246.field_42751)));
    public static final class_2248 CHERRY_BENCH = registerBlock("cherry_bench", new BlockSeat(copy(class_2246.field_42751)));
    public static final class_2248 BAMBOO_CHAIR = registerBlock("bamboo_chair", new BlockSeat(copy(class_2246.field_40294)));
    public static final class_2248 BAMBOO_TABLE = registerBlock("bamboo_table", new class_2248(copy(class_2246.field_40294)));
    public static final class_2248 BAMBOO_BENCH = registerBlock("bamboo_bench", new BlockSeat(copy(class_2246.field_40294)));
    public static final class_2248 CRIMSON_CHAIR = registerBlock("crimson_chair", new BlockSeat(copy(class_2246.field_22126)));
    public static final class_2248 CRIMSON_TABLE = registerBlock("crimson_table", new class_2248(copy(class_2246.field_22126)));
    public static final class_2248 CRIMSON_BENCH = registerBlock("crimson_bench", new BlockSeat(copy(class_2246.field_22126)));
    public static final class_2248 WARPED_CHAIR = registerBlock("warped_chair", new BlockSeat(copy(class_2246.field_22127)));
    public static final class_2248 WARPED_TABLE = registerBlock("warped_table", new class_2248(copy(class_2246.field_22127)));
    public static final class_2248 WARPED_BENCH = registerBlock("warped_bench", new BlockSeat(copy(class_2246.field_22127)));
    /**
     * The mod's own woods fall back to wood() for their seats and tables.
     */
    public static final class_2248 CHARRED_CHAIR = registerBlock("charred_chair", new BlockSeat(wood()));
    public static final class_2248 CHARRED_TABLE = registerBlock("charred_table", new class_2248(wood()));
    public static final class_2248 CHARRED_BENCH = registerBlock("charred_bench", new BlockSeat(wood()));
    public static final class_2248 DRIFTWOOD_CHAIR = registerBlock("driftwood_chair", new BlockSeat(wood()));
    public static final class_2248 DRIFTWOOD_TABLE = registerBlock("driftwood_table", new class_2248(wood()));
    public static final class_2248 DRIFTWOOD_BENCH = registerBlock("driftwood_bench", new BlockSeat(wood()));
    public static final class_2248 WILLOW_CHAIR = registerBlock("willow_chair", new BlockSeat(wood()));
    public static final class_2248 WILLOW_TABLE = registerBlock("willow_table", new class_2248(wood()));
    public static final class_2248 WILLOW_BENCH = registerBlock("willow_bench", new BlockSeat(wood()));
    /**
     * Seats need not be wood: these metal ones use the same BlockSeat class on metal().
     */
    public static final class_2248 DESK_CHAIR = registerBlock("desk_chair", new BlockSeat(metal()));
    public static final class_2248 BAT_CHAIR = registerBlock("bat_chair", new BlockSeat(metal()));
    public static final class_2248 MODERN_CHAIR = registerBlock("modern_chair", new BlockSeat(metal()));
    public static final class_2248 MODERN_TABLE = registerBlock("modern_table", new class_2248(metal()));
    public static final class_2248 MODERN_BENCH = registerBlock("modern_bench", new BlockSeat(metal()));
    public static final class_2248 METAL_CHAIR = registerBlock("metal_chair", new BlockSeat(metal()));
    public static final class_2248 METAL_TABLE = registerBlock("metal_table", new class_2248(metal()));
    public static final class_2248 METAL_BENCH = registerBlock("metal_bench", new BlockSeat(metal()));
    /**
     * Glass furniture copies the shared glass source and is non-opaque through copy().
     */
    public static final class_2248 GLASS_CHAIR = registerBlock("glass_chair", new BlockSeat(copy(class_2246.field_10033)));
    public static final class_2248 GLASS_TABLE = registerBlock("glass_table", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 GLASS_BENCH = registerBlock("glass_bench", new BlockSeat(copy(class_2246.field_10033)));
    public static final class_2248 OFFICE_CHAIR = registerBlock("office_chair", new BlockSeat(metal()));
    public static final class_2248 MODERN_OFFICE_CHAIR = registerBlock("modern_office_chair", new BlockSeat(metal()));
    public static final class_2248 MODERN_OFFICE_BENCH = registerBlock("modern_office_bench", new BlockSeat(metal()));
    public static final class_2248 BACKLESS_OFFICE_BENCH = registerBlock("backless_office_bench", new BlockSeat(metal()));
    public static final class_2248 DINER_STOOL = registerBlock("diner_stool", new BlockSeat(metal()));
    public static final class_2248 DINER_BOOTH = registerBlock("diner_booth", new BlockSeat(wood()));
    public static final class_2248 WHEELCHAIR = registerBlock("wheelchair", new BlockSeat(metal()));
    public static final class_2248 THE_IRON_THRONE = registerBlock("the_iron_throne", new BlockSeat(metal()));
    /**
     * Each couch copies a different vanilla block, one per colour, the same source its matching
     * stocking uses further down.
     */
    public static final class_2248 WHITE_COUCH = registerBlock("white_couch", new BlockSeat(copy(class_2246.field_10446)));
    public static final class_2248 LIGHT_GRAY_COUCH = registerBlock("light_gray_couch", new BlockSeat(copy(class_2246.field_10222)));
    public static final class_2248 GRAY_COUCH = registerBlock("gray_couch", new BlockSeat(copy(class_2246.field_10423)));
    public static final class_2248 BLACK_COUCH = registerBlock("black_couch", new BlockSeat(copy(class_2246.field_10146)));
    public static final class_2248 BROWN_COUCH = registerBlock("brown_couch", new BlockSeat(copy(class_2246.field_10113)));
    public static final class_2248 RED_COUCH = registerBlock("red_couch", new BlockSeat(copy(class_2246.field_10314)));
    public static final class_2248 ORANGE_COUCH = registerBlock("orange_couch", new BlockSeat(copy(class_2246.field_10095)));
    public static final class_2248 YELLOW_COUCH = registerBlock("yellow_couch", new BlockSeat(copy(class_2246.field_10490)));
    public static final class_2248 LIME_COUCH = registerBlock("lime_couch", new BlockSeat(copy(class_2246.field_10028)));
    public static final class_2248 GREEN_COUCH = registerBlock("green_couch", new BlockSeat(copy(class_2246.field_10170)));
    public static final class_2248 CYAN_COUCH = registerBlock("cyan_couch", new BlockSeat(copy(class_2246.field_10619)));
    public static final class_2248 LIGHT_BLUE_COUCH = registerBlock("light_blue_couch", new BlockSeat(copy(class_2246.field_10294)));
    public static final class_2248 BLUE_COUCH = registerBlock("blue_couch", new BlockSeat(copy(class_2246.field_10514)));
    public static final class_2248 PURPLE_COUCH = registerBlock("purple_couch", new BlockSeat(copy(class_2246.field_10259)));
    public static final class_2248 MAGENTA_COUCH = registerBlock("magenta_couch", new BlockSeat(copy(class_2246.field_10215)));
    public static final class_2248 PINK_COUCH = registerBlock("pink_couch", new BlockSeat(copy(class_2246.field_10459)));
    /**
     * A seat on wood() settings, like the benches of the mod's own woods.
     */
    public static final class_2248 PARK_BENCH = registerBlock("park_bench", new BlockSeat(wood()));
    public static final class_2248 PERIODIC_TABLE = registerBlock("periodic_table", new class_2248(wood()));
    public static final class_2248 POOL_TABLE = registerBlock("pool_table", new class_2248(wood()));
    public static final class_2248 METROPOLIS_PHONE_BOOTH = registerBlock("metropolis_phone_booth", new class_2248(metal()));
    public static final class_2248 PHONE_BOOTH = registerBlock("phone_booth", new class_2248(metal()));
    /**
     * Phone booths are plain metal() blocks with no seat or block entity.
     */
    public static final class_2248 RED_PHONE_BOOTH = registerBlock("red_phone_booth", new class_2248(metal()));

    // ---- Furniture and props ----
    public static final class_2248 BOOK_AND_INKPOT = registerBlock("book_and_inkpot", new class_2248(wood()));
    public static final class_2248 TYPEWRITER = registerBlock("typewriter", new class_2248(metal()));
    public static final class_2248 HAT_RACK = registerBlock("hat_rack", new class_2248(wood()));
    public static final class_2248 VENT = registerBlock("vent", new class_2248(metal()));
    public static final class_2248 WALL_FAN = registerBlock("wall_fan", new class_2248(metal()));
    public static final class_2248 METAL_PIPE = registerBlock("metal_pipe", new class_2248(metal()));
    public static final class_2248 RADIATOR = registerBlock("radiator", new class_2248(metal()));

    // ---- Lab and medical ----
    public static final class_2248 HEART_RATE_MONITOR = registerBlock("heart_rate_monitor", new class_2248(metal()));
    /**
     * Lab and medical props are plain blocks: the glass ones copy the shared glass source, the
     * rest use metal() or wood().
     */
    public static final class_2248 FIRST_AID_KIT = registerBlock("first_aid_kit", new class_2248(metal()));
    public static final class_2248 FLASK_SET = registerBlock("flask_set", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 CHEMISTRY_SET = registerBlock("chemistry_set", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 EYE_JAR = registerBlock("eye_jar", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 RADIOACTIVE_SIGN = registerBlock("radioactive_sign", new class_2248(metal()));
    public static final class_2248 RADIOACTIVE_BARREL = registerBlock("radioactive_barrel", new class_2248(metal()));
    public static final class_2248 MICROSCOPE = registerBlock("microscope", new class_2248(metal()));
    public static final class_2248 SCALE = registerBlock("scale", new class_2248(metal()));
    public static final class_2248 STEVE_ANATOMY = registerBlock("steve_anatomy", new class_2248(wood()));

    // ---- Electronics ----
    public static final class_2248 COMPUTER = registerBlock("computer", new class_2248(metal()));
    public static final class_2248 PRINTER = registerBlock("printer", new class_2248(metal()));
    public static final class_2248 PAPER_HOLDER = registerBlock("paper_holder", new class_2248(wood()));
    public static final class_2248 TAPE_RECORDER = registerBlock("tape_recorder", new class_2248(metal()));
    public static final class_2248 TV = registerBlock("tv", new class_2248(metal()));
    public static final class_2248 TV_LARGE = registerBlock("tv_large", new class_2248(metal()));
    public static final class_2248 MICROPHONE_STAND = registerBlock("microphone_stand", new class_2248(metal()));
    public static final class_2248 MICROPHONE = registerBlock("microphone", new class_2248(metal()));
    public static final class_2248 RED_PHONE = registerBlock("red_phone", new class_2248(metal()));
    public static final class_2248 PAYPHONE = registerBlock("payphone", new class_2248(metal()));
    public static final class_2248 CASH_REGISTER = registerBlock("cash_register", new class_2248(metal()));
    /**
     * A plain metal() block; no block entity or tick is set up for it here.
     */
    public static final class_2248 SECURITY_CAMERA = registerBlock("security_camera", new class_2248(metal()));
    public static final class_2248 VINTAGE_TV = registerBlock("vintage_tv", new class_2248(metal()));
    public static final class_2248 VINTAGE_COMPUTER = registerBlock("vintage_computer", new class_2248(metal()));
    public static final class_2248 VINTAGE_PHONE = registerBlock("vintage_phone", new class_2248(metal()));
    public static final class_2248 VINTAGE_CLOCK = registerBlock("vintage_clock", new class_2248(wood()));
    /**
     * The only light source among the electronics, at level 15.
     */
    public static final class_2248 VINTAGE_DESK_LAMP = registerBlock("vintage_desk_lamp", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 RETRO_TV = registerBlock("retro_tv", new class_2248(metal()));
    public static final class_2248 RETRO_COMPUTER = registerBlock("retro_computer", new class_2248(metal()));
    public static final class_2248 RETRO_MICROPHONE = registerBlock("retro_microphone", new class_2248(metal()));

    // ---- Lights ----
    public static final class_2248 LAMP = registerBlock("lamp", new class_2248(metal().method_9631(state -> 15)));
    /**
     * Every light in this section uses metal() with a light level; all give 15 except the two soul
     * blocks, which give 10.
     */
    public static final class_2248 LAMP_STACKABLE = registerBlock("lamp_stackable", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 TABLE_LAMP = registerBlock("table_lamp", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 SUN_LIGHT = registerBlock("sun_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 MOON_LIGHT = registerBlock("moon_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 CEILING_LIGHT = registerBlock("ceiling_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 HANGING_CEILING_LIGHT = registerBlock("hanging_ceiling_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 FLUORESCENT_LIGHT = registerBlock("fluorescent_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 HANGING_FLUORESCENT_LIGHT = registerBlock("hanging_fluorescent_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 SPOTLIGHT = registerBlock("spotlight", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 THEATER_LIGHT = registerBlock("theater_light", new class_2248(metal().method_9631(state -> 15)));
    /**
     * Safety lights of every colour give the same level 15; the colour in the id does not change
     * the light here.
     */
    public static final class_2248 RED_SAFETY_LIGHT = registerBlock("red_safety_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 ORANGE_SAFETY_LIGHT = registerBlock("orange_safety_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 YELLOW_SAFETY_LIGHT = registerBlock("yellow_safety_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 GREEN_SAFETY_LIGHT = registerBlock("green_safety_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 BLUE_SAFETY_LIGHT = registerBlock("blue_safety_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 BILLBOARD_LIGHT = registerBlock("billboard_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 LAMP_POST = registerBlock("lamp_post", new class_2248(metal().method_9631(state -> 15)));
    /**
     * The soul variants glow at 10, five below their plain counterparts.
     */
    public static final class_2248 SOUL_LAMP_POST = registerBlock("soul_lamp_post", new class_2248(metal().method_9631(state -> 10)));
    public static final class_2248 BRAZIER = registerBlock("brazier", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 SOUL_BRAZIER = registerBlock("soul_brazier", new class_2248(metal().method_9631(state -> 10)));
    /**
     * Candlesticks and candelabras give light in every state; no property here turns them off.
     */
    public static final class_2248 IRON_CANDLESTICK = registerBlock("iron_candlestick", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 IRON_CANDELABRA = registerBlock("iron_candelabra", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 GOLD_CANDLESTICK = registerBlock("gold_candlestick", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 GOLD_CANDELABRA = registerBlock("gold_candelabra", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 NTH_METAL_CANDLESTICK = registerBlock("nth_metal_candlestick", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 NTH_METAL_CANDELABRA = registerBlock("nth_metal_candelabra", new class_2248(metal().method_9631(state -> 15)));

    // ---- Games ----
    public static final class_2248 CHECKER_BOARD = registerBlock("checker_board", new class_2248(wood()));
    /**
     * The games are plain wood() blocks with no interaction defined in this class.
     */
    public static final class_2248 DARTBOARD = registerBlock("dartboard", new class_2248(wood()));
    public static final class_2248 CARD_DECK = registerBlock("card_deck", new class_2248(wood()));
    public static final class_2248 PLAYING_CARDS = registerBlock("playing_cards", new class_2248(wood()));

    // ---- Home and office ----
    public static final class_2248 GRANDFATHER_CLOCK = registerBlock("grandfather_clock", new class_2248(wood()));
    /**
     * A separate plain block from the regular grandfather clock; no state links the two.
     */
    public static final class_2248 GRANDFATHER_CLOCK_STACKABLE = registerBlock("grandfather_clock_stackable", new class_2248(wood()));
    public static final class_2248 LARGE_BOOKSHELF = registerBlock("large_bookshelf", new class_2248(wood()));
    public static final class_2248 LARGE_BOOKSHELF_B = registerBlock("large_bookshelf_b", new class_2248(wood()));
    public static final class_2248 WINE_RACK = registerBlock("wine_rack", new class_2248(wood()));
    public static final class_2248 CHALKBOARD = registerBlock("chalkboard", new class_2248(wood()));
    public static final class_2248 BLACKBOARD = registerBlock("blackboard", new class_2248(wood()));
    public static final class_2248 WHITEBOARD = registerBlock("whiteboard", new class_2248(wood()));
    public static final class_2248 GLOBE = registerBlock("globe", new class_2248(wood()));
    public static final class_2248 ANTIQUE_GLOBE = registerBlock("antique_globe", new class_2248(wood()));
    public static final class_2248 ANTIQUE_CLOCK = registerBlock("antique_clock", new class_2248(wood()));
    /**
     * A metal prop unrelated to the sign factories below, which make real sign blocks.
     */
    public static final class_2248 ROUTE_SIGN = registerBlock("route_sign", new class_2248(metal()));
    public static final class_2248 DESK_BELL = registerBlock("desk_bell", new class_2248(metal()));
    public static final class_2248 DESK_FAN = registerBlock("desk_fan", new class_2248(metal()));
    public static final class_2248 CEILING_FAN = registerBlock("ceiling_fan", new class_2248(metal()));
    public static final class_2248 CORKBOARD = registerBlock("corkboard", new class_2248(wood()));
    /**
     * Paper and cardboard props share wood() settings, and with them the same hardness and sounds
     * as the wooden blocks.
     */
    public static final class_2248 CARDBOARD_BOX = registerBlock("cardboard_box", new class_2248(wood()));
    public static final class_2248 PAPER_BOX = registerBlock("paper_box", new class_2248(wood()));
    public static final class_2248 BLACK_PAPER_BOX = registerBlock("black_paper_box", new class_2248(wood()));
    public static final class_2248 PAPERS = registerBlock("papers", new class_2248(wood()));
    public static final class_2248 PAPER_STACK = registerBlock("paper_stack", new class_2248(wood()));
    public static final class_2248 ENVELOPES = registerBlock("envelopes", new class_2248(wood()));
    public static final class_2248 STICKY_NOTES = registerBlock("sticky_notes", new class_2248(wood()));
    public static final class_2248 POLAROID_PHOTOS = registerBlock("polaroid_photos", new class_2248(wood()));
    public static final class_2248 POLAROID_CAMERA = registerBlock("polaroid_camera", new class_2248(metal()));
    public static final class_2248 HANGING_PICTURES_C = registerBlock("hanging_pictures_c", new class_2248(wood()));
    public static final class_2248 HANGING_PICTURES = registerBlock("hanging_pictures", new class_2248(wood()));
    public static final class_2248 HANGING_PICTURES_B = registerBlock("hanging_pictures_b", new class_2248(wood()));
    public static final class_2248 FRAMED_PICTURE = registerBlock("framed_picture", new class_2248(wood()));
    public static final class_2248 FRAMED_PICTURE_B = registerBlock("framed_picture_b", new class_2248(wood()));
    public static final class_2248 MONEY = registerBlock("money", new class_2248(wood()));
    /**
     * Copies the same vanilla block as GOLD_UNICORN further down.
     */
    public static final class_2248 GOLD_BAR_PILE = registerBlock("gold_bar_pile", new class_2248(copy(class_2246.field_10205)));
    public static final class_2248 CALENDAR = registerBlock("calendar", new class_2248(wood()));
    public static final class_2248 CLOCK = registerBlock("clock", new class_2248(wood()));
    public static final class_2248 WOODEN_CLOCK = registerBlock("wooden_clock", new class_2248(wood()));
    public static final class_2248 WATER_COOLER = registerBlock("water_cooler", new class_2248(metal()));
    public static final class_2248 RUBIKS_CUBE = registerBlock("rubiks_cube", new class_2248(wood()));
    public static final class_2248 ARROW_DISPLAY = registerBlock("arrow_display", new class_2248(wood()));
    public static final class_2248 SWORD_DISPLAY = registerBlock("sword_display", new class_2248(wood()));
    public static final class_2248 SWORD_BLOCK = registerBlock("sword_block", new class_2248(metal()));

    // ---- Outdoors ----
    public static final class_2248 TRAFFIC_CONE = registerBlock("traffic_cone", new class_2248(stone()));
    public static final class_2248 STONE_PATH = registerBlock("stone_path", new class_2248(stone()));
    public static final class_2248 BIRDHOUSE = registerBlock("birdhouse", new class_2248(wood()));
    /**
     * A plain block: unlike the crates it has no block entity, so it holds no items.
     */
    public static final class_2248 MAILBOX = registerBlock("mailbox", new class_2248(metal()));
    public static final class_2248 DOORBELL = registerBlock("doorbell", new class_2248(metal()));
    public static final class_2248 FIRE_HYDRANT = registerBlock("fire_hydrant", new class_2248(metal()));
    public static final class_2248 CAUTION_SIGN = registerBlock("caution_sign", new class_2248(metal()));
    public static final class_2248 TELESCOPE = registerBlock("telescope", new class_2248(metal()));
    public static final class_2248 MODERN_PIANO = registerBlock("modern_piano", new class_2248(wood()));
    public static final class_2248 GUITAR = registerBlock("guitar", new class_2248(wood()));
    public static final class_2248 RED_GUITAR = registerBlock("red_guitar", new class_2248(wood()));
    public static final class_2248 BLACK_GUITAR = registerBlock("black_guitar", new class_2248(wood()));
    public static final class_2248 UTILITY_CART = registerBlock("utility_cart", new class_2248(metal()));
    public static final class_2248 LIFE_PRESERVER = registerBlock("life_preserver", new class_2248(wood()));
    public static final class_2248 FIRE_EXTINGUISHER = registerBlock("fire_extinguisher", new class_2248(metal()));

    // ---- Kitchen and bathroom ----
    public static final class_2248 RED_EXIT_SIGN = registerBlock("red_exit_sign", new class_2248(metal()));
    public static final class_2248 GREEN_EXIT_SIGN = registerBlock("green_exit_sign", new class_2248(metal()));
    public static final class_2248 CAFE_SIGN = registerBlock("cafe_sign", new class_2248(wood()));
    public static final class_2248 SERVING_TRAY = registerBlock("serving_tray", new class_2248(wood()));
    public static final class_2248 SODA_MACHINE = registerBlock("soda_machine", new class_2248(metal()));
    /**
     * Glass-settings props here and below, such as the bottles, the jar and the mirror, copy the
     * same source block as the glass section.
     */
    public static final class_2248 CONDIMENT_BOTTLES = registerBlock("condiment_bottles", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 PLATE = registerBlock("plate", new class_2248(wood()));
    public static final class_2248 PLATE_STACK = registerBlock("plate_stack", new class_2248(wood()));
    public static final class_2248 STACKABLE_MUGS = registerBlock("stackable_mugs", new class_2248(wood()));
    public static final class_2248 STACKABLE_TEA_CUPS = registerBlock("stackable_tea_cups", new class_2248(wood()));
    public static final class_2248 STACKABLE_WINE_BOTTLES = registerBlock("stackable_wine_bottles", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 KNIFE_BLOCK = registerBlock("knife_block", new class_2248(wood()));
    public static final class_2248 CUTTING_BOARD = registerBlock("cutting_board", new class_2248(wood()));
    /**
     * Unlike the ovens, the fridges are plain metal() blocks with no block entity or ticker.
     */
    public static final class_2248 FRIDGE = registerBlock("fridge", new class_2248(metal()));
    public static final class_2248 FRIDGE_BLACK = registerBlock("fridge_black", new class_2248(metal()));
    public static final class_2248 TOASTER = registerBlock("toaster", new class_2248(metal()));
    public static final class_2248 COFFEE_MAKER = registerBlock("coffee_maker", new class_2248(metal()));
    public static final class_2248 BLENDER = registerBlock("blender", new class_2248(metal()));
    public static final class_2248 PIZZA_BOX = registerBlock("pizza_box", new class_2248(wood()));
    public static final class_2248 COOKIE_JAR = registerBlock("cookie_jar", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 SCOOBY_SNACKS = registerBlock("scooby_snacks", new class_2248(wood()));
    public static final class_2248 TOILET = registerBlock("toilet", new class_2248(stone()));
    public static final class_2248 TOILET_NO_TP = registerBlock("toilet_no_tp", new class_2248(stone()));
    public static final class_2248 TOILET_PAPER = registerBlock("toilet_paper", new class_2248(wood()));
    public static final class_2248 MIRROR = registerBlock("mirror", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 BATHROOM_SINK = registerBlock("bathroom_sink", new class_2248(stone()));
    public static final class_2248 SHOWER = registerBlock("shower", new class_2248(metal()));
    public static final class_2248 WET_FLOOR_SIGN = registerBlock("wet_floor_sign", new class_2248(wood()));

    // ---- Props ----
    public static final class_2248 OAK_BROOM = registerBlock("oak_broom", new class_2248(copy(class_2246.field_10161)));
    /**
     * Uses wood(), while OAK_BROOM copies the block wood() itself copies, so both brooms end up
     * with the same settings.
     */
    public static final class_2248 BROOM = registerBlock("broom", new class_2248(wood()));
    public static final class_2248 PUNCHING_BAG = registerBlock("punching_bag", new class_2248(wood()));
    public static final class_2248 SHOOTING_RANGE_TARGET = registerBlock("shooting_range_target", new class_2248(wood()));
    public static final class_2248 HAY_STACK = registerBlock("hay_stack", new class_2248(wood()));
    public static final class_2248 SCARECROW = registerBlock("scarecrow", new class_2248(wood()));
    /**
     * One of the few stone() props in this section.
     */
    public static final class_2248 GRAVESTONE = registerBlock("gravestone", new class_2248(stone()));
    public static final class_2248 TARGARYEN_BANNER = registerBlock("targaryen_banner", new class_2248(wood()));
    public static final class_2248 THIEVES_GUILD_BANNER = registerBlock("thieves_guild_banner", new class_2248(wood()));
    public static final class_2248 GAS_MASK = registerBlock("gas_mask", new class_2248(metal()));
    public static final class_2248 CORPSE_PYRE = registerBlock("corpse_pyre", new class_2248(wood()));
    public static final class_2248 CORPSE_PYRE2 = registerBlock("corpse_pyre2", new class_2248(wood()));
    /**
     * Empty settings with no collision and non-opaque: entities move through it, and since no
     * block is copied it keeps the defaults of fresh settings.
     */
    public static final class_2248 BLOOD_SPLATTER = registerBlock("blood_splatter", new class_2248(FabricBlockSettings.method_9637().method_9634().method_22488()));
    public static final class_2248 ALIEN_BLOOD_SPLATTER = registerBlock("alien_blood_splatter", new class_2248(FabricBlockSettings.method_9637().method_9634().method_22488()));
    /**
     * The third block on the no-collision, empty-settings pattern of the two splatters.
     */
    public static final class_2248 FILTHY_STAIN = registerBlock("filthy_stain", new class_2248(FabricBlockSettings.method_9637().method_9634().method_22488()));
    public static final class_2248 BARBED_WIRE = registerBlock("barbed_wire", new class_2248(metal()));
    public static final class_2248 BOARDS = registerBlock("boards", new class_2248(wood()));
    public static final class_2248 CAR_WHEEL = registerBlock("car_wheel", new class_2248(metal()));
    public static final class_2248 TIRE_STACK = registerBlock("tire_stack", new class_2248(metal()));

    // ---- Flags and holidays ----
    public static final class_2248 AMERICAN_FLAG = registerBlock("american_flag", new class_2248(wood()));
    /**
     * Flags and holiday decorations are plain wood() blocks, apart from the colour-matched
     * stockings and the lights.
     */
    public static final class_2248 PRIDE_FLAG = registerBlock("pride_flag", new class_2248(wood()));
    public static final class_2248 TRANS_PRIDE_FLAG = registerBlock("trans_pride_flag", new class_2248(wood()));
    public static final class_2248 WREATH = registerBlock("wreath", new class_2248(wood()));
    public static final class_2248 CHRISTMAS_GARLAND = registerBlock("christmas_garland", new class_2248(wood()));
    public static final class_2248 MISTLETOE = registerBlock("mistletoe", new class_2248(wood()));
    public static final class_2248 CHRISTMAS_TREE = registerBlock("christmas_tree", new class_2248(wood()));
    public static final class_2248 CHRISTMAS_STAR = registerBlock("christmas_star", new class_2248(wood()));
    /**
     * The stockings repeat the per-colour sources of the couches, one vanilla block for each
     * colour.
     */
    public static final class_2248 WHITE_STOCKING = registerBlock("white_stocking", new class_2248(copy(class_2246.field_10446)));
    public static final class_2248 LIGHT_GRAY_STOCKING = registerBlock("light_gray_stocking", new class_2248(copy(class_2246.field_10222)));
    public static final class_2248 GRAY_STOCKING = registerBlock("gray_stocking", new class_2248(copy(class_2246.field_10423)));
    public static final class_2248 BLACK_STOCKING = registerBlock("black_stocking", new class_2248(copy(class_2246.field_10146)));
    public static final class_2248 BROWN_STOCKING = registerBlock("brown_stocking", new class_2248(copy(class_2246.field_10113)));
    public static final class_2248 RED_STOCKING = registerBlock("red_stocking", new class_2248(copy(class_2246.field_10314)));
    public static final class_2248 ORANGE_STOCKING = registerBlock("orange_stocking", new class_2248(copy(class_2246.field_10095)));
    public static final class_2248 YELLOW_STOCKING = registerBlock("yellow_stocking", new class_2248(copy(class_2246.field_10490)));
    public static final class_2248 LIME_STOCKING = registerBlock("lime_stocking", new class_2248(copy(class_2246.field_10028)));
    public static final class_2248 GREEN_STOCKING = registerBlock("green_stocking", new class_2248(copy(class_2246.field_10170)));
    public static final class_2248 CYAN_STOCKING = registerBlock("cyan_stocking", new class_2248(copy(class_2246.field_10619)));
    public static final class_2248 LIGHT_BLUE_STOCKING = registerBlock("light_blue_stocking", new class_2248(copy(class_2246.field_10294)));
    public static final class_2248 BLUE_STOCKING = registerBlock("blue_stocking", new class_2248(copy(class_2246.field_10514)));
    public static final class_2248 PURPLE_STOCKING = registerBlock("purple_stocking", new class_2248(copy(class_2246.field_10259)));
    public static final class_2248 MAGENTA_STOCKING = registerBlock("magenta_stocking", new class_2248(copy(class_2246.field_10215)));
    public static final class_2248 PINK_STOCKING = registerBlock("pink_stocking", new class_2248(copy(class_2246.field_10459)));
    /**
     * Holiday lights glow at 15 in every state, like the lights section.
     */
    public static final class_2248 CHRISTMAS_LIGHTS = registerBlock("christmas_lights", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 COLORFUL_CHRISTMAS_LIGHTS = registerBlock("colorful_christmas_lights", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 WHITE_CHRISTMAS_LIGHTS = registerBlock("white_christmas_lights", new class_2248(metal().method_9631(state -> 15)));
    /**
     * Copies a vanilla block's settings only; as a plain class_2248 it carries none of that
     * block's behaviour.
     */
    public static final class_2248 STICKY_COBWEB = registerBlock("sticky_cobweb", new class_2248(copy(class_2246.field_10343)));
    public static final class_2248 HALLOWEEN_LIGHTS = registerBlock("halloween_lights", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 ORANGE_HALLOWEEN_LIGHTS = registerBlock("orange_halloween_lights", new class_2248(metal().method_9631(state -> 15)));

    // ---- DC ----
    public static final class_2248 DC_LOGO = registerBlock("dc_logo", new class_2248(wood()));
    /**
     * The billboards in this run are plain wood() blocks; nothing in this class sets their size or
     * image.
     */
    public static final class_2248 GOTHAM_BILLBOARD = registerBlock("gotham_billboard", new class_2248(wood()));
    public static final class_2248 METROPOLIS_BILLBOARD = registerBlock("metropolis_billboard", new class_2248(wood()));
    public static final class_2248 SMALLVILLE_BILLBOARD = registerBlock("smallville_billboard", new class_2248(wood()));
    public static final class_2248 CENTRAL_BILLBOARD = registerBlock("central_billboard", new class_2248(wood()));
    public static final class_2248 COAST_BILLBOARD = registerBlock("coast_billboard", new class_2248(wood()));
    public static final class_2248 FERRIS_BILLBOARD = registerBlock("ferris_billboard", new class_2248(wood()));
    public static final class_2248 STAR_BILLBOARD = registerBlock("star_billboard", new class_2248(wood()));
    public static final class_2248 WAYNE_BILLBOARD = registerBlock("wayne_billboard", new class_2248(wood()));
    public static final class_2248 SHAKESPEARE = registerBlock("shakespeare", new class_2248(wood()));
    public static final class_2248 BATCOMPUTER = registerBlock("batcomputer", new class_2248(metal()));
    public static final class_2248 BAT_POLE = registerBlock("bat_pole", new class_2248(metal()));
    /**
     * Both fan blocks copy one vanilla block; the rising and lowering forms are two separate
     * blocks, not two states of one.
     */
    public static final class_2248 WAYNE_FAN_RISING = registerBlock("wayne_fan_rising", new class_2248(copy(class_2246.field_27119)));
    public static final class_2248 WAYNE_FAN_LOWERING = registerBlock("wayne_fan_lowering", new class_2248(copy(class_2246.field_27119)));
    public static final class_2248 COWL_DISPLAY = registerBlock("cowl_display", new class_2248(wood()));
    public static final class_2248 RED_HOOD_HELMET = registerBlock("red_hood_helmet", new class_2248(metal()));
    public static final class_2248 JARRO = registerBlock("jarro", new class_2248(wood()));
    public static final class_2248 STARRO = registerBlock("starro", new class_2248(wood()));
    public static final class_2248 KANDOR = registerBlock("kandor", new class_2248(copy(class_2246.field_10033)));
    public static final class_2248 KRYPTONIAN_SCREEN = registerBlock("kryptonian_screen", new class_2248(metal()));
    public static final class_2248 PHANTOM_ZONE_PROJECTOR = registerBlock("phantom_zone_projector", new class_2248(metal()));
    public static final class_2248 DAILY_PLANET_PAPERS = registerBlock("daily_planet_papers", new class_2248(wood()));
    public static final class_2248 THE_FLASH_EXPERIMENT = registerBlock("the_flash_experiment", new class_2248(metal()));
    public static final class_2248 WILLPOWER_BATTERY = registerBlock("willpower_battery", new class_2248(metal()));
    public static final class_2248 FEAR_BATTERY = registerBlock("fear_battery", new class_2248(metal()));
    /**
     * A seat built on stone() settings, one of two stone thrones.
     */
    public static final class_2248 SHAZAM_THRONE = registerBlock("shazam_throne", new BlockSeat(stone()));
    public static final class_2248 FATE_DISPLAY = registerBlock("fate_display", new class_2248(wood()));
    public static final class_2248 ZATANNA_POSTER = registerBlock("zatanna_poster", new class_2248(wood()));
    public static final class_2248 LUTHOR_POSTER = registerBlock("luthor_poster", new class_2248(wood()));
    public static final class_2248 FLYING_GRAYSONS_POSTER = registerBlock("flying_graysons_poster", new class_2248(wood()));
    public static final class_2248 LEX_POSTER = registerBlock("lex_poster", new class_2248(wood()));
    public static final class_2248 DENT_POSTER = registerBlock("dent_poster", new class_2248(wood()));
    public static final class_2248 JOKER_GRAFFITI = registerBlock("joker_graffiti", new class_2248(wood()));
    public static final class_2248 JOKER_CARDS = registerBlock("joker_cards", new class_2248(wood()));
    public static final class_2248 RIDDLER_GRAFFITI = registerBlock("riddler_graffiti", new class_2248(wood()));
    public static final class_2248 RIDDLER_TROPHY = registerBlock("riddler_trophy", new class_2248(metal()));
    public static final class_2248 COURT_MASK = registerBlock("court_mask", new class_2248(wood()));
    public static final class_2248 JL_PAINTING = registerBlock("jl_painting", new class_2248(wood()));
    public static final class_2248 JSA_PAINTING = registerBlock("jsa_painting", new class_2248(wood()));
    public static final class_2248 TITANS_PAINTING = registerBlock("titans_painting", new class_2248(wood()));
    public static final class_2248 ARROWFAMILY_PAINTING = registerBlock("arrowfamily_painting", new class_2248(wood()));
    public static final class_2248 BATFAMILY_PAINTING = registerBlock("batfamily_painting", new class_2248(wood()));

    // ---- Marvel ----
    public static final class_2248 TIMELY_COMICS_LOGO = registerBlock("timely_comics_logo", new class_2248(wood()));
    public static final class_2248 MARVEL_LOGO = registerBlock("marvel_logo", new class_2248(wood()));
    public static final class_2248 CAPTAIN_AMERICA_POSTER = registerBlock("captain_america_poster", new class_2248(wood()));
    public static final class_2248 IRON_MAN_POSTER = registerBlock("iron_man_poster", new class_2248(wood()));
    public static final class_2248 TONY_STARK_HEART = registerBlock("tony_stark_heart", new class_2248(metal()));
    public static final class_2248 IRON_MAN_HELMET = registerBlock("iron_man_helmet", new class_2248(metal()));
    public static final class_2248 SURTUR_CROWN = registerBlock("surtur_crown", new class_2248(metal()));
    public static final class_2248 FISK_POSTER = registerBlock("fisk_poster", new class_2248(wood()));
    public static final class_2248 DAILY_BUGLE_PAPERS = registerBlock("daily_bugle_papers", new class_2248(wood()));
    /**
     * Copies the same vanilla block as GOLD_BAR_PILE.
     */
    public static final class_2248 GOLD_UNICORN = registerBlock("gold_unicorn", new class_2248(copy(class_2246.field_10205)));
    public static final class_2248 HEADPOOL = registerBlock("headpool", new class_2248(wood()));
    /**
     * The other stone throne, a BlockSeat like the one above.
     */
    public static final class_2248 WAKANDAN_THRONE = registerBlock("wakandan_throne", new BlockSeat(stone()));
    public static final class_2248 AVENGERS_PAINTING = registerBlock("avengers_painting", new class_2248(wood()));
    public static final class_2248 FANTASTIC4_PAINTING = registerBlock("fantastic4_painting", new class_2248(wood()));
    public static final class_2248 X_MEN_PAINTING = registerBlock("x_men_painting", new class_2248(wood()));

    // ---- Other franchises ----
    public static final class_2248 DARK_HORSE_LOGO = registerBlock("dark_horse_logo", new class_2248(wood()));
    public static final class_2248 IMAGE_COMICS_LOGO = registerBlock("image_comics_logo", new class_2248(wood()));
    public static final class_2248 WILDSTORM_COMICS_LOGO = registerBlock("wildstorm_comics_logo", new class_2248(wood()));
    public static final class_2248 VAULT_TEC_LOGO = registerBlock("vault_tec_logo", new class_2248(wood()));
    public static final class_2248 NUKA_COLA_BILLBOARD = registerBlock("nuka_cola_billboard", new class_2248(wood()));
    public static final class_2248 AGED_NUKA_COLA_BILLBOARD = registerBlock("aged_nuka_cola_billboard", new class_2248(wood()));
    public static final class_2248 SHADY_SANDS_BILLBOARD = registerBlock("shady_sands_billboard", new class_2248(wood()));
    public static final class_2248 SUGAR_BOMBS = registerBlock("sugar_bombs", new class_2248(wood()));
    public static final class_2248 VAULTBOY = registerBlock("vaultboy", new class_2248(wood()));
    public static final class_2248 MIMIR = registerBlock("mimir", new class_2248(wood()));
    public static final class_2248 RACCOON_CITY_BILLBOARD = registerBlock("raccoon_city_billboard", new class_2248(wood()));
    public static final class_2248 STRANGE_MAN_PAINTING = registerBlock("strange_man_painting", new class_2248(wood()));
    /**
     * Copies the same source block as WHITE_COUCH and WHITE_STOCKING.
     */
    public static final class_2248 SPIRAL_CARPET = registerBlock("spiral_carpet", new class_2248(copy(class_2246.field_10446)));
    public static final class_2248 JASON_MASK = registerBlock("jason_mask", new class_2248(wood()));
    public static final class_2248 LAMENT_CONFIGURATION = registerBlock("lament_configuration", new class_2248(metal()));
    public static final class_2248 STRANGE_IDOL = registerBlock("strange_idol", new class_2248(stone()));
    public static final class_2248 FRANKENSTEIN_EXPERIMENT = registerBlock("frankenstein_experiment", new class_2248(metal()));
    public static final class_2248 DERRY_BILLBOARD = registerBlock("derry_billboard", new class_2248(wood()));
    public static final class_2248 STAR_WARS_LOGO = registerBlock("star_wars_logo", new class_2248(wood()));

    // ---- Star Wars ----
    public static final class_2248 WALL_LIGHT = registerBlock("wall_light", new class_2248(metal().method_9631(state -> 15)));
    /**
     * The wall lights glow at 15 in every state.
     */
    public static final class_2248 DARK_WALL_LIGHT = registerBlock("dark_wall_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 IMPERIAL_WALL_LIGHT = registerBlock("imperial_wall_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 DARK_QUARTZ_WALL_LIGHT = registerBlock("dark_quartz_wall_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 RED_WALL_LIGHT = registerBlock("red_wall_light", new class_2248(metal().method_9631(state -> 15)));
    public static final class_2248 IMPERIAL_FLOODLIGHT = registerBlock("imperial_floodlight", new class_2248(metal().method_9631(state -> 15)));
    /**
     * The screens give no light; only the wall lights and the floodlight above do.
     */
    public static final class_2248 YAVIN_SCREEN = registerBlock("yavin_screen", new class_2248(metal()));
    public static final class_2248 YAVIN_SCREEN2 = registerBlock("yavin_screen2", new class_2248(metal()));

    // ---- Signs: the vanilla sign blocks, carrying the mod's sign block entities ----
    public static final class_2248 CHARRED_SIGN = registerBlock("charred_sign", sign(CHARRED_WOOD));
    /**
     * Each wood type gets four blocks, standing, wall, hanging and wall-hanging, made by the four
     * factories below; the standing and wall pair create the sign block entity, the hanging pair
     * the hanging-sign one.
     */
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

    /**
     * Builds an anonymous subclass of the vanilla standing sign block whose only change is
     * method_10123, which creates BlockEntityThematicSigns in place of the vanilla entity;
     * settings start from wood() with collision removed, so entities pass through the sign.
     */
    private static class_2248 sign(class_4719 wood) {
        // The anonymous subclass keeps every behaviour of the vanilla class and changes only the
        // entity it creates.
        return new class_2508(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicSigns(pos, state); }
        };
    }

    /**
     * Same as sign() for the wall-mounted block; both create BlockEntityThematicSigns.
     */
    private static class_2248 wallSign(class_4719 wood) {
        return new class_2551(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicSigns(pos, state); }
        };
    }

    /**
     * The hanging pair creates BlockEntityThematicHangingSigns rather than the plain sign entity.
     */
    private static class_2248 hangingSign(class_4719 wood) {
        return new class_7713(wood().method_9634(), wood) {
            @Override
            public class_2586 method_10123(class_2338 pos, class_2680 state) { return new BlockEntityThematicHangingSigns(pos, state); }
        };
    }

    /**
     * Wall-mounted counterpart of hangingSign(), creating the same hanging-sign entity.
     */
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
        // The registry call returns the object it was given, and the generic B passes its exact
        // type back, so a field can hold a BlockSeat or class_2482 without a cast; registering an
        // id that is already taken fails in the registry.
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    public static <B extends class_2248> B registerBlock(String name, B block) {
        // Prefixes the name with the thematic namespace, so "oak_crate" becomes
        // thematic:oak_crate; the other overload takes a full identifier.
        return registerBlock(class_2960.method_43902("thematic", name), block);
    }

    /**
     * Calling this only loads the class, which registers every block above.
     */
    public static void init() {
        // NO-OP
    }
}
