/*
 * Turns particle-data objects into effect configs and hands them straight to VfxManager.spawn,
 * with no packet and no session id. Each public method picks a VfxType and a fixed tick duration,
 * and most route through the private spawn, which floors density at 8 and derives the colour from
 * the particle through VfxColors. Compound effects call spawn several times at one position with
 * scaled radius and density. This gives separate instances that expire on their own. Each instance
 * gets a seed drawn from the world's random source.
 */
package bond.thematic.api.vfx;

import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.registries.particle.system.PositionParticle;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;

/**
 * VFX particles — dùng {@link CircleParticle} / {@link DomeParticleData}
 * + {@link PositionParticle} cho beam direction.
 *
 * <p>Spawn trực tiếp qua {@link VfxManager}; màu lấy từ
 * {@link VfxColors#fromParticle}.
 */
public class VfxParticles
{
    /** Sphere burst. */
    public static void sphere(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.SPHERE, data.radius(), data.height(),
                data.density(), data.particleType(), 30);
    }

    /** Ring expand. */
    public static void ring(class_1937 world, class_243 pos, CircleParticle data)
    {
        // Uses only radius and density; the data's height is dropped, and the explicit overload
        // fixes height at 0.2 with a 20-tick duration.
        ring(world, pos, data.radius(), data.density(), data.particleType());
    }

    /** Ring explicit params. */
    public static void ring(class_1937 world, class_243 pos, float radius, int density, class_2394 particle)
    {
        spawn(world, pos, VfxType.RING, radius, 0.2f, density, particle, 20);
    }

    /** Dome theo effect type của data. */
    public static void dome(class_1937 world, class_243 pos, DomeParticleData data)
    {
        // FULL_DOME and DOME_ONLY both become DOME; the duration then comes from durationFor, so
        // BURST_ONLY runs 20 ticks rather than burst()'s 15.
        VfxType type = switch (data.effectType())
        {
            case FULL_DOME, DOME_ONLY -> VfxType.DOME;
            case BURST_ONLY -> VfxType.BURST;
            case ATMOSPHERIC -> VfxType.ATMOSPHERIC;
            case COLUMN -> VfxType.COLUMN;
            case EXPANDING_RING -> VfxType.RING;
        };
        spawn(world, pos, type, data.radius(), data.height(),
                data.density(), data.particleType(), durationFor(type));
    }

    /** Burst — generic impact spark. */
    public static void burst(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.BURST, data.radius(), data.height(),
                data.density(), data.particleType(), 15);
    }

    /** Column — vertical aura pillar. */
    public static void column(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.COLUMN, data.radius(), data.height(),
                data.density(), data.particleType(), 30);
    }

    /** Tornado — cylinder funnel. */
    public static void tornado(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.TORNADO, data.radius(), data.height(),
                data.density(), data.particleType(), 40);
    }

    /** Helix — spiral. */
    public static void helix(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.HELIX, data.radius(), data.height(),
                data.density(), data.particleType(), 35);
    }

    /** Beam from {@link CircleParticle} — radius/height từ data. */
    public static void beam(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.BEAM, data.radius(), data.height(),
                data.density(), data.particleType(), 15);
    }

    /**
     * Beam với direction từ {@link PositionParticle}. (x,y,z) truyền làm
     * velocity/direction, length = magnitude làm height.
     */
    public static void beam(class_1937 world, class_243 pos, PositionParticle data)
    {
        // This is the length of the direction vector. For example, (3,0,4) gives 5, so the height
        // is 5 and the density is max(8, 10) = 10.
        double length = Math.sqrt(data.x() * data.x() + data.y() * data.y() + data.z() * data.z());
        // The same vector is passed as velocity, so VfxInstance.tick moves a beam not placed at
        // the origin by this amount every tick.
        class_243 dir = new class_243(data.x(), data.y(), data.z());
        // Built directly rather than through the private spawn, so the colour is fixed at
        // half-alpha white and the floor of 8 is applied here.
        VfxConfig config = VfxConfig.create()
                .type(VfxType.BEAM)
                .radius(0.3f)
                .height((float) length)
                .density(Math.max(8, (int) (length * 2)))
                .duration(15)
                .color(0x80FFFFFF)
                .build();
        VfxManager.spawn(config, pos, dir, "", world.field_9229.method_43055());
    }

    /** Smoke cloud. */
    public static void smoke(class_1937 world, class_243 pos, CircleParticle data)
    {
        spawn(world, pos, VfxType.SMOKE_CLOUD, data.radius(), data.height(),
                data.density(), data.particleType(), 50);
    }

    /**
     * Solar Explosion.
     * Compound: ring expand + burst + column shaft.
     */
    public static void solarExplosion(class_1937 world, class_243 pos, CircleParticle data)
    {
        // Integer division applies here. With density 20, the ring asks for 6, which spawn raises
        // to 8, and the column gets 10.
        spawn(world, pos, VfxType.RING,    data.radius() * 0.7f, 0.2f,        data.density() / 3, data.particleType(), 20);
        spawn(world, pos, VfxType.BURST,   data.radius(),        data.height(), data.density(),     data.particleType(), 25);
        spawn(world, pos, VfxType.COLUMN,  data.radius() * 0.4f, data.height(), data.density() / 2, data.particleType(), 15);
    }

    /**
     * Surge.
     * Compound: ring expand + dome + burst core.
     */
    public static void surge(class_1937 world, class_243 pos, CircleParticle data)
    {
        // Three instances at one spot with durations of 20, 25 and 18 ticks, so the burst ends
        // first and the dome last.
        spawn(world, pos, VfxType.RING,  data.radius(),       0.2f,        data.density() / 2, data.particleType(), 20);
        spawn(world, pos, VfxType.DOME,  data.radius() * 0.7f, data.height(), data.density() / 2, data.particleType(), 25);
        spawn(world, pos, VfxType.BURST, data.radius(),       data.height(), data.density(),     data.particleType(), 18);
    }

    /**
     * Gives default lifetimes in ticks for dome(). Because this is a switch expression with no
     * default, a new VfxType constant fails to compile until it is added here.
     */
    private static int durationFor(VfxType type)
    {
        return switch (type)
        {
            case BEAM -> 15;
            case BURST -> 20;
            case RING -> 20;
            case DOME -> 35;
            case COLUMN -> 30;
            case TORNADO -> 40;
            case HELIX -> 35;
            case SPHERE -> 30;
            case SMOKE_CLOUD -> 50;
            case ATMOSPHERIC -> 40;
        };
    }

    private static void spawn(
            class_1937 world, class_243 pos, VfxType type,
            float radius, float height, int density, class_2394 particle, int duration
    )
    {
        // Density below 8 is raised to 8, so 20/3 = 6 becomes 8. Lifecycle and texture stay at the
        // builder defaults, ONCE and none, so each instance expires after its duration.
        VfxConfig config = VfxConfig.create()
                .type(type)
                .radius(radius)
                .height(height)
                .density(Math.max(8, density))
                .duration(duration)
                .color(VfxColors.fromParticle(particle))
                .build();
        // Zero velocity keeps the instance fixed. An empty session id means VfxManager registers
        // no session, and the spawn is skipped once 200 instances exist.
        VfxManager.spawn(config, pos, class_243.field_1353, "", world.field_9229.method_43055());
    }
}
