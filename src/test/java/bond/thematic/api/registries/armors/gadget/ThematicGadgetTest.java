/*
 * Checks thrown gadgets from start to finish. Each test puts the player at a fixed spot facing a
 * target eight blocks ahead along z, uses the gadget item from the main hand, and finds the
 * ThrowableEntity it spawns inside AREA. It then ticks the game until that entity is removed. The
 * fields record the shared player's starting position and rotation when the instance is built.
 * tearDown puts those back, removes entities near the player in AREA, waits out the batarang
 * cooldown and clears the inventory, so each test starts from the same state on the one shared
 * game.
 */
package bond.thematic.api.registries.armors.gadget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.mod.gadgets.ThematicGadgets;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ThematicGadgetTest {
    /**
     * The box spans 20 blocks in x, 20 in y and 40 in z. It encloses both the throwing spot
     * (3080.5, 64, 3000.5) and the target at z 3008.5, so every entity query and every cleanup
     * sweep covers the whole flight.
     */
    private static final class_238 AREA = new class_238(3070, 54, 2990, 3090, 74, 3030);

    private final class_3222 player = TestGame.player();
    private final class_3218 world = player.method_51469();
    private final class_243 start = player.method_19538();
    private final float yaw = player.method_36454(), pitch = player.method_36455();

    @AfterEach
    void tearDown() {
        player.method_5808(start.field_1352, start.field_1351, start.field_1350, yaw, pitch);
        for (class_1297 e : world.method_8335(player, AREA)) e.method_31472();
        // Ticks the shared game until the batarang cooldown ends, capped at 400 ticks so the
        // teardown cannot loop forever. Without this wait, the next test's first throw would be
        // refused as cooling down.
        for (int i = 0; i < 400 && player.method_7357().method_7904(ThematicGadgets.BATARANG.getItem()); i++) TestGame.game().tick();
        player.method_31548().method_5448();
    }

    @Test
    void aThrownBatarangFliesAtWhatThePlayerFacesAndHurtsIt() {
        class_1792 batarang = ThematicGadgets.BATARANG.getItem();
        player.method_5808(3080.5, 64, 3000.5, 0f, 0f);
        player.method_18799(class_243.field_1353);
        class_1309 target = class_1299.field_6105.method_5883(world);
        target.method_5814(3080.5, 64, 3008.5);
        world.method_8649(target);
        player.method_6122(class_1268.field_5808, new class_1799(batarang));

        batarang.method_7836(world, player, class_1268.field_5808);
        // The list is taken once and kept after ticking. Its entry is the same entity object, so
        // the later check can still ask that object whether it has been removed.
        List<ThrowableEntity> thrown = world.method_8390(ThrowableEntity.class, AREA, e -> true);
        assertEquals(1, thrown.size());
        assertTrue(player.method_7357().method_7904(batarang));
        // Cooling down: a second throw does nothing.
        batarang.method_7836(world, player, class_1268.field_5808);
        assertEquals(1, world.method_8390(ThrowableEntity.class, AREA, e -> true).size());

        // Ten ticks bound the flight over the eight blocks to the target. The loop stops as soon
        // as the entity is removed, so the assertions run right after the hit.
        for (int i = 0; i < 10 && !thrown.get(0).method_31481(); i++) TestGame.game().tick();
        assertTrue(thrown.get(0).method_31481(), "the batarang is gone after its hit");
        assertTrue(target.method_6032() < target.method_6063(), "the target is hurt");
        // Starting from a single item, a count of 1 shows the throw used up nothing from the hand.
        assertEquals(1, player.method_6047().method_7947(), "the batarang itself stays in the hand");
    }

    @Test
    void aHeatedBatarangSetsWhatItHitsBurningForItsDuration() {
        class_1792 heated = ThematicGadgets.HEATED_BATARANG.getItem();
        player.method_5808(3080.5, 64, 3000.5, 0f, 0f);
        player.method_18799(class_243.field_1353);
        class_1309 target = class_1299.field_6051.method_5883(world);
        target.method_5814(3080.5, 64, 3008.5);
        world.method_8649(target);
        player.method_6122(class_1268.field_5808, new class_1799(heated));

        heated.method_7836(world, player, class_1268.field_5808);
        ThrowableEntity thrown = world.method_8390(ThrowableEntity.class, AREA, e -> true).get(0);
        for (int i = 0; i < 10 && !thrown.method_31481(); i++) TestGame.game().tick();
        // Reads the target's remaining fire ticks from its saved NBT under the "Fire" key.
        int fire = target.method_5647(new class_2487()).method_10568("Fire");
        int duration = (int) ThematicGadgets.HEATED_BATARANG.duration();
        // The hit and the ticks after it let some fire burn off before the read, so the check
        // allows up to 19 ticks below the duration but never above it. For example, a duration of
        // 100 accepts 81 through 100.
        assertTrue(fire > duration - 20 && fire <= duration, fire + " ticks of fire for a duration of " + duration);
    }
}
