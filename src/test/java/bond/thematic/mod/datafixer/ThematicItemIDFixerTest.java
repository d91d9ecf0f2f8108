package bond.thematic.mod.datafixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.item.ItemRegistry;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** Old saves name arrows and gadgets by their former ids; ItemStackMixin rewrites them through the fixer before a stack loads. */
class ThematicItemIDFixerTest {
    @Test
    void oldArrowAndGadgetIdsMigrateToTheItemsOfToday() {
        // The game has to be running before the arrow and gadget lists below are read.
        TestGame.game();
        int migrated = 0;
        for (ThematicArrow arrow : ItemRegistry.getArrows()) migrated += check(arrow.getItem(), "arrow_", "_arrow", true);
        for (ThematicGadget gadget : ItemRegistry.getGadgets()) migrated += check(gadget.getItem(), "gadget_", "_gadget", false);
        // This is a floor rather than an exact count, so adding items does not break the test. It
        // still fails if the fixer stops knowing most of the old names.
        assertTrue(migrated >= 30, "old ids migrated: " + migrated);

        assertEquals("thematic:arrow_kryptonite", ThematicItemIDFixer.fixArrowId("thematic:kryptonite_arrow"));
        assertNull(ThematicItemIDFixer.fixArrowId("thematic:arrow_bola"), "today's ids stay as they are");
        assertNull(ThematicItemIDFixer.fixArrowId("minecraft:arrow"));
    }

    /**
     * Each old form of the item's id that the fixer knows must lead back to this very item. A bare old name is the
     * arrow's, as the fixer reads it ("thematic:bola" is the bola arrow, not the bola gadget).
     */
    private static int check(net.minecraft.class_1792 item, String prefix, String suffix, boolean bare) {
        String id = class_7923.field_41178.method_10221(item).toString();
        String name = id.substring("thematic:".length());
        if (!name.startsWith(prefix)) return 0;
        // For example, "thematic:arrow_kryptonite" gives name "arrow_kryptonite" and old form
        // "thematic:kryptonite".
        String old = "thematic:" + name.substring(prefix.length());
        int count = 0;
        // Arrows are tried both bare and suffixed ("thematic:kryptonite",
        // "thematic:kryptonite_arrow"). Gadgets are tried only suffixed, since a bare old name is
        // read as an arrow.
        for (String form : bare ? new String[]{old, old + suffix} : new String[]{old + suffix}) {
            String fixed = ThematicItemIDFixer.fixArrowId(form);
            // Not every item has an old name, so a form the fixer does not know is skipped rather
            // than treated as a failure.
            if (fixed == null) continue;
            assertEquals(id, fixed, form);
            count++;
        }
        return count;
    }
}
