/*
 * Checks the weapon lookups of ItemRegistry against the game's item registry. A known id gives the
 * same instance through getWeapon and getItem. An unknown id gives null from the weapon and shield
 * lookups and class_1802.field_8162 from getItem. Registering an existing weapon again throws and
 * leaves the weapon list as it was.
 */
package bond.thematic.api.registries.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bond.thematic.TestGame;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ItemRegistryTest {
    @Test
    void weaponsAreFoundByIdAndRegisteredOnce() {
        TestGame.game();
        class_2960 id = new class_2960("thematic", "harley_bat");
        ThematicWeapon bat = ItemRegistry.getWeapon(id);
        assertSame(class_7923.field_41178.method_10223(id), bat);
        assertSame(bat, ItemRegistry.getItem(id));

        class_2960 unknown = new class_2960("thematic", "no_such_weapon");
        assertNull(ItemRegistry.getWeapon(unknown));
        assertNull(ItemRegistry.getShield(unknown));
        assertSame(class_1802.field_8162, ItemRegistry.getItem(unknown), "an unknown item id reads as air");

        // The size is taken before the duplicate registration, so the later comparison proves the
        // refused call added nothing.
        int weapons = ItemRegistry.getWeapons().size();
        assertThrows(IllegalArgumentException.class, () -> ItemRegistry.registerWeapon(bat));
        assertEquals(weapons, ItemRegistry.getWeapons().size());
    }
}
