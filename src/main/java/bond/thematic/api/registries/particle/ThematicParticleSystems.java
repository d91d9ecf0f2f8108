/*
 * Registers a set of particle effects with ThematicNetwork's ability-particle channel. Each effect
 * pairs a data record class with a handler that receives a world, a position vector pos and a
 * record, and spawns particles through repeated world.method_8406 calls taking a type, x, y, z and
 * three velocity arguments. Every effect is held in a public static final field, so all
 * registrations run once, in declaration order, when the class is initialized. Shapes are worked
 * out from the record's radius, height and density. Handlers also draw on the shared
 * Thematic.random, the world's own random, Math.random or world time, and world time turns the
 * pattern from one call to the next.
 */
package bond.thematic.api.registries.particle;

import bond.thematic.api.lib.particle.ParticleSystem;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.registries.particle.system.DomeParticleSystem;
import bond.thematic.api.registries.particle.system.HeartParticle;
import bond.thematic.api.registries.particle.system.PoofParticle;
import bond.thematic.api.registries.particle.system.PositionParticle;
import bond.thematic.api.registries.particle.system.RelativeParticleData;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class ThematicParticleSystems {

    /**
     * Spawns one particle of the record's own type at pos and passes the record's three vector
     * components as the velocity arguments, so the sender picks both the type and the motion.
     */
    public static final ParticleSystem<RelativeParticleData> RELATIVE_PLAYER_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        RelativeParticleData.class,
        (world, pos, data) -> {
            world.method_8406(
                data.particleType(),
                pos.field_1352, pos.field_1351, pos.field_1350, data.vectorX(), data.vectorY(), data.vectorZ()
            );
        }
    );

    /**
     * Unlike the beam systems below, this handler ignores pos and treats the record's x, y, z as
     * the absolute spawn point, with zero velocity.
     */
    public static final ParticleSystem<PositionParticle> STALK_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        PositionParticle.class,
        (world, pos, data) -> {
            world.method_8406(
                ThematicParticleTypes.STALK,
                data.x(), data.y(), data.z(), 0, 0, 0
            );
        });

    /**
     * Same as STALK_SYSTEM but with the CIRCLE type: one motionless particle at the record's
     * absolute coordinates, with pos unused.
     */
    public static final ParticleSystem<PositionParticle> SPHERE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            PositionParticle.class,
            (world, pos, data) -> {
                world.method_8406(
                        ThematicParticleTypes.CIRCLE,
                        data.x(), data.y(), data.z(), 0, 0, 0
                );
            });


    /**
     * Fills a stack of horizontal discs with the fixed green dust effect built once per call, not
     * the record's particle type. Each point takes a random angle and a random distance up to
     * radius from Thematic.random.
     */
    public static final ParticleSystem<CircleParticle> KRYPTONITE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                int density = data.density();
                double radius = data.radius();
                float height = data.height();

                // Create structured layers based on height
                int layerCount = Math.max(1, Math.min(6, (int) (height * 1.5f)));
                // Layer count is height times 1.5, truncated and clamped to 1..6, and density is
                // split evenly across the layers with at least two per layer; height 2 and density
                // 20 give 3 layers of 6 particles.
                int particlesPerLayer = Math.max(2, density / layerCount);

                // Green dust for kryptonite
                class_2390 greenDust = new class_2390(new Vector3f(0f, 0.27f, 0f), 0.45f);

                for (int layer = 0; layer < layerCount; layer++) {
                    // Layers are height/layerCount apart, starting height/2 below pos.y; with
                    // height 2 and 3 layers they sit at -1, -1/3 and +1/3, so the top layer stays
                    // below pos.y + height/2.
                    double yOffset = pos.field_1351 + (layer * ((double) height / layerCount)) - height / 2;

                    for (int i = 0; i < particlesPerLayer; i++) {
                        // Random distribution within the radius
                        double angle = Thematic.random.nextDouble() * Math.PI * 2;
                        double distance = Thematic.random.nextDouble() * radius;
                        double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                        double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                        // The 0.001 upward velocity gives only a faint drift, so the discs hold
                        // their shape.
                        world.method_8406(
                                greenDust,
                                xOffset, yOffset, zOffset,
                                0, 0.001, 0
                        );
                    }
                }
            }
    );

    /**
     * Puts particles on the rim rather than inside the disc: each takes a random angle but always
     * the full radius, and rises at 0.05.
     */
    public static final ParticleSystem<CircleParticle> UNFILLED_CIRCLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                int density = data.density();
                double radius = data.radius();
                float verticalSpread = data.height();

                // Calculate layers based on vertical spread
                int layerIterations = Math.max(1, Math.min(2, (int) (verticalSpread * 2)));
                // Layers are verticalSpread times 2, truncated and clamped to 1..2, so a spread of
                // 0.4 gives 0, raised to 1 layer, while any spread of 1 or more gives two; each
                // layer gets density divided by the layer count, never fewer than 4.
                int particlesPerLayer = Math.max(4, density / layerIterations);

                for (int j = 0; j < layerIterations; j++) {
                    // With two layers the rims sit verticalSpread/2 below pos.y and at pos.y
                    // itself; a single layer sits only at the lower position.
                    double yOffset = pos.field_1351 + (verticalSpread * ((double) j / layerIterations)) - verticalSpread / 2;

                    for (int i = 0; i < particlesPerLayer; i++) {
                        double angle = Thematic.random.nextDouble() * Math.PI * 2;
                        double xOffset = pos.field_1352 + Math.cos(angle) * radius;
                        double zOffset = pos.field_1350 + Math.sin(angle) * radius;

                        world.method_8406(
                                data.particleType(),
                                xOffset, yOffset, zOffset,
                                0, 0.05, 0
                        );
                    }
                }
            }
    );

    /**
     * Same layered disc fill as KRYPTONITE_SYSTEM, but each particle uses the record's own type.
     */
    public static final ParticleSystem<CircleParticle> CIRCLE_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            int density = data.density();
            double radius = data.radius();
            float height = data.height();

            // Create structured layers based on height
            int layerCount = Math.max(1, Math.min(6, (int) (height * 1.5f)));
            // For height 1 the count is (int) 1.5 = 1 layer, which then takes the whole density in
            // one disc centred half a block below pos.
            int particlesPerLayer = Math.max(2, density / layerCount);

            for (int layer = 0; layer < layerCount; layer++) {
                double yOffset = pos.field_1351 + (layer * ((double) height / layerCount)) - height / 2;

                for (int i = 0; i < particlesPerLayer; i++) {
                    // Random distribution within the radius
                    double angle = Thematic.random.nextDouble() * Math.PI * 2;
                    double distance = Thematic.random.nextDouble() * radius;
                    double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                    double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                    world.method_8406(
                        data.particleType(),
                        xOffset, yOffset, zOffset,
                        0, 0.001, 0
                    );
                }
            }
        }
    );

    /**
     * Builds a cone that widens upward: the layer radius and the particle count both grow with the
     * layer's fraction of the total, and the record's height sets the vertical extent.
     */
    public static final ParticleSystem<CircleParticle> TORNADO_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                int maxParticleCount = data.density();
                double maxRadius = data.radius();
                float totalLayers = data.height();

                // Layer count scales with height, clamped between 3 and 12
                int layerCount = Math.max(3, Math.min(12, (int)(totalLayers * 2)));

                // Layer count is twice the height, truncated and clamped to 3..12; height 3 gives
                // 6 layers with fractions 0, 1/6, ..., 5/6, so the top layer never reaches
                // fraction 1.
                for (int layer = 0; layer < layerCount; layer++) {
                    // Calculate progress through the height (0 to 1)
                    float fraction = (float) layer / layerCount;

                    // Create a cone shape - particles get denser toward the broader top
                    double currentRadius = maxRadius * fraction;
                    // Layer 0 has fraction 0, so it gets radius 0 and the minimum single particle
                    // on the axis; with density 60 and 6 layers, layer 3 (fraction 0.5) gets
                    // radius maxRadius/2 and 15 particles.
                    int currentParticleCount = Math.max(1, (int) (maxParticleCount * fraction / 2));

                    // Calculate y offset
                    double yOffset = pos.field_1351 + (fraction * totalLayers) - maxRadius / 2;

                    // Each layer's y rises by fraction times height from a base half of maxRadius
                    // below pos.y; height 3, radius 4 and fraction 0.5 give pos.y - 0.5.
                    for (int i = 0; i < currentParticleCount; i++) {
                        double angle = Thematic.random.nextDouble() * (2 * Math.PI);
                        double distance = Thematic.random.nextDouble() * currentRadius;
                        double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                        double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                        world.method_8406(
                                data.particleType(),
                                xOffset, yOffset, zOffset,
                                0, 0.001, 0
                        );
                    }
                }
            }
    );

    // Inward spiral whose rings widen as they rise; particles rotate, rise,
    // and drift inward toward the center point.
    public static final ParticleSystem<CircleParticle> ROARING_SKIES_TORNADO = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            // Ring count, spiral count and radius are fixed here, so the record supplies only its
            // particle type, and each call spawns 3 x 6 = 18 particles.
            final int rings = 6;
            final int spirals = 3;
            final double ringHeight = 0.7;
            final double maxRadius = 5.5;

            // World time drives the angle, so between calls each particle moves 0.25 radians
            // further round the column per tick.
            long time = world.method_8510();
            float rotationSpeed = 0.25f;            // orbit speed around the core
            float upwardSpeed = 0.22f;              // rise per tick (~4.4 blocks/sec)
            float inwardStrength = 0.0175f;         // slight inward drift

            for (int s = 0; s < spirals; s++) {
                for (int ring = 0; ring < rings; ring++) {
                    double height = ring * ringHeight;
                    // Radius grows linearly from 0.5 at ring 0 to 5.5 x 5/6 + 0.5, about 5.08, at
                    // ring 5, while height steps 0.7 up to 3.5, so the rings widen as they rise.
                    double radius = maxRadius * ((double) ring / rings) + 0.5;

                    // Phase offsets spread ribbons around the column.
                    double angle = time * rotationSpeed + ring * 0.6 + s * 1.8;
                    // Each ring is turned 0.6 rad past the one below it and each spiral 1.8 rad
                    // past the previous one, which spreads the three ribbons around the column.
                    double x = pos.field_1352 + Math.cos(angle) * radius;
                    double z = pos.field_1350 + Math.sin(angle) * radius;
                    double y = pos.field_1351 + 0.5 + height;

                    // Tangent (orbit) + gentle inward pull, plus a constant upward rise.
                    class_243 toCenter = pos.method_1023(x, y, z).method_1029();
                    // toCenter is the unit vector from the particle back to pos, and because the
                    // particle sits above pos it also points downward; the tangent turns its
                    // horizontal part by 90 degrees and drops the vertical part, giving a
                    // direction along the ring.
                    class_243 tangent = new class_243(-toCenter.field_1350, 0, toCenter.field_1352);
                    // Velocity is 0.25 of the tangent plus 0.0175 of toCenter plus 0.22 upward, so
                    // the downward part of toCenter leaves the net rise slightly under 0.22.
                    class_243 velocity = tangent.method_1021(0.25).method_1019(toCenter.method_1021(inwardStrength))
                        .method_1031(0, upwardSpeed, 0);

                    world.method_8406(
                        data.particleType(),
                        x, y, z,
                        velocity.field_1352, velocity.field_1351, velocity.field_1350
                    );
                }
            }
        }
    );

    /**
     * Dispatches on the record's effect type to one DomeParticleSystem routine, forwarding the
     * record's radius, height, density and particle type unchanged.
     */
    public static final ParticleSystem<DomeParticleData> DOME_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        DomeParticleData.class,
        (world, pos, data) -> {
            // The world's random is fetched once and passed to every routine except
            // spawnDomeEffect, which takes none; BURST_ONLY and EXPANDING_RING also receive no
            // height.
            class_5819 random = world.method_8409();
            switch(data.effectType()) {
                case FULL_DOME -> DomeParticleSystem.spawnDomeEffect(
                    world, pos, data.radius(), data.height(), data.density(), data.particleType());
                case DOME_ONLY -> DomeParticleSystem.spawnDome(
                    world, pos, data.radius(), data.height(), data.density(), data.particleType(), random);
                case BURST_ONLY -> DomeParticleSystem.spawnBurst(
                    world, pos, data.radius(), data.density(), data.particleType(), random);
                case ATMOSPHERIC -> DomeParticleSystem.spawnAtmosphericParticles(
                    world, pos, data.radius(), data.height(), data.density(), data.particleType(), random);
                case COLUMN -> DomeParticleSystem.spawnColumn(
                    world, pos, data.radius(), data.height(), data.density(), data.particleType(), random);
                case EXPANDING_RING -> DomeParticleSystem.spawnExpandingRing(
                    world, pos, data.radius(), data.density(), data.particleType(), random);
                // Any effect type not listed spawns nothing.
                default -> {
                }
            }
        }
    );

    /**
     * Ignores the record's fields and spawns one built-in particle at pos, rising at 0.015.
     */
    public static final ParticleSystem<HeartParticle> HEART_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            HeartParticle.class,
            (world, pos, data) -> {
                world.method_8406(
                    class_2398.field_11201, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0.015, 0
                );
            }
    );

    /**
     * Same single slow-rising particle as HEART_PARTICLE_SYSTEM with a different built-in type,
     * again without reading the record.
     */
    public static final ParticleSystem<PoofParticle> POOF_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        PoofParticle.class,
        (world, pos, data) -> {
            world.method_8406(
                class_2398.field_11203, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0.015, 0
            );
        }
    );

    /**
     * Draws a dotted line from pos along the record's x, y, z, which are read here as an offset
     * vector, not an absolute point.
     */
    public static final ParticleSystem<PositionParticle> SONAR_BEAM = ThematicNetwork.ABILITY_PARTICLES.register(
            PositionParticle.class,
            (world, pos, data) -> {
                double distance = Math.sqrt(data.x() * data.x() + data.y() * data.y() + data.z() * data.z());
                // One particle per whole block of length: the offset (3, 4, 0) has length 5, so
                // particles go at t = 0, 0.2, ..., 0.8 and the far end gets none; an offset
                // shorter than 1 gives zero points and the loop does nothing.
                int points = (int) distance;

                for (int i = 0; i < points; i++) {
                    double t = (double) i / points;
                    double x = pos.field_1352 + (data.x() * t);
                    double y = pos.field_1351 + (data.y() * t);
                    double z = pos.field_1350 + (data.z() * t);

                    world.method_8406(
                        class_2398.field_11207,
                        x, y, z, 0, 0, 0
                    );
                }
            });

    public static final ParticleSystem<PositionParticle> ARC = ThematicNetwork.ABILITY_PARTICLES.register(
            PositionParticle.class,
            (world, pos, data) -> {
                double distance = 35;
                int points = 50;

                for (int i = 0; i < points; i++) {
                    double t = (double) i / points;
                    double x = pos.field_1352 + (data.x() * distance * t);
                    // sin(t times pi) lifts the middle of the path: 0 at t = 0, the full 3 blocks
                    // at t = 0.5, and nearly 0 again at the last point, since t stops at 49/50.
                    double y = pos.field_1351 + (data.y() * distance * t) + Math.sin(t * Math.PI) * 3.0;
                    double z = pos.field_1350 + (data.z() * distance * t);

                    // The trailing arguments are the same constants 1, 0.1, 0.1 for every point.
                    // The record acts as a direction scaled by a fixed 35, so a unit vector spans
                    // 35 blocks in 50 points.
                    world.method_8406(
                        class_2398.field_11202, x, y, z, 1, 0.1, 0.1
                    );
                }
            });

    /**
     * Same one-per-block line as SONAR_BEAM, but each point uses a block-state particle built from
     * a fixed block's default state, with a new effect object made per point.
     */
    public static final ParticleSystem<PositionParticle> HARPOON_BEAM = ThematicNetwork.ABILITY_PARTICLES.register(
            PositionParticle.class,
            (world, pos, data) -> {
                double distance = Math.sqrt(data.x() * data.x() + data.y() * data.y() + data.z() * data.z());
                int points = (int) distance;

                for (int i = 0; i < points; i++) {
                    double t = (double) i / points;
                    double x = pos.field_1352 + (data.x() * t);
                    double y = pos.field_1351 + (data.y() * t);
                    double z = pos.field_1350 + (data.z() * t);

                    world.method_8406(
                            new class_2388(class_2398.field_11217, class_2246.field_23985.method_9564()), x, y, z, 0, 0, 0
                    );
                }
            });

    /**
     * Identical to HARPOON_BEAM except for the block whose default state feeds the particle.
     */
    public static final ParticleSystem<PositionParticle> WEB_BEAM = ThematicNetwork.ABILITY_PARTICLES.register(
            PositionParticle.class,
            (world, pos, data) -> {
                double distance = Math.sqrt(data.x() * data.x() + data.y() * data.y() + data.z() * data.z());
                int points = (int) distance;

                for (int i = 0; i < points; i++) {
                    double t = (double) i / points;
                    double x = pos.field_1352 + (data.x() * t);
                    double y = pos.field_1351 + (data.y() * t);
                    double z = pos.field_1350 + (data.z() * t);

                    world.method_8406(
                            new class_2388(class_2398.field_11217, class_2246.field_10343.method_9564()), x, y, z, 0, 0, 0
                    );
                }
            });

    public static final ParticleSystem<CircleParticle> WHIRLPOOL_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                double radius = data.radius();
                double height = data.height();
                // The density field is read as a tick counter and only sets the rotation phase,
                // turning the funnel 0.2 rad per unit; no particle count comes from the record.
                int currentTicks = data.density();

                // Layered concentric rings widening with height form a funnel
                int layers = 4;
                for (int layer = 0; layer < layers; layer++) {
                    // With 4 fixed layers the heights are 0, h/4, h/2 and 3h/4, and the radii are
                    // 0.3, 0.475, 0.65 and 0.825 of the radius, so the top layer stays below the
                    // full height and inside the full radius.
                    double layerHeight = (height / layers) * layer;
                    // Each higher layer gets wider
                    double layerRadius = radius * (0.3 + 0.7 * ((double) layer / layers));

                    // Six points pi/3 apart close each circle, and each higher layer is turned
                    // another 0.2 rad, twisting the funnel.
                    for (int i = 0; i < 6; i++) {
                        double angle = currentTicks * 0.2 + i * Math.PI / 3 + layer * 0.2;
                        double x = pos.field_1352 + Math.cos(angle) * layerRadius;
                        double z = pos.field_1350 + Math.sin(angle) * layerRadius;
                        double y = pos.field_1351 + layerHeight;

                        world.method_8406(
                                class_2398.field_11202, x, y, z, 0, 0.1, 0
                        );
                        // Each point spawns two built-in types at the same spot, so a call spawns
                        // 4 x 6 x 2 = 48 particles.
                        world.method_8406(
                                class_2398.field_11247, x, y, z, 0, 0.1, 0
                        );
                    }
                }
            }
    );

    public static final ParticleSystem<CircleParticle> CORPS_SURGE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> spawnSurgeParticles(world, pos, data)
    );

    /**
     * Builds a surge from one record in three passes: two ground shockwave rings, a dome from
     * DomeParticleSystem.spawnDome, and a scatter of rising particles above pos.
     */
    private static void spawnSurgeParticles(class_1937 world, class_243 pos, CircleParticle data) {
        float radius = data.radius();
        int density = data.density();
        float height = data.height();
        class_2394 particleType = data.particleType();
        // The world's random feeds both spawnDome and the scatter pass below.
        class_5819 random = world.method_8409();

        // Base ring - create expanding shockwave ring
        int ringCount = 2;
        for (int ring = 0; ring < ringCount; ring++) {
            float ringRadius = radius * ((float)(ring + 1) / ringCount);
            // Ring radii are radius/2 and radius, and the count scales with the ring's share of
            // the radius, never under 6: density 100 gives 10 and 20. With radius 0 the ratio is
            // 0/0, a NaN that casts to 0, so both rings fall back to 6 particles at pos.
            int particlesInRing = Math.max(6, (int)(density * 0.2f * (ringRadius / radius)));

            for (int i = 0; i < particlesInRing; i++) {
                // Angles are evenly spaced, not random, and each particle is pushed outward at
                // 0.08 along its own angle with 0.06 upward.
                double angle = (i / (double)particlesInRing) * Math.PI * 2;
                double xOffset = pos.field_1352 + Math.cos(angle) * ringRadius;
                double zOffset = pos.field_1350 + Math.sin(angle) * ringRadius;

                world.method_8406(
                    particleType,
                    xOffset,
                    pos.field_1351 + 0.1,
                    zOffset,
                    (float) Math.cos(angle) * 0.08f,
                    0.06f,
                    (float) Math.sin(angle) * 0.08f
                );
            }
        }

        // Spawn dome effect with reduced count and custom height
        DomeParticleSystem.spawnDome(world, pos, radius, height, Math.max(4, density / 4), particleType, random);

        // Add random particles for bubbling effect
        int randomParticleCount = Math.max(4, density / 2);
        for (int i = 0; i < randomParticleCount; i++) {
            double theta = random.method_43058() * Math.PI * 2;
            double phi = random.method_43058() * Math.PI;
            // Scatter points take a random direction with phi in 0..pi and a distance from half to
            // the full radius; the dome beneath gets a quarter of the density, at least 4.
            double distance = radius * (0.5 + random.method_43058() * 0.5);

            double x = distance * Math.sin(phi) * Math.cos(theta);
            // Taking the absolute value folds points from below pos to above it, so every scatter
            // particle sits at or above pos.y before the height clamp that follows.
            double y = Math.abs(distance * Math.cos(phi));
            double z = distance * Math.sin(phi) * Math.sin(theta);

            // Limit particles to rise to specified height
            y = Math.min(y, height);

            // Velocity grows with the offset, 0.02 per block horizontally and 0.04 plus 0.01 per
            // block of (clamped) height upward, so outer and higher particles move faster.
            world.method_8406(
                particleType,
                pos.field_1352 + x,
                pos.field_1351 + y,
                pos.field_1350 + z,
                (float) x * 0.02f,
                0.04f + (float) y * 0.01f,
                (float) z * 0.02f
            );
        }
    }

    /**
     * Scatters CRY particles over a disc of the record's radius; the count is half the density but
     * at least 5, so density 0 or 9 gives 5 and density 20 gives 10.
     */
    public static final ParticleSystem<CircleParticle> SONIC_SCREAM_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                // Create a scattered cloud of cry particles
                int particleCount = Math.max(5, data.density() / 2);
                double radius = data.radius();

                for (int i = 0; i < particleCount; i++) {
                    // Random point within a disc of the given radius
                    double angle = Thematic.random.nextDouble() * Math.PI * 2;
                    double distance = Thematic.random.nextDouble() * radius;

                    double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                    double zOffset = pos.field_1350 + Math.sin(angle) * distance;
                    double yOffset = pos.field_1351 + Thematic.random.nextDouble() * 2.0;  // Slight vertical variation

                    // Each point gets a random height up to 2 blocks above pos and drifts upward
                    // at 0.05.
                    world.method_8406(
                            ThematicParticleTypes.CRY,
                            xOffset, yOffset, zOffset,
                            0, 0.05, 0
                    );
                }
            }
    );

    /**
     * Reads none of the record's fields: 15 bright green dust particles per call, placed at random
     * in a disc of radius 3 centred one block above pos.
     */
    public static final ParticleSystem<CircleParticle> GAMMA_SHOCKWAVE = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                // Shockwave center
                double cx = pos.field_1352, cy = pos.field_1351 + 1.0, cz = pos.field_1350;
                int pointsPerRing = 15;
                double waveHeight = 1.0;
                double waveFrequency = 0.3;

                // Random cloud settings
                final double PARTICLE_RADIUS = 3.0;
                final double PARTICLE_HEIGHT = 2.0;

                // World time shifts the sine phase so the cloud bobs between calls; within one
                // call, neighbouring points are 0.3 rad apart in phase.
                long time = world.method_8510();

                // Bright green dust at size 1.2f
                class_2390 greenDust = new class_2390(new Vector3f(0f, 1.0f, 0f), 1.2f);

                for (int i = 0; i < pointsPerRing; i++) {
                    double angle = Thematic.random.nextDouble() * 2 * Math.PI;
                    double particleRadius = Thematic.random.nextDouble() * PARTICLE_RADIUS;

                    // Calculate final X, Z coordinates
                    double x = cx + Math.cos(angle) * particleRadius;
                    double z = cz + Math.sin(angle) * particleRadius;

                    // Y = Base height + random vertical offset + wave animation
                    double y = cy + Thematic.random.nextDouble() * PARTICLE_HEIGHT + Math.sin((time + i) * waveFrequency) * waveHeight;

                    // Each y is cy plus a random 0..2 plus a wave of amplitude 1, so points range
                    // from pos.y to just under pos.y + 4.
                    world.method_8406(greenDust, x, y, z, 0, 0.05, 0);
                }
            }
    );

    /**
     * Draws a four-strand helix of the record's type: two strands rise from pos to pos + height on
     * opposite sides, and two descend, a quarter turn away from the rising pair.
     */
    public static final ParticleSystem<CircleParticle> HELIX_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            double radius = data.radius();
            double height = data.height();
            long ticks = world.method_8510();
            double speed = 0.2;
            int rotations = 2;

            // 10 samples times 4 strands gives 40 motionless particles per call.
            for (int i = 0; i < 10; i++) {
                // progress repeats every 200 ticks and the samples are 2 ticks apart: at ticks
                // 195, sample 3 gives (195 + 6) % 200 = 1, so its progress wraps to 0.005 and that
                // sample drops back to the bottom.
                double progress = ((ticks + i * 2) % 200) / 200.0;
                double yUp = pos.field_1351 + progress * height;
                double yDown = pos.field_1351 + height - progress * height;

                // The angle makes 2 full turns over the height, plus 0.2 rad per tick that spins
                // the whole helix.
                double angle1 = progress * rotations * 2 * Math.PI + ticks * speed;
                double x = pos.field_1352 + Math.cos(angle1) * radius;
                double z = pos.field_1350 + Math.sin(angle1) * radius;

                world.method_8406(data.particleType(), x, yUp, z, 0, 0, 0);

                // Adding pi puts the second rising strand directly across the axis from the first.
                double angle2 = angle1 + Math.PI;
                x = pos.field_1352 + Math.cos(angle2) * radius;
                z = pos.field_1350 + Math.sin(angle2) * radius;

                world.method_8406(data.particleType(), x, yUp, z, 0, 0, 0);

                // The descending pair uses yDown, the mirror of yUp within the height, turned pi/2
                // from the rising pair.
                double angle3 = angle1 + Math.PI / 2;
                x = pos.field_1352 + Math.cos(angle3) * radius;
                z = pos.field_1350 + Math.sin(angle3) * radius;

                world.method_8406(data.particleType(), x, yDown, z, 0, 0, 0);

                double angle4 = angle3 + Math.PI;
                x = pos.field_1352 + Math.cos(angle4) * radius;
                z = pos.field_1350 + Math.sin(angle4) * radius;

                world.method_8406(data.particleType(), x, yDown, z, 0, 0, 0);
            }
        }
    );

    public static final ParticleSystem<CircleParticle> CIRCLE = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            double radius = data.radius();
            // Count is the density capped at 18, and zero or negative density falls back to 20,
            // which the cap cuts to 18; density 10 gives 10 and 30 gives 18.
            int particleCount = Math.min(data.density() > 0 ? data.density() : 20, 18);
            double rotationSpeed = 0.4;
            // World time times 0.4 rotates the ring between calls, while points within one call
            // stay evenly spaced.
            double timeOffset = world.method_8510() * rotationSpeed;

            for (int i = 0; i < particleCount; i++) {
                double progress = (double) i / particleCount;
                double angle = progress * 2 * Math.PI + timeOffset;

                double x = pos.field_1352 + Math.cos(angle) * radius;
                double z = pos.field_1350 + Math.sin(angle) * radius;
                // The ring sits one block above pos, and particles have zero velocity.
                double y = pos.field_1351 + 1.0;

                world.method_8406(
                    data.particleType(), x, y, z, 0, 0, 0
                );
            }
        }
    );

    public static final ParticleSystem<CircleParticle> FIRE_VORTEX = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                double radius = data.radius();
                double maxHeight = data.height();
                // As in WHIRLPOOL_SYSTEM, density is read as a tick counter; here each unit turns
                // the funnel 0.6 rad.
                int currentTicks = data.density();

                // Tiered funnel of flame particles: narrow at the base, widening toward the top
                int layers = 4;
                for (int layer = 0; layer < layers; layer++) {
                    double progress = (double) layer / layers;
                    double layerHeight = maxHeight * progress;
                    // Layer heights are 0, 0.25, 0.5 and 0.75 of maxHeight, with radii 0.3 to
                    // 0.825 of the radius as in WHIRLPOOL_SYSTEM.
                    double layerRadius = radius * (0.3 + 0.7 * progress);

                    for (int i = 0; i < 6; i++) {
                        // Six points pi/4 apart span 225 degrees of each ring, and each higher
                        // layer is turned another 0.3 rad.
                        double angle = currentTicks * 0.6 + i * Math.PI / 4 + layer * 0.3;
                        double x = pos.field_1352 + Math.cos(angle) * layerRadius;
                        double z = pos.field_1350 + Math.sin(angle) * layerRadius;
                        double y = pos.field_1351 + layerHeight;

                        // Uses a fixed built-in type whatever the record's type, 24 particles per
                        // call, each rising at 0.05.
                        world.method_8406(
                                class_2398.field_11240, x, y, z, 0, 0.05, 0
                        );
                    }
                }
            }
    );

    /**
     * Sends particles outward along the ground from a 0.1-block circle around pos; the count is
     * density capped at 30, so zero or negative density spawns nothing.
     */
    public static final ParticleSystem<CircleParticle> GROUND_SLAM_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            // Get config values
            int particleCount = Math.min(data.density(), 30);
            double radius = data.radius();

            // Create an expanding ring of particles from center
            for (int i = 0; i < particleCount; i++) {
                double angle = Thematic.random.nextDouble() * Math.PI * 2;

                // Start close to center and expand outward
                double xOffset = pos.field_1352 + Math.cos(angle) * 0.1;
                double zOffset = pos.field_1350 + Math.sin(angle) * 0.1;
                double yOffset = pos.field_1351 + 0.1; // Just above ground

                // Constant outward velocity
                double velocityX = Math.cos(angle) * 0.4;
                // Each particle moves outward at 0.4 along the same random angle that placed it.
                double velocityZ = Math.sin(angle) * 0.4;

                world.method_8406(
                    data.particleType(),
                    xOffset, yOffset, zOffset,
                    velocityX, 0, velocityZ  // Zero y velocity keeps them on the ground
                );
            }
        }
    );

    /**
     * Spawns three layers: two rotating ground rings thrown outward, 20 orange dust particles in a
     * hemisphere, and 15 built-in particles shooting up from within half the radius; the density
     * cap of 40 affects only the rings.
     */
    public static final ParticleSystem<CircleParticle> SOLAR_EXPLOSION_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                float maxRadius = data.radius();
                int density = Math.min(data.density(), 40);
                float maxHeight = data.height();
                class_2394 particleType = data.particleType();
                class_5819 random = world.method_8409();

                long time = world.method_8510();

                // Base ring - create expanding shockwave ring
                int ringCount = 2;
                for (int ring = 0; ring < ringCount; ring++) {
                    float ringRadius = maxRadius * (0.4f + 0.6f * ((float)ring / ringCount));
                    // Ring radii are 0.4 and 0.7 of maxRadius, and density 40 gives counts of
                    // max(6, 4) = 6 and 7.
                    int particlesInRing = Math.max(6, (int)(density * 0.25f * (ringRadius / maxRadius)));

                    for (int i = 0; i < particlesInRing; i++) {
                        // World time times 0.1 rotates the rings between calls, and each particle
                        // flies outward at 0.2 with 0.08 upward.
                        double angle = (i / (double)particlesInRing) * Math.PI * 2 + time * 0.1;
                        double xOffset = pos.field_1352 + Math.cos(angle) * ringRadius;
                        double zOffset = pos.field_1350 + Math.sin(angle) * ringRadius;
                        // Each ring particle is lifted 0.1 plus a random amount up to 0.3 above
                        // pos.y.
                        double yOffset = pos.field_1351 + 0.1 + random.method_43058() * 0.3;

                        world.method_8406(
                                particleType,
                                xOffset,
                                yOffset,
                                zOffset,
                                (float)Math.cos(angle) * 0.2f,
                                0.08f,
                                (float)Math.sin(angle) * 0.2f
                        );
                    }
                }

                // Solar flare effect
                int fireballParticles = 20;
                class_2390 orangeDust = new class_2390(new Vector3f(1f, 0.4f, 0f), 1.0f);

                for (int i = 0; i < fireballParticles; i++) {
                    double theta = random.method_43058() * Math.PI * 2;
                    double phi = random.method_43058() * Math.PI;
                    // Flare points lie 0.2 to 0.7 of maxRadius from pos in a random direction.
                    double distance = maxRadius * (0.2 + random.method_43058() * 0.5);

                    double x = distance * Math.sin(phi) * Math.cos(theta);
                    // The absolute value folds the vertical part upward, and it is capped at
                    // maxHeight.
                    double y = Math.min(Math.abs(distance * Math.cos(phi)), maxHeight);
                    double z = distance * Math.sin(phi) * Math.sin(theta);

                    // Horizontal velocity is 0.03 per block of offset, so farther points fly out
                    // faster, with a constant 0.05 upward.
                    world.method_8406(
                            orangeDust,
                            pos.field_1352 + x,
                            pos.field_1351 + y,
                            pos.field_1350 + z,
                            (float) x * 0.03f,
                            0.05f,
                            (float) z * 0.03f
                    );
                }

                // Fire burst
                int burstCount = 15;
                for (int i = 0; i < burstCount; i++) {
                    double angle = random.method_43058() * Math.PI * 2;
                    double distance = random.method_43058() * maxRadius * 0.5;
                    double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                    double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                    // Burst particles start just above pos.y with no horizontal speed and rise at
                    // 0.25 plus a random float scaled by 0.2.
                    world.method_8406(
                            class_2398.field_11240,
                            xOffset,
                            pos.field_1351 + 0.1,
                            zOffset,
                            0,
                            0.25f + random.method_43057() * 0.2f,
                            0
                    );
                }
            }
    );

    // Quick burst cloud scattered around the impact point.
    public static final ParticleSystem<CircleParticle> EXTINGUISHER_PUFF = ThematicNetwork.ABILITY_PARTICLES.register(
        CircleParticle.class,
        (world, pos, data) -> {
            // Count is the density with no cap, so zero or negative density spawns nothing.
            int count = data.density();
            double r = data.radius() * 0.7;

            for (int i = 0; i < count; i++) {
                // Each axis offset is (u - 0.5) times r, filling a cube 0.7 times the radius wide
                // around pos: radius 2 gives offsets within plus or minus 0.7. All particles are
                // motionless.
                world.method_8406(
                    class_2398.field_11204,
                    pos.field_1352 + (Thematic.random.nextDouble() - 0.5) * r,
                    pos.field_1351 + (Thematic.random.nextDouble() - 0.5) * r,
                    pos.field_1350 + (Thematic.random.nextDouble() - 0.5) * r,
                    0, 0, 0
                );
            }
        }
    );

    public static final ParticleSystem<CircleParticle> THICK_SMOKE_BOMB_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(
            CircleParticle.class,
            (world, pos, data) -> {
                double radius = data.radius();
                float height = data.height();
                // Count is the density capped at 80.
                int targetCount = Math.min(data.density(), 80);

                for (int i = 0; i < targetCount; i++) {
                    // Uniform sphere distribution for a dense, full cloud
                    double phi = Math.acos(2 * Math.random() - 1);
                    double theta = Math.random() * Math.PI * 2;
                    // acos(2u - 1) makes directions uniform over the sphere and cbrt(u) makes
                    // radius uniform by volume, so the cloud fills evenly; this handler uses
                    // Math.random, not Thematic.random.
                    double r = radius * Math.cbrt(Math.random());

                    double x = pos.field_1352 + r * Math.sin(phi) * Math.cos(theta);
                    // The cloud's centre is raised 0.3 of the height; y uses the sine product and
                    // z the cosine, which swaps axes from the usual form but keeps the same
                    // uniform sphere.
                    double y = pos.field_1351 + r * Math.sin(phi) * Math.sin(theta) + height * 0.3;
                    double z = pos.field_1350 + r * Math.cos(phi);

                    // Gentle outward drift and slow upward rise
                    double vx = (x - pos.field_1352) * 0.02;
                    double vy = 0.03 + Math.random() * 0.04;
                    // Particles drift outward at 0.02 per block of horizontal offset and rise at
                    // 0.03 to 0.07.
                    double vz = (z - pos.field_1350) * 0.02;

                    world.method_8406(ThematicParticleTypes.THICK_SMOKE, x, y, z, vx, vy, vz);
                }
            }
    );

    /**
     * Calling init forces class initialization, which runs every register call above in
     * declaration order; the body needs nothing more.
     */
    public static void init() {

    }

}
