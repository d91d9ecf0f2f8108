/*
 * Checks that each decoration block's item, used on the top of a placed ground block, puts down a
 * block of the expected class. That block must also be the one the decoration reports as its own,
 * and exactly one of two held items must be used up. The loop pairs each decoration with its
 * expected block class. The finally block clears both positions and the inventory even when an
 * assertion fails, because the world and player are shared with other tests.
 */
package bond.thematic.api.registries.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import bond.thematic.TestGame;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class ThematicDecorationBlockTest {
    @Test
    void aDecorationBlockItemPlacesTheKindOfBlockItsTypeNames() {
        TestGame.game();
        class_3222 player = TestGame.player();
        class_3218 world = player.method_51469();
        class_2338 ground = new class_2338(3020, 63, 3000);
        class_2338 above = ground.method_10084();
        world.method_8501(ground, class_2246.field_10340.method_9564());
        try {
            // Each row holds a decoration and the block class its placed block must be an instance
            // of; the type name is the assertion message.
            for (var entry : new Object[][]{{DecorationBlocks.SHINGLE_SLAB, class_2482.class},
                    {DecorationBlocks.SHINGLE_STAIRS, class_2510.class}, {DecorationBlocks.VENT_DOOR, class_2323.class}}) {
                ThematicDecorationBlock decoration = (ThematicDecorationBlock) entry[0];
                player.method_6122(class_1268.field_5808, new class_1799(decoration.getBlockItem(), 2));
                // The hit point is half a block above the centre of the ground block, on its top
                // face, so the placed block lands in the position above.
                decoration.getBlockItem().method_7884(new class_1838(player, class_1268.field_5808,
                        new class_3965(class_243.method_24953(ground).method_1031(0, 0.5, 0), class_2350.field_11036, ground, false)));
                assertInstanceOf((Class<?>) entry[1], world.method_8320(above).method_26204(), decoration.getBlockType().name());
                assertEquals(decoration.getBlock(), world.method_8320(above).method_26204());
                // The stack started at two, so one left proves placement used up exactly one item.
                assertEquals(1, player.method_6047().method_7947());
                // Clears the placed block so the next decoration can be placed into the same spot.
                world.method_8501(above, class_2246.field_10124.method_9564());
            }
        } finally {
            world.method_8501(ground, class_2246.field_10124.method_9564());
            world.method_8501(above, class_2246.field_10124.method_9564());
            player.method_31548().method_5448();
        }
    }
}
