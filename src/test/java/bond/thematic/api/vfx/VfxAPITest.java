/*
 * Starts, stops and fires visual effects through VfxAPI on the server world, then checks them by
 * running one after-entities render event with a camera at a chosen point and counting how many
 * buffers the effects ask for. A count above zero means an effect was drawn near that camera, and
 * zero means none was. Game ticks between the calls let a started or stopped effect take hold and
 * let a moving effect travel.
 */
package bond.thematic.api.vfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.mod.entity.ThematicEntities;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.junit.jupiter.api.Test;

class VfxAPITest {
    private static final class_243 AT = new class_243(5040.5, 70, 5040.5);

    /** One frame drawn with the camera at the given place: how many buffers the world's effects asked for. */
    private static int draws(class_243 cameraAt) {
        // The camera follows a newly created chair entity moved to the wanted point. The entity is
        // never spawned into the world; it only fixes where the camera sits.
        class_1297 focus = ThematicEntities.CHAIR_ENTITY.method_5883(TestGame.client().field_1687);
        focus.method_33574(cameraAt);
        class_4184 camera = new class_4184();
        camera.method_19321(TestGame.client().field_1687, focus, false, false, 1f);
        // A one-element array lets the lambda count. Each buffer request adds one and still
        // returns a real buffer, so drawing can go on.
        int[] draws = {0};
        class_4597 consumers = layer -> {
            draws[0]++;
            return new class_4597.class_4598().getBuffer(layer);
        };
        // Fires every listener of the after-entities stage directly, with a fresh matrix stack and
        // a tick delta of 0, instead of rendering a whole frame.
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            public class_4587 matrixStack() { return new class_4587(); }
            public float tickDelta() { return 0f; }
            public class_4184 camera() { return camera; }
            public class_4597 consumers() { return consumers; }
        });
        return draws[0];
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) TestGame.game().tick();
    }

    @Test
    void anEffectStartedOnTheServerIsDrawnNearTheCameraUntilStoppedAndMovesWithItsVelocity() {
        class_3218 world = TestGame.player().method_51469();
        VfxConfig sphere = VfxConfig.create().type(VfxType.SPHERE).duration(40).build();
        VfxAPI.startVFX(world, AT, "t_client:sphere", sphere);
        ticks(5);
        assertTrue(draws(AT) > 0);
        // Nothing is asked for 100 blocks away, so effects are drawn only near the camera.
        assertEquals(0, draws(AT.method_1031(100, 0, 0)));
        VfxAPI.stopVFX(world, AT, "t_client:sphere");
        ticks(1);
        // One tick after the stop is enough for the effect to be gone.
        assertEquals(0, draws(AT));

        // Sent with a velocity of 8 blocks a tick, after 10 ticks it is 80 blocks on.
        VfxAPI.triggerVFX(world, AT, sphere, new class_243(8, 0, 0));
        ticks(10);
        // A velocity of 8 over 10 ticks gives 8 × 10 = 80, so the start point is now empty.
        assertEquals(0, draws(AT));
        assertTrue(draws(AT.method_1031(80, 0, 0)) > 0);
        // A one-off effect ends after its duration.
        ticks(35);
        // After 10 + 35 = 45 ticks the 40-tick duration is over. The camera sits where the effect
        // would be if it had kept moving, 80 + 8 × 35 = 360 on, so a zero here means it ended
        // rather than moved out of view.
        assertEquals(0, draws(AT.method_1031(80 + 8 * 35, 0, 0)));
    }
}
