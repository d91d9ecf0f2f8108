/*
 * An effect entity rises straight up from the spot it holds on its first tick and builds a layered
 * particle cloud over its lifetime. Each tick compares field_6012 with maxAge: it ends the entity
 * once maxAge is reached, and otherwise turns the ratio into a height and a spread. initialPos and
 * baseY are filled on the first tick and read on every later one. Particles are emitted only when
 * the world's field_9236 flag is set, while the movement runs either way. The setters are meant to
 * be called before the first tick, because maxAge and radius are read on every tick.
 */
package bond.thematic.mod.entity.living;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;

/**
 * Entidad visual para bomba atómica - genera la nube de humo y partículas
 */
public class AtomicBombEffectEntity extends class_1297 {

    /**
     * Number of ticks before the entity ends, and also the divisor for progress; the age check
     * returns first, so for a non-negative field_6012 a maxAge of 0 ends the entity before any
     * division happens.
     */
    public int maxAge = 70;
    /**
     * Full horizontal spread of the cloud once the ease-out reaches 1; earlier ticks use a
     * fraction of it.
     */
    public float radius = 16.0f;
    public float damage = 15.0f;
    public boolean initialBlast = false;
    
    // Posición inicial donde se lanzó la bomba
    private class_243 initialPos;
    /**
     * The rise is measured from this first-tick Y rather than from the current Y, so the height
     * set each tick does not build on the previous one.
     */
    private double baseY;

