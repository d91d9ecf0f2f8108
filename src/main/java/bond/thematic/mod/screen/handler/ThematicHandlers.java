/*
 * Declares and registers every menu type here under the thematic namespace. Each static field is
 * registered through Fabric's ScreenHandlerRegistry.registerSimple, in declaration order, when the
 * class is first initialised. Each registration supplies a factory that builds the client-side
 * handler from a sync id and the player inventory. init has no body, so calling it only forces
 * that initialisation. ThematicScreens reads these fields to bind a screen to each one.
 */
package bond.thematic.mod.screen.handler;

import bond.thematic.mod.block.entity.screen.CabinetScreenHandler;
import bond.thematic.mod.block.entity.screen.CounterScreenHandler;
import bond.thematic.mod.block.entity.screen.CrateScreenHandler;
import bond.thematic.mod.block.entity.screen.DisplayStandScreenHandler;
import bond.thematic.mod.block.entity.screen.LargeDisplayStandScreenHandler;
import bond.thematic.mod.block.entity.screen.MannequinScreenHandler;
import bond.thematic.mod.block.entity.screen.MicrowaveScreenHandler;
import bond.thematic.mod.block.entity.screen.NightstandScreenHandler;
import bond.thematic.mod.block.entity.screen.OvenScreenHandler;
import bond.thematic.mod.block.entity.screen.ToolboxScreenHandler;
import bond.thematic.mod.block.entity.screen.TrashCanScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1277;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ThematicHandlers {

    /**
     * The display stand, large display stand and mannequin factories each pass a fresh one-slot
     * class_1277. That inventory starts empty and is filled by the server through syncing.
     */
    public static final class_3917<DisplayStandScreenHandler> DISPLAY_STAND_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "display_stand"),
            (syncId, playerInventory) -> {
                class_1277 inventory = new class_1277(1);
                return new DisplayStandScreenHandler(syncId, playerInventory, inventory);
            }
    );

    public static final class_3917<LargeDisplayStandScreenHandler> LARGE_DISPLAY_STAND_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "large_display_stand"),
            (syncId, playerInventory) -> {
                class_1277 inventory = new class_1277(1);
                return new LargeDisplayStandScreenHandler(syncId, playerInventory, inventory);
            }
    );

    public static final class_3917<MannequinScreenHandler> MANNEQUIN_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "mannequin"),
            (syncId, playerInventory) -> {
                class_1277 inventory = new class_1277(1);
                return new MannequinScreenHandler(syncId, playerInventory, inventory);
            }
    );

    /**
     * Has no body. Calling it loads the class, which runs every field registration in this file.
     * Its position among the fields has no effect on their order.
     */
    public static void init() {}

    /**
     * Method references like this need a constructor that takes only the sync id and the player
     * inventory, like the two-argument constructors of the alloy smelter and centrifuge handlers.
     */
    public static final class_3917<ShapeShiftHandler> SHAPE_SHIFT_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "shape_shift"),
            ShapeShiftHandler::new
    );

    public static final class_3917<SuitBenchScreenHandler> SUIT_BENCH_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "suit_bench"),
            SuitBenchScreenHandler::new
    );

    /**
     * On the client this builds the handler through AlloySmelterScreenHandler's two-argument
     * constructor, which supplies empty four-slot storage and four properties.
     */
    public static final class_3917<AlloySmelterScreenHandler> ALLOY_SMELTER_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "alloy_smelter"),
            AlloySmelterScreenHandler::new
    );

    public static final class_3917<GadgetBenchScreenHandler> GADGET_BENCH_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "gadget_bench"),
            GadgetBenchScreenHandler::new
    );

    public static final class_3917<ArrowBenchScreenHandler> ARROW_BENCH_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "arrow_bench"),
            ArrowBenchScreenHandler::new
    );

    public static final class_3917<MicrowaveScreenHandler> MICROWAVE_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "microwave"),
            MicrowaveScreenHandler::new
    );

    public static final class_3917<ToolboxScreenHandler> TOOLBOX_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "toolbox"),
            ToolboxScreenHandler::new
    );

    public static final class_3917<OvenScreenHandler> OVEN_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "oven"),
            OvenScreenHandler::new
    );

    public static final class_3917<CabinetScreenHandler> CABINET_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "cabinet"),
            CabinetScreenHandler::new
    );

    public static final class_3917<CrateScreenHandler> CRATE_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "crate"),
            CrateScreenHandler::new
    );

    public static final class_3917<NightstandScreenHandler> NIGHTSTAND_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "nightstand"),
            NightstandScreenHandler::new
    );

    public static final class_3917<CounterScreenHandler> COUNTER_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "counter"),
            CounterScreenHandler::new
    );

    public static final class_3917<TrashCanScreenHandler> TRASH_CAN_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "trash_can"),
            TrashCanScreenHandler::new
    );

    /**
     * The id thematic:centrifuge is how both sides identify this menu type, so it must stay the
     * same on client and server.
     */
    public static final class_3917<CentrifugeScreenHandler> CENTRIFUGE_SCREEN_HANDLER = ScreenHandlerRegistry.registerSimple(
            class_2960.method_43902("thematic", "centrifuge"),
            CentrifugeScreenHandler::new
    );
}
