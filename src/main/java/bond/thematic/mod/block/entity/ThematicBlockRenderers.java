/*
 * Binds each of the mod's block entity types to a factory that builds its renderer, by calling one
 * static registration method of the game once per type. The factories come in two shapes:
 * constructor references, which receive the single context argument a factory takes, and lambdas
 * that accept that context and drop it before calling a no-argument constructor. init reads the
 * block entity types from static fields of ThematicBlockEntities at the moment it runs, so
 * whatever those fields hold then is what gets bound.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.entity.renderer.AlarmClockRenderer;
import bond.thematic.mod.block.entity.renderer.AmmoBenchRenderer;
import bond.thematic.mod.block.entity.renderer.ArcadeMachineRenderer;
import bond.thematic.mod.block.entity.renderer.ArcaneWorkbenchRenderer;
import bond.thematic.mod.block.entity.renderer.ArrowBenchRenderer;
import bond.thematic.mod.block.entity.renderer.BatSignalRenderer;
import bond.thematic.mod.block.entity.renderer.CentrifugeRenderer;
import bond.thematic.mod.block.entity.renderer.DiscoBallRenderer;
import bond.thematic.mod.block.entity.renderer.DisplayStandRenderer;
import bond.thematic.mod.block.entity.renderer.GadgetBenchRenderer;
import bond.thematic.mod.block.entity.renderer.GhostbustersRenderer;
import bond.thematic.mod.block.entity.renderer.JediHolocronRenderer;
import bond.thematic.mod.block.entity.renderer.LargeDisplayStandRenderer;
import bond.thematic.mod.block.entity.renderer.LockedCrateRenderer;
import bond.thematic.mod.block.entity.renderer.MannequinRenderer;
import bond.thematic.mod.block.entity.renderer.MicrowaveRenderer;
import bond.thematic.mod.block.entity.renderer.MjolnirBlockRenderer;
import bond.thematic.mod.block.entity.renderer.PlatePressBlockEntityRenderer;
import bond.thematic.mod.block.entity.renderer.SithHolocronRenderer;
import bond.thematic.mod.block.entity.renderer.StarkWorkbenchRenderer;
import bond.thematic.mod.block.entity.renderer.StatueRenderer;
import bond.thematic.mod.block.entity.renderer.SuitBenchRenderer;
import bond.thematic.mod.block.entity.renderer.SusSoulSoilRenderer;

import net.minecraft.class_5616;
import net.minecraft.class_7761;
import net.minecraft.class_837;

/**
 * Holds no state; its only member is the static init method.
 */
public class ThematicBlockRenderers {

    /**
     * Makes thirty-four registrations in a fixed order, one call per block entity type, and
     * discards whatever each registration call returns.
     */
    public static void  init(){
        // Constructor references such as MicrowaveRenderer::new need a constructor that accepts
        // the factory's one argument, the same context that the ctx lambdas below receive.
        class_5616.method_32144(ThematicBlockEntities.MICROWAVE_ENTITY, MicrowaveRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.DISPLAY_STAND_ENTITY, DisplayStandRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.BAT_SIGNAL, BatSignalRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.SUSPICIOUS_SOUL_SOIL_ENTITY, SusSoulSoilRenderer::new);
        // Here ctx is accepted and ignored, so PlatePressBlockEntityRenderer is built with nothing
        // from the context; the same pattern repeats for the statues, benches, arcade machine,
        // Mjolnir block, workbenches, centrifuge, holocrons and alarm clock below.
        class_5616.method_32144(ThematicBlockEntities.PLATE_PRESS, ctx -> new PlatePressBlockEntityRenderer());
        // The ten statue types from here down to BLACK_CANARY_STATUE all share StatueRenderer, and
        // each gets its own factory lambda; because its constructor takes no arguments, nothing
        // passed at registration tells the statues apart.
        class_5616.method_32144(ThematicBlockEntities.SUPERMAN_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.BATMAN_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.WONDER_WOMAN_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.FLASH_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.GREEN_LANTERN_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.AQUAMAN_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.HAWKGIRL_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.MARTIAN_MANHUNTER_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.GREEN_ARROW_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.BLACK_CANARY_STATUE, ctx -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.GADGET_BENCH_ENTITY, ctx -> new GadgetBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.ARROW_BENCH_ENTITY, ctx -> new ArrowBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.SUIT_BENCH_ENTITY, ctx -> new SuitBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.AMMO_BENCH_ENTITY, ctx -> new AmmoBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.ARCADE_MACHINE_ENTITY, ctx -> new ArcadeMachineRenderer());
        class_5616.method_32144(ThematicBlockEntities.MJOLNIR_BLOCK_ENTITY, ctx -> new MjolnirBlockRenderer());
        class_5616.method_32144(ThematicBlockEntities.STARK_WORKBENCH_ENTITY, ctx -> new StarkWorkbenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.ARCANE_WORKBENCH_ENTITY, ctx -> new ArcaneWorkbenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.CENTRIFUGE, ctx -> new CentrifugeRenderer());
        class_5616.method_32144(ThematicBlockEntities.GHOSTBUSTERS_ENTITY, ctx -> new GhostbustersRenderer());
        class_5616.method_32144(ThematicBlockEntities.JEDI_HOLOCRON_ENTITY, ctx -> new JediHolocronRenderer());
        class_5616.method_32144(ThematicBlockEntities.SITH_HOLOCRON_ENTITY, ctx -> new SithHolocronRenderer());
        // Back to constructor references: the large display stand, disco ball, mannequin and
        // locked crate renderers take the context, unlike the no-argument renderers around them.
        class_5616.method_32144(ThematicBlockEntities.LARGE_DISPLAY_STAND_ENTITY, LargeDisplayStandRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.DISCO_BALL_BLOCK_ENTITY, DiscoBallRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.MANNEQUIN_ENTITY, MannequinRenderer::new);
        class_5616.method_32144(ThematicBlockEntities.ALARM_CLOCK_ENTITY, ctx -> new AlarmClockRenderer());
        class_5616.method_32144(ThematicBlockEntities.LOCKED_CRATE, LockedCrateRenderer::new);
        // The mod's sign type reuses a renderer class from the game's own package instead of one
        // of the mod's renderers, built through its constructor with the context.
        class_5616.method_32144(ThematicBlockEntities.THEMATIC_SIGNS, class_837::new);
        // Hanging signs likewise get a game-supplied renderer class, a different one from the
        // class used for plain signs on the line above.
        class_5616.method_32144(ThematicBlockEntities.THEMATIC_HANGING_SIGNS, class_7761::new);

    }
}
