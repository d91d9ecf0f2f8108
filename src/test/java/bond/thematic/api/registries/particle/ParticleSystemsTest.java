/*
 * Tests the particle system plumbing between server and client. A system spawned in the server
 * world reaches the client world with its position and data intact. A controller numbers its
 * systems in registration order and skips a deferred system until a handler is set. Handlers are
 * wrapped or replaced to record what they receive, and the shared system's original handler is put
 * back afterwards.
 */
package bond.thematic.api.registries.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.lib.particle.ParticleSystem;
import bond.thematic.api.lib.particle.ParticleSystemController;
import bond.thematic.api.lib.particle.ParticleSystemExecutor;
import bond.thematic.api.registries.particle.system.CircleParticle;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ParticleSystemsTest {
    /**
     * Every spawn uses this position, and the handlers' received position is compared with it by
     * value.
     */
    private static final class_243 POS = new class_243(5010.5, 70, 5020.5);

    @Test
    void aSystemSpawnedOnTheServerRunsOnTheClientWithItsData() {
        TestGame.game();
        ParticleSystem<CircleParticle> system = ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM;
        ParticleSystemExecutor<CircleParticle> original = system.getExecutor();
        List<Object[]> seen = new ArrayList<>();
        // The wrapper records each call and still runs the original handler, so the client does
        // its usual work too.
        system.setHandler((world, pos, data) -> {
            seen.add(new Object[]{world, pos, data});
            original.executeParticleSystem(world, pos, data);
        });
        try {
            system.spawn(TestGame.player().method_51469(), POS, new CircleParticle(2.5f, 1f, 12, new class_2390(new Vector3f(0.2f, 0.4f, 0.6f), 1.5f)));
            // A spawn asked for on the client sends nothing.
            system.spawn(TestGame.client().field_1687, POS, new CircleParticle(1f, 1f, 1));
        } finally {
            // Put back in finally because CIRCLE_PARTICLE_SYSTEM is a shared static that other
            // code uses.
            system.setHandler(original);
        }
        // One entry only: the client-side spawn sent nothing, so the single record is the server
        // spawn.
        assertEquals(1, seen.size());
        // The handler ran with the client's world, which shows the spawn crossed from server to
        // client.
        assertSame(TestGame.client().field_1687, seen.get(0)[0]);
        assertEquals(POS, seen.get(0)[1]);
        CircleParticle data = (CircleParticle) seen.get(0)[2];
        assertEquals(2.5f, data.radius());
        assertEquals(1f, data.height());
        assertEquals(12, data.density());
        class_2390 dust = assertInstanceOf(class_2390.class, data.particleType());
        // Comparing the colour vector checks that the particle type's data survived the trip, not
        // just its class.
        assertEquals(new Vector3f(0.2f, 0.4f, 0.6f), dust.method_33119());
    }

    @Test
    void aControllerMatchesSystemsByOrderAndSkipsOnesWithoutHandler() {
        TestGame.game();
        // A fresh controller on its own id, so its indices start at zero whatever the shipped
        // systems use.
        ParticleSystemController controller = new ParticleSystemController(new class_2960("thematic", "t_client_particles"));
        List<Object> seen = new ArrayList<>();
        ParticleSystem<Integer> counts = controller.register(Integer.class, (world, pos, data) -> seen.add(data));
        ParticleSystem<Vector3f> later = controller.registerDeferred(Vector3f.class);
        ParticleSystem<Void> plain = controller.register(Void.class, (world, pos, data) -> seen.add(pos));
        // Indices follow registration order, and the deferred system takes its place in it.
        assertEquals(List.of(0, 1, 2), List.of(counts.index, later.index, plain.index));

        class_1937 world = TestGame.player().method_51469();
        counts.spawn(world, POS, 7);
        later.spawn(world, POS, new Vector3f(1, 2, 3));
        // A Void system carries null data, so its handler records the position instead.
        plain.spawn(world, POS, null);
        // The deferred system's spawn added nothing because it had no handler yet, so only the
        // other two systems' entries are here.
        assertEquals(List.of(7, POS), seen);

        // The deferred system spawns once its handler is set.
        later.setHandler((w, pos, data) -> seen.add(data));
        later.spawn(world, POS, new Vector3f(1, 2, 3));
        // contains is used rather than equals, since the list already holds 7 and POS.
        assertTrue(seen.contains(new Vector3f(1, 2, 3)));
    }
}
