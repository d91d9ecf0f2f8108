/*
 * Binds each screen handler type declared in ThematicHandlers to the constructor of the client
 * screen that draws it, through class_3929.method_17542. Every call reads a static field of
 * ThematicHandlers. The first of those reads therefore loads that class and runs all of its
 * registrations before any binding happens.
 */
package bond.thematic.mod.screen;

import bond.thematic.mod.block.entity.screen.CabinetScreen;
import bond.thematic.mod.block.entity.screen.CounterScreen;
import bond.thematic.mod.block.entity.screen.CrateScreen;
import bond.thematic.mod.block.entity.screen.DisplayStandScreen;
import bond.thematic.mod.block.entity.screen.LargeDisplayStandScreen;
import bond.thematic.mod.block.entity.screen.MannequinScreen;
import bond.thematic.mod.block.entity.screen.MicrowaveScreen;
import bond.thematic.mod.block.entity.screen.NightstandScreen;
import bond.thematic.mod.block.entity.screen.OvenScreen;
import bond.thematic.mod.block.entity.screen.ToolboxScreen;
import bond.thematic.mod.block.entity.screen.TrashCanScreen;
import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_3929;

public class ThematicScreens {

    /**
     * Each line pairs one handler type with one screen constructor reference, and that constructor
     * must accept what method_17542 supplies for that type. A new menu needs both a field in
     * ThematicHandlers and a matching line here.
     */
    public static void init() {
        class_3929.method_17542(ThematicHandlers.GADGET_BENCH_SCREEN_HANDLER, GadgetBenchScreen::new);
        class_3929.method_17542(ThematicHandlers.ARROW_BENCH_SCREEN_HANDLER, ArrowBenchScreen::new);
        class_3929.method_17542(ThematicHandlers.SUIT_BENCH_SCREEN_HANDLER, SuitBenchScreen::new);
        class_3929.method_17542(ThematicHandlers.ALLOY_SMELTER_SCREEN_HANDLER, AlloySmelterScreen::new);
        class_3929.method_17542(ThematicHandlers.MICROWAVE_SCREEN_HANDLER, MicrowaveScreen::new);
        class_3929.method_17542(ThematicHandlers.TOOLBOX_SCREEN_HANDLER, ToolboxScreen::new);
        class_3929.method_17542(ThematicHandlers.OVEN_SCREEN_HANDLER, OvenScreen::new);
        class_3929.method_17542(ThematicHandlers.CABINET_SCREEN_HANDLER, CabinetScreen::new);
        class_3929.method_17542(ThematicHandlers.TRASH_CAN_SCREEN_HANDLER, TrashCanScreen::new);
        class_3929.method_17542(ThematicHandlers.DISPLAY_STAND_SCREEN_HANDLER, DisplayStandScreen::new);
        class_3929.method_17542(ThematicHandlers.MANNEQUIN_SCREEN_HANDLER, MannequinScreen::new);
        class_3929.method_17542(ThematicHandlers.LARGE_DISPLAY_STAND_SCREEN_HANDLER, LargeDisplayStandScreen::new);
        class_3929.method_17542(ThematicHandlers.CRATE_SCREEN_HANDLER, CrateScreen::new);
        class_3929.method_17542(ThematicHandlers.NIGHTSTAND_SCREEN_HANDLER, NightstandScreen::new);
        class_3929.method_17542(ThematicHandlers.COUNTER_SCREEN_HANDLER, CounterScreen::new);
        // The shape shift screen pairs with a handler whose class is ShapeShiftHandler, without
        // the ScreenHandler suffix the other handlers use.
        class_3929.method_17542(ThematicHandlers.SHAPE_SHIFT_SCREEN_HANDLER, ShapeShiftScreen::new);
        class_3929.method_17542(ThematicHandlers.CENTRIFUGE_SCREEN_HANDLER, CentrifugeScreen::new);
    }
}