    public AtomicBombEffectEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5875(true);
        method_5834(false);
        // A null initialPos means the anchor has not been taken yet; the first tick fills it.
        initialPos = null;
        baseY = 0;
    }

    public void setMaxAge(int age) {
        this.maxAge = age;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setInitialBlast(boolean initialBlast) {
        this.initialBlast = initialBlast;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Capturar posición inicial en el primer tick
        if (initialPos == null) {
            // Taken after super.method_5773(), so the anchor is wherever the spawning code placed
            // the entity before its first tick.
            this.initialPos = method_19538();
            this.baseY = method_23318();
        }

        // Checked before any movement or particles, so the last tick that draws anything has
        // field_6012 equal to maxAge - 1.
        if (field_6012 >= maxAge) {
            this.method_31472();
            return;
        }

        // Calcular progreso - la entidad SUBE verticalmente
        double progress = (double) field_6012 / maxAge;

        // Sube desde la posición inicial
        double newY = baseY + (progress * 20);
        // initialPos is captured on the first tick above, so this check only matters if the
        // field is cleared later.
        if (initialPos != null) {
            // X and Z stay pinned to the anchor and only Y climbs linearly; with maxAge 70 at
            // field_6012 35, progress is 0.5 and Y is baseY + 10.
            this.method_5814(initialPos.field_1352, newY, initialPos.field_1350);
        }

        // Only the particle block is gated on this flag; the position update above runs on both
        // sides.
        if (method_37908().field_9236) {
            // Grows quickly at first and then slows; a progress of 0.5 gives an ease of 0.75.
            double easeProgress = 1.0 - Math.pow(1.0 - progress, 2); // Ease-out cuadrático
            
            // With radius 16 and an ease of 0.75, the cloud spans up to 12 blocks.
            double cloudRadius = radius * easeProgress;
            // The cloud sits above the current Y, which is already rising; at an ease of 0.75 it
            // starts 14.25 blocks up.
            double cloudY = method_23318() + 3 + easeProgress * 15;

            // Nube exterior
            for (int i = 0; i < 20; i++) {
                // i * 0.2 covers 0 to 3.8 radians, which is an arc rather than a full circle, and
                // the field_6012 * 0.3 term turns that arc each tick.
                double angle = field_6012 * 0.3 + i * 0.2;
                // The distance is random up to 80% of the cloud radius, and x and z then add a
                // further jitter of up to one block.
                double r = cloudRadius * 0.8 * field_5974.method_43058();
                double x = method_23317() + Math.cos(angle) * r + (field_5974.method_43058() - 0.5) * 2.0;
                double z = method_23321() + Math.sin(angle) * r + (field_5974.method_43058() - 0.5) * 2.0;
                double y = cloudY + field_5974.method_43058() * 4.0;
                // Each puff drifts up at 0.15 to 0.25 per tick, with up to 0.1 of sideways drift
                // in either direction.
                method_37908().method_8406(class_2398.field_11237, x, y, z,
                        (field_5974.method_43058() - 0.5) * 0.2,
                        0.15 + field_5974.method_43058() * 0.1,
                        (field_5974.method_43058() - 0.5) * 0.2);
            }

            // Núcleo de la nube
            for (int i = 0; i < 15; i++) {
                // Fifteen points span 0 to 4.2 radians and turn 0.4 radians per tick, which is
                // faster than the outer cloud.
                double angle = field_6012 * 0.4 + i * 0.3;
                double r = cloudRadius * 0.5 * field_5974.method_43058();
                double x = method_23317() + Math.cos(angle) * r;
                double z = method_23321() + Math.sin(angle) * r;
                // The core rises from Y + 1 up to Y + 9 as the ease reaches 1, plus up to 3 blocks
                // of random height.
                double y = method_23318() + 1.0 + easeProgress * 8.0 + field_5974.method_43058() * 3.0;
                method_37908().method_8406(class_2398.field_11240, x, y, z,
                        (field_5974.method_43058() - 0.5) * 0.3,
                        0.3 + field_5974.method_43058() * 0.2,
                        (field_5974.method_43058() - 0.5) * 0.3);
            }

            // Anillo interior ascendente
            for (int i = 0; i < 10; i++) {
                // Ten points span 0 to 3.6 radians and turn 0.5 radians per tick.
                double angle = field_6012 * 0.5 + i * 0.4;
                // The random 0 to 2 term keeps the ring spread out even at progress 0, when
                // cloudRadius is 0.
                double r = cloudRadius * 0.3 + field_5974.method_43058() * 2.0;
                double x = method_23317() + Math.cos(angle) * r;
                double z = method_23321() + Math.sin(angle) * r;
                double y = method_23318() + easeProgress * 12.0 + field_5974.method_43058() * 5.0;
                method_37908().method_8406(class_2398.field_11203, x, y, z,
                        (field_5974.method_43058() - 0.5) * 0.4,
                        0.4 + field_5974.method_43058() * 0.2,
                        (field_5974.method_43058() - 0.5) * 0.4);
            }

            // Tallo del hongo
            double stemWidth = 1.0 + easeProgress * 2.0;
            // Eight particles are stacked two blocks apart from Y - 2 to Y + 12, each with up to 1
            // block of random lift, while the stem widens from 1 to 3 blocks.
            for (int i = 0; i < 8; i++) {
                double r = stemWidth * field_5974.method_43058();
                // Uses a fully random angle instead of the rotating, age-based angle of the cloud
                // layers.
                double angle = field_5974.method_43058() * Math.PI * 2.0;
                double x = method_23317() + Math.cos(angle) * r;
                double z = method_23321() + Math.sin(angle) * r;
                double y = method_23318() - 2.0 + i * 2.0 + field_5974.method_43058();
                method_37908().method_8406(class_2398.field_11251, x, y, z,
                        (field_5974.method_43058() - 0.5) * 0.1,
                        0.05 + field_5974.method_43058() * 0.05,
                        (field_5974.method_43058() - 0.5) * 0.1);
            }

            // Destello inicial
            if (field_6012 < 5) {
                // Runs for field_6012 0 to 4; with maxAge 70 at tick 4, the ease is about 0.111,
                // cloudRadius about 1.78, and the flash spreads up to about 2.67 blocks.
                for (int i = 0; i < 30; i++) {
                    double angle = field_5974.method_43058() * Math.PI * 2.0;
                    double r = field_5974.method_43058() * cloudRadius * 1.5;
                    double x = method_23317() + Math.cos(angle) * r;
                    double z = method_23321() + Math.sin(angle) * r;
                    double y = method_23318() + field_5974.method_43058() * 3.0;
                    method_37908().method_8406(class_2398.field_11236, x, y, z, 0.0, 0.0, 0.0);
                }
            }

            // Partículas de explosión en la base durante los primeros ticks
            if (field_6012 < 10) {
                // Runs for field_6012 0 to 9 at a fixed Y + 2, with a flat upward speed of 0.2.
                for (int i = 0; i < 15; i++) {
                    double angle = field_5974.method_43058() * Math.PI * 2.0;
                    double r = field_5974.method_43058() * cloudRadius * 0.5;
                    double x = method_23317() + Math.cos(angle) * r;
                    double z = method_23321() + Math.sin(angle) * r;
                    double y = method_23318() + 2.0;
                    method_37908().method_8406(class_2398.field_11239, x, y, z,
                            (field_5974.method_43058() - 0.5) * 0.5, 0.2,
                            (field_5974.method_43058() - 0.5) * 0.5);
                }
            }
        }
    }

    @Override
    protected void method_5693() {
        // No hay data tracker necesario para esta entidad visual simple
    }

    @Override
    protected void method_5749(class_2487 nbt) {}

    @Override
    protected void method_5652(class_2487 nbt) {}
}
