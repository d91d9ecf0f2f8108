/*
 * Checks the creative tabs the mod registers: their registry ids, sample items in each tab, the
 * absence of empty stacks, the tab icons, and the three workstations added to the vanilla
 * functional tab. The items() and item() helpers turn a tab's stacks and an id string into items,
 * so the checks can compare by item identity. Every tab is refreshed with a new class_8128 before
 * its stacks are read.
 */
package bond.thematic.mod.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.gadgets.ThematicGadgets;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ItemGroupRegistryTest {
    @Test
    void theModsCreativeTabsListItsItems() {
        TestGame.game();
        // The a1 to a5 prefixes in the ids are what the tabs are registered under, and the lookup
        // must return these very instances.
        assertSame(ItemGroupRegistry.ARMORS, class_7923.field_44687.method_10223(new class_2960("thematic", "a1thematic")));
        assertSame(ItemGroupRegistry.BLOCKS, class_7923.field_44687.method_10223(new class_2960("thematic", "a5thematic")));

        List<class_1792> armors = items(ItemGroupRegistry.ARMORS);
        // The suit bench must come first in the armors tab, ahead of every suit.
        assertEquals(ThematicBlockItems.SUIT_BENCH, armors.get(0));
        assertTrue(armors.contains(item("thematic:steve")));
        assertTrue(items(ItemGroupRegistry.ALTS).contains(item("thematic:steve_alt")));
        // An alt is listed in its own tab, yet it still resolves to the main armor item that the
        // armors tab lists.
        assertSame(item("thematic:steve"), ArmorRegistry.getAlt("steve_alt").getMainArmor());
        assertTrue(items(ItemGroupRegistry.INGREDIENTS).contains(item("thematic:steel_ingot")));
        assertTrue(items(ItemGroupRegistry.GADGETS).contains(ThematicGadgets.BATARANG.getItem()));
        assertTrue(items(ItemGroupRegistry.BLOCKS).contains(ThematicBlockItems.CITY_NIGHT_WALLPAPER));

        // Every entry of every tab is a real item (a block without its item would show up as air), and every tab has an icon.
        for (class_1761 tab : List.of(ItemGroupRegistry.ARMORS, ItemGroupRegistry.ALTS, ItemGroupRegistry.INGREDIENTS,
                ItemGroupRegistry.GADGETS, ItemGroupRegistry.BLOCKS)) {
            tab.method_47306(new class_1761.class_8128());
            for (class_1799 stack : tab.method_47313()) assertTrue(!stack.method_7960(), "a tab lists air");
            // Its icon, as the creative screen asks for it (the alts tab's needs a shipped alt).
            assertTrue(!tab.method_7747().method_7960(), "a tab has no icon");
        }

        // The workstations join the vanilla functional blocks tab.
        FabricItemGroupEntries functional = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(functional);
        // Compares the whole list, so an extra, missing or reordered workstation fails the test.
        assertEquals(Stream.of(ThematicBlockItems.ALLOY_SMELTER, ThematicBlockItems.PLATE_PRESS, ThematicBlockItems.CENTRIFUGE).toList(),
                functional.getDisplayStacks().stream().map(class_1799::method_7909).toList());
    }

    private static List<class_1792> items(class_1761 tab) {
        tab.method_47306(new class_1761.class_8128());
        return tab.method_47313().stream().map(class_1799::method_7909).toList();
    }

    private static class_1792 item(String id) {
        // The id must include its namespace, such as "thematic:steve".
        return class_7923.field_41178.method_10223(new class_2960(id));
    }
}
