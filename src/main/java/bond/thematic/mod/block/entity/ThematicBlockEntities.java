/*
 * Builds one block entity type for each kind of block-backed object in the thematic namespace and
 * keeps each type in a static field. For each type, FabricBlockEntityTypeBuilder takes an entity
 * constructor reference and the BlockRegistry blocks that may carry it. The built type is then
 * passed, with field_41181 and an id from class_2960.method_43902, to class_2378.method_10230, and
 * the field keeps what that call returns. All of this runs in static field initializers, which
 * Java executes top to bottom when the class is first initialized, so init() is the usual way to
 * choose that moment. Most fields write the call out inline, and the statue fields at the end use
 * registerBlockEntityType, which does the same steps.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.block.BlockRegistry;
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

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Every member is static, so the class is reached only through its fields and init(). The
 * BlockRegistry fields named in each block list are read while this class initializes, so those
 * blocks have to exist by then.
 */
public class ThematicBlockEntities {
    /**
     * Only the SUSPICIOUS_SOUL_SOIL block takes this type. The path suspicious_soul_soil combines
     * with the fixed namespace to give thematic:suspicious_soul_soil.
     */
    public static final class_2591<BlockEntitySusSoulSoil> SUSPICIOUS_SOUL_SOIL_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "suspicious_soul_soil"),
            FabricBlockEntityTypeBuilder.create(BlockEntitySusSoulSoil::new, BlockRegistry.SUSPICIOUS_SOUL_SOIL).build());

    /**
     * RETRO_JUKEBOX and VINTAGE_RADIO share this one type, so both blocks get a BlockEntityRadio
     * under the single id thematic:radio. A further radio-like block would be appended to this
     * list rather than given its own type.
     */
    public static final class_2591<BlockEntityRadio> RADIO_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "radio"),
            FabricBlockEntityTypeBuilder.create(BlockEntityRadio::new, BlockRegistry.RETRO_JUKEBOX, BlockRegistry.VINTAGE_RADIO).build());

    /**
     * Six blocks share this type, a hanging and a wall hanging variant for each of three woods.
     * Its path hanging_sign is distinct from the path sign used by THEMATIC_SIGNS further down, so
     * the two sign families never share an id.
     */
    public static final class_2591<BlockEntityThematicHangingSigns> THEMATIC_HANGING_SIGNS = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "hanging_sign"),
            FabricBlockEntityTypeBuilder.create(BlockEntityThematicHangingSigns::new,
                    BlockRegistry.CHARRED_HANGING_SIGN,
                    BlockRegistry.CHARRED_WALL_HANGING_SIGN,
                    BlockRegistry.DRIFTWOOD_HANGING_SIGN,
                    BlockRegistry.DRIFTWOOD_WALL_HANGING_SIGN,
                    BlockRegistry.WILLOW_HANGING_SIGN,
                    BlockRegistry.WILLOW_WALL_HANGING_SIGN).build());

    /**
     * Only the GADGET_BENCH block takes this type, and each such block gets a
     * BlockEntityGadgetBench.
     */
    public static final class_2591<BlockEntityGadgetBench> GADGET_BENCH_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "gadget_bench"),
            FabricBlockEntityTypeBuilder.create(BlockEntityGadgetBench::new, BlockRegistry.GADGET_BENCH).build());

    /**
     * Does the same build-then-method_10230 sequence the inline fields write out, with the
     * namespace fixed to thematic, so a caller gives only the path, the constructor and the
     * blocks. The varargs blocks go straight to FabricBlockEntityTypeBuilder.create. For example,
     * registerBlockEntityType("aquaman_statue", BlockEntityAquamanStatue::new,
     * BlockRegistry.AQUAMAN_STATUE) yields a type with id thematic:aquaman_statue that only that
     * block accepts. Because it is static, field initializers can call it wherever they sit.
     */
    private static <T extends class_2586> class_2591<T> registerBlockEntityType(String id, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", id),
                FabricBlockEntityTypeBuilder.create(factory, blocks).build());
    }

    /**
     * Calling any static method initializes the class under Java's rules, which runs every field
     * initializer here in source order. The method therefore needs no body, and the annotation
     * keeps tools from flagging it as empty.
     */
    @SuppressWarnings("EmptyMethod")
    public static void init() {
        // NO-OP
    }

    /**
     * Only ARROW_BENCH takes this type. The same call is spread over several lines, and the result
     * is unchanged.
     */
    public static final class_2591<BlockEntityArrowBench> ARROW_BENCH_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("thematic", "arrow_bench"),
            FabricBlockEntityTypeBuilder.create(BlockEntityArrowBench::new, BlockRegistry.ARROW_BENCH).build()
    );

    /**
     * DISPLAY_STAND, DISPLAY_CASE and FUNKO_DISPLAY all get a BlockEntityDisplayStand, so any
     * change to that class affects all three blocks.
     */
    public static final class_2591<BlockEntityDisplayStand> DISPLAY_STAND_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("thematic", "display_stand"),
            FabricBlockEntityTypeBuilder.create(BlockEntityDisplayStand::new,
                    BlockRegistry.DISPLAY_STAND,
                    BlockRegistry.DISPLAY_CASE,
                    BlockRegistry.FUNKO_DISPLAY).build());

    /**
     * Only the MANNEQUIN block takes this type, under the path mannequin.
     */
    public static final class_2591<BlockEntityMannequin> MANNEQUIN_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("thematic", "mannequin"),
            FabricBlockEntityTypeBuilder.create(BlockEntityMannequin::new, BlockRegistry.MANNEQUIN).build());

    /**
     * Only DISCO_BALL takes this type. The field name ends in BLOCK_ENTITY where most neighbours
     * end in ENTITY, so look it up by name rather than by pattern.
     */
    public static class_2591<BlockEntityDiscoBall> DISCO_BALL_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("thematic", "disco_ball"),
            FabricBlockEntityTypeBuilder.create(BlockEntityDiscoBall::new, BlockRegistry.DISCO_BALL).build());

    /**
     * Although the path is large_display_stand, the one block accepted is LARGE_DISPLAY_CASE. The
     * smaller DISPLAY_CASE belongs to DISPLAY_STAND_ENTITY above.
     */
    public static final class_2591<BlockEntityLargeDisplayStand> LARGE_DISPLAY_STAND_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("thematic", "large_display_stand"),
            FabricBlockEntityTypeBuilder.create(BlockEntityLargeDisplayStand::new, BlockRegistry.LARGE_DISPLAY_CASE).build());

    /**
     * Only ALARM_CLOCK takes this type, under the path alarm_clock.
     */
    public static final class_2591<BlockEntityAlarmClock> ALARM_CLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("thematic", "alarm_clock"),
            FabricBlockEntityTypeBuilder.create(BlockEntityAlarmClock::new, BlockRegistry.ALARM_CLOCK).build());

    /**
     * This type is separate from CRATE_ENTITY below, so LOCKED_CRATE gets a
     * BlockEntityLockedCrate, not a BlockEntityCrate.
     */
    public static final class_2591<BlockEntityLockedCrate> LOCKED_CRATE = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "locked_crate"),
            FabricBlockEntityTypeBuilder.create(BlockEntityLockedCrate::new, BlockRegistry.LOCKED_CRATE).build());

    /**
     * Only AMMO_BENCH takes this type, under the path ammo_bench.
     */
    public static final class_2591<BlockEntityAmmoBench> AMMO_BENCH_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "ammo_bench"),
            FabricBlockEntityTypeBuilder.create(BlockEntityAmmoBench::new, BlockRegistry.AMMO_BENCH).build());

    /**
     * Only SUIT_BENCH takes this type, under the path suit_bench.
     */
    public static final class_2591<BlockEntitySuitBench> SUIT_BENCH_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "suit_bench"),
            FabricBlockEntityTypeBuilder.create(BlockEntitySuitBench::new, BlockRegistry.SUIT_BENCH).build());

    /**
     * Only CABINET takes this type, under the path cabinet.
     */
    public static final class_2591<BlockEntityCabinet> CABINET_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "cabinet"),
            FabricBlockEntityTypeBuilder.create(BlockEntityCabinet::new, BlockRegistry.CABINET).build());

    /**
     * Fifteen crate blocks share one type: eleven wood kinds, IRON_CRATE, and the three custom
     * woods charred, driftwood and willow. A new crate variant has to be added to this list, or it
     * would get no block entity from this type.
     */
    public static final class_2591<BlockEntityCrate> CRATE_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "crate"),
            FabricBlockEntityTypeBuilder.create(BlockEntityCrate::new,
                    BlockRegistry.OAK_CRATE,
                    BlockRegistry.SPRUCE_CRATE,
                    BlockRegistry.BIRCH_CRATE,
                    BlockRegistry.DARK_OAK_CRATE,
                    BlockRegistry.MANGROVE_CRATE,
                    BlockRegistry.CHERRY_CRATE,
                    BlockRegistry.CRIMSON_CRATE,
                    BlockRegistry.WARPED_CRATE,
                    BlockRegistry.ACACIA_CRATE,
                    BlockRegistry.JUNGLE_CRATE,
                    BlockRegistry.BAMBOO_CRATE,
                    BlockRegistry.IRON_CRATE,
                    BlockRegistry.CHARRED_CRATE,
                    BlockRegistry.DRIFTWOOD_CRATE,
                    BlockRegistry.WILLOW_CRATE).build());


    /**
     * COUNTER and GRAY_COUNTER share one BlockEntityCounter type under the path counter.
     */
    public static final class_2591<BlockEntityCounter> COUNTER_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "counter"),
            FabricBlockEntityTypeBuilder.create(BlockEntityCounter::new, BlockRegistry.COUNTER, BlockRegistry.GRAY_COUNTER).build());

    /**
     * NIGHTSTAND and four coloured filing cabinets all use BlockEntityNightstand, so changing that
     * class changes all five blocks.
     */
    public static final class_2591<BlockEntityNightstand> NIGHTSTAND_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "nightstand"),
            FabricBlockEntityTypeBuilder.create(BlockEntityNightstand::new, BlockRegistry.NIGHTSTAND, BlockRegistry.FILING_CABINET, BlockRegistry.BLACK_FILING_CABINET, BlockRegistry.YELLOW_FILING_CABINET, BlockRegistry.GREEN_FILING_CABINET).build());

    /**
     * Only TOOLBOX takes this type, under the path toolbox.
     */
    public static final class_2591<BlockEntityToolbox> TOOLBOX_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "toolbox"),
            FabricBlockEntityTypeBuilder.create(BlockEntityToolbox::new, BlockRegistry.TOOLBOX).build());

    /**
     * OVEN and STAINLESS_STEEL_OVEN share one BlockEntityOven type under the path oven.
     */
    public static final class_2591<BlockEntityOven> OVEN_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "oven"),
            FabricBlockEntityTypeBuilder.create(BlockEntityOven::new, BlockRegistry.OVEN, BlockRegistry.STAINLESS_STEEL_OVEN).build());

    /**
     * The entity class here is named AlloySmelterBlockEntity, putting the suffix last, unlike most
     * classes in this file. Only ALLOY_SMELTER takes it.
     */
    public static final class_2591<AlloySmelterBlockEntity> ALLOY_SMELTER_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "alloy_smelter"),
            FabricBlockEntityTypeBuilder.create(AlloySmelterBlockEntity::new, BlockRegistry.ALLOY_SMELTER).build());

    /**
     * The field name has no ENTITY suffix. Only PLATE_PRESS takes this type, under the path
     * plate_press.
     */
    public static final class_2591<PlatePressBlockEntity> PLATE_PRESS = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "plate_press"),
            FabricBlockEntityTypeBuilder.create(PlatePressBlockEntity::new, BlockRegistry.PLATE_PRESS).build());

    /**
     * Like PLATE_PRESS, the field name has no ENTITY suffix. Only CENTRIFUGE takes this type.
     */
    public static final class_2591<CentrifugeBlockEntity> CENTRIFUGE = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "centrifuge"),
            FabricBlockEntityTypeBuilder.create(CentrifugeBlockEntity::new, BlockRegistry.CENTRIFUGE).build());

    /**
     * Only MICROWAVE takes this type, under the path microwave.
     */
    public static final class_2591<BlockEntityMicrowave> MICROWAVE_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "microwave"),
            FabricBlockEntityTypeBuilder.create(BlockEntityMicrowave::new, BlockRegistry.MICROWAVE).build());

    /**
     * Only BAT_SIGNAL takes this type, under the path bat_signal.
     */
    public static final class_2591<BlockEntityBatSignal> BAT_SIGNAL = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "bat_signal"),
            FabricBlockEntityTypeBuilder.create(BlockEntityBatSignal::new, BlockRegistry.BAT_SIGNAL).build());

    /**
     * Only ARCADE_MACHINE takes this type, under the path arcade_machine.
     */
    public static final class_2591<BlockEntityArcadeMachine> ARCADE_MACHINE_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "arcade_machine"),
            FabricBlockEntityTypeBuilder.create(BlockEntityArcadeMachine::new, BlockRegistry.ARCADE_MACHINE).build());

    /**
     * The path mjolnirblock has no underscore and matches the block field MJOLNIRBLOCK. Keep it
     * exactly as written, since it forms the id.
     */
    public static final class_2591<BlockEntityMjolnirBlock> MJOLNIR_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "mjolnirblock"),
            FabricBlockEntityTypeBuilder.create(BlockEntityMjolnirBlock::new, BlockRegistry.MJOLNIRBLOCK).build());

    /**
     * Only ARCANE_WORKBENCH takes this type, under the path arcane_workbench.
     */
    public static final class_2591<BlockEntityArcaneWorkbench> ARCANE_WORKBENCH_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "arcane_workbench"),
            FabricBlockEntityTypeBuilder.create(BlockEntityArcaneWorkbench::new, BlockRegistry.ARCANE_WORKBENCH).build());

    /**
     * Only STARK_WORKBENCH takes this type, under the path stark_workbench.
     */
    public static final class_2591<BlockEntityStarkWorkbench> STARK_WORKBENCH_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "stark_workbench"),
            FabricBlockEntityTypeBuilder.create(BlockEntityStarkWorkbench::new, BlockRegistry.STARK_WORKBENCH).build());

    /**
     * The two holocrons get separate types and entity classes, this one and SITH_HOLOCRON_ENTITY
     * just below, rather than sharing one.
     */
    public static final class_2591<BlockEntityJediHolocron> JEDI_HOLOCRON_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "jedi_holocron"),
            FabricBlockEntityTypeBuilder.create(BlockEntityJediHolocron::new, BlockRegistry.JEDI_HOLOCRON).build());

    /**
     * Only SITH_HOLOCRON takes this type, under the path sith_holocron.
     */
    public static final class_2591<BlockEntitySithHolocron> SITH_HOLOCRON_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "sith_holocron"),
            FabricBlockEntityTypeBuilder.create(BlockEntitySithHolocron::new, BlockRegistry.SITH_HOLOCRON).build());

    /**
     * Only the GHOSTBUSTERS block takes this type, under the path ghostbusters.
     */
    public static final class_2591<BlockEntityGhostbusters> GHOSTBUSTERS_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "ghostbusters"),
            FabricBlockEntityTypeBuilder.create(BlockEntityGhostbusters::new, BlockRegistry.GHOSTBUSTERS).build());

    /**
     * Four blocks share BlockEntityTrashCan: TRASH_CAN, DUMPSTER and two park trash cans.
     */
    public static final class_2591<BlockEntityTrashCan> TRASH_CAN_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "trash_can"),
            FabricBlockEntityTypeBuilder.create(BlockEntityTrashCan::new,
                    BlockRegistry.TRASH_CAN,
                    BlockRegistry.DUMPSTER,
                    BlockRegistry.PARK_TRASH_CAN,
                    BlockRegistry.GREEN_PARK_TRASH_CAN
            ).build());

    /**
     * HOLOGRAM and WALL_HOLOGRAM, a standing and a wall variant, share one BlockEntityHologram
     * type.
     */
    public static final class_2591<BlockEntityHologram> HOLOGRAM_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "hologram"),
            FabricBlockEntityTypeBuilder.create(BlockEntityHologram::new,
                    BlockRegistry.HOLOGRAM,
                    BlockRegistry.WALL_HOLOGRAM
            ).build());

    /**
     * Standing and wall signs for the charred, driftwood and willow woods share this type under
     * the path sign. The hanging versions of the same woods live in THEMATIC_HANGING_SIGNS.
     */
    public static final class_2591<BlockEntityThematicSigns> THEMATIC_SIGNS = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "sign"),
            FabricBlockEntityTypeBuilder.create(BlockEntityThematicSigns::new,
                    BlockRegistry.CHARRED_SIGN,
                    BlockRegistry.CHARRED_WALL_SIGN,
                    BlockRegistry.DRIFTWOOD_SIGN,
                    BlockRegistry.DRIFTWOOD_WALL_SIGN,
                    BlockRegistry.WILLOW_SIGN,
                    BlockRegistry.WILLOW_WALL_SIGN).build());

    /**
     * Only POWER_DAMPENER takes this type, under the path power_dampener.
     */
    public static final class_2591<BlockEntityPowerDampener> POWER_DAMPENER_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "power_dampener"),
            FabricBlockEntityTypeBuilder.create(BlockEntityPowerDampener::new, BlockRegistry.POWER_DAMPENER).build());

    /**
     * Only WAVE_SPAWNER takes this type, under the path wave_spawner.
     */
    public static final class_2591<BlockEntityWaveSpawner> WAVE_SPAWNER_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", "wave_spawner"),
            FabricBlockEntityTypeBuilder.create(BlockEntityWaveSpawner::new, BlockRegistry.WAVE_SPAWNER).build());

    /**
     * The remaining fields all go through registerBlockEntityType. Each statue type accepts
     * exactly one block, whose BlockRegistry field is the path in upper case, e.g. superman_statue
     * and SUPERMAN_STATUE.
     */
    public static final class_2591<BlockEntitySupermanStatue> SUPERMAN_STATUE = registerBlockEntityType(
            "superman_statue", BlockEntitySupermanStatue::new, BlockRegistry.SUPERMAN_STATUE);

    /**
     * Same single-block helper pattern, with path batman_statue.
     */
    public static final class_2591<BlockEntityBatmanStatue> BATMAN_STATUE = registerBlockEntityType(
            "batman_statue", BlockEntityBatmanStatue::new, BlockRegistry.BATMAN_STATUE);

    /**
     * Same pattern, with path wonder_woman_statue.
     */
    public static final class_2591<BlockEntityWonderWomanStatue> WONDER_WOMAN_STATUE = registerBlockEntityType(
            "wonder_woman_statue", BlockEntityWonderWomanStatue::new, BlockRegistry.WONDER_WOMAN_STATUE);

    /**
     * Same pattern, with path flash_statue.
     */
    public static final class_2591<BlockEntityFlashStatue> FLASH_STATUE = registerBlockEntityType(
            "flash_statue", BlockEntityFlashStatue::new, BlockRegistry.FLASH_STATUE);

    /**
     * Same pattern, with path green_lantern_statue.
     */
    public static final class_2591<BlockEntityGreenLanternStatue> GREEN_LANTERN_STATUE = registerBlockEntityType(
            "green_lantern_statue", BlockEntityGreenLanternStatue::new, BlockRegistry.GREEN_LANTERN_STATUE);

    /**
     * Same pattern, with path aquaman_statue.
     */
    public static final class_2591<BlockEntityAquamanStatue> AQUAMAN_STATUE = registerBlockEntityType(
            "aquaman_statue", BlockEntityAquamanStatue::new, BlockRegistry.AQUAMAN_STATUE);

    /**
     * Same pattern, with path hawkgirl_statue.
     */
    public static final class_2591<BlockEntityHawkgirlStatue> HAWKGIRL_STATUE = registerBlockEntityType(
            "hawkgirl_statue", BlockEntityHawkgirlStatue::new, BlockRegistry.HAWKGIRL_STATUE);

    /**
     * Same pattern, with path martian_manhunter_statue.
     */
    public static final class_2591<BlockEntityMartianManhunterStatue> MARTIAN_MANHUNTER_STATUE = registerBlockEntityType(
            "martian_manhunter_statue", BlockEntityMartianManhunterStatue::new, BlockRegistry.MARTIAN_MANHUNTER_STATUE);

    /**
     * Same pattern, with path green_arrow_statue.
     */
    public static final class_2591<BlockEntityGreenArrowStatue> GREEN_ARROW_STATUE = registerBlockEntityType(
            "green_arrow_statue", BlockEntityGreenArrowStatue::new, BlockRegistry.GREEN_ARROW_STATUE);

    /**
     * Last initializer in the class, so it runs after every other type here has been built. Every
     * id path in this class is distinct, and a new field needs a path not yet used.
     */
    public static final class_2591<BlockEntityBlackCanaryStatue> BLACK_CANARY_STATUE = registerBlockEntityType(
            "black_canary_statue", BlockEntityBlackCanaryStatue::new, BlockRegistry.BLACK_CANARY_STATUE);
}
