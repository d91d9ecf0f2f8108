/*
 * Checks the trail of mirage entities left by a player who wears the steve suit under Speed Force
 * and moves one block per tick. The mirages must belong to the player, show the same suit, refuse
 * damage and disappear on their own. The finally block clears effects and gear, moves the player
 * back and discards leftover mirages. It then ticks once so the removals take effect before the
 * next test.
 */
package bond.thematic.api.registries.data.lightning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.living.MirageEntity;
import java.util.List;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class LightningComponentTest {
    @Test
    void runningFastUnderTheSpeedForceLeavesATrailOfMiragesThatFade() {
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_243 start = player.method_19538();
        // The box covers x and z from 4000 to 4100 at full height, enclosing the whole run from z
        // 4010.5 to 4029.5.
        class_238 around = new class_238(4000, 0, 4000, 4100, 128, 4100);
        player.method_5673(class_1304.field_6174, new class_1799(ArmorRegistry.getArmor("steve")));
        player.method_6092(new class_1293(ThematicStatusEffects.SPEED_FORCE, 400, 0));
        try {
            // A block a tick (20 b/s) for a second, then standing still.
            for (int i = 0; i < 20; i++) {
                // Moving the player by exactly one block between ticks gives the 20 blocks a
                // second the comment above describes.
                player.method_5808(4010.5, 64, 4010.5 + i, 0, 0);
                TestGame.game().tick();
            }
            List<MirageEntity> trail = world.method_8390(MirageEntity.class, around, mirage -> true);
            assertTrue(trail.size() >= 3, "mirages: " + trail.size());
            MirageEntity first = trail.get(0);
            assertSame(player, first.method_24921());
            assertTrue(first.method_23321() < 4025.0);
            // It shows its owner's suit and cannot be hurt.
            assertSame(ArmorRegistry.getArmor("steve"), first.method_6118(class_1304.field_6174).method_7909());
            assertFalse(first.method_5643(world.method_48963().method_48802(player), 5.0f));

            // Each lives a little over five seconds.
            for (int i = 0; i < 105; i++) TestGame.game().tick();
            assertEquals(List.of(), world.method_8390(MirageEntity.class, around, mirage -> true));
        } finally {
            player.method_6012();
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
            player.method_33574(start);
            world.method_8390(MirageEntity.class, around, mirage -> true).forEach(MirageEntity::method_31472);
            TestGame.game().tick();
        }
    }
}
