/*
 * Keeps one static table from string keys to VfxConfig presets. register writes to the table, and
 * get and contains read it. registerDefaults fills a fixed set of named presets the first time it
 * is called. clear empties the table and resets the guard flag, so a later registerDefaults call
 * fills it again. Colors are ARGB ints, and VfxRenderers.render splits them into channels, so 0x80
 * in the top byte is about 50% alpha.
 */
package bond.thematic.api.vfx;

import java.util.HashMap;
import java.util.Map;

/**
 * Mapa nombre de marca → {@link VfxConfig}.
 */
public class VfxRegistry {

    /**
     * A plain HashMap with case-sensitive keys, exactly as passed in. A missing key reads back as
     * null.
     */
    private static final Map<String, VfxConfig> REGISTRY = new HashMap<>();

    /**
     * True once registerDefaults has run since startup or since the last clear.
     */
    private static boolean defaultsRegistered = false;

    public static void register(String name, VfxConfig config) {
        // put replaces any entry with the same name. A later registerDefaults call overwrites
        // custom entries that share a preset name, and a register after the defaults overrides
        // that preset.
        REGISTRY.put(name, config);
    }

    public static VfxConfig get(String name) {
        // Gives null both for an unknown name and for a name registered with a null config. Use
        // contains to tell these apart.
        return REGISTRY.get(name);
    }

    public static boolean contains(String name) {
        return REGISTRY.containsKey(name);
    }

    public static void clear() {
        REGISTRY.clear();
        // Resetting the flag lets registerDefaults repopulate the emptied table.
        defaultsRegistered = false;
    }

    public static void registerDefaults() {
        // The flag is set before any preset is added. A repeat call returns at once, even if
        // entries were replaced since. If a build call throws partway, the rest of the presets
        // stay unregistered.
        if (defaultsRegistered) return;
        defaultsRegistered = true;

        // Kryptonite — green SPHERE
        register("KRYPTONITE", VfxConfig.create()
                .type(VfxType.SPHERE)
                .radius(3.0f).height(2.0f).density(40).duration(30)
                .color(0xFF00CC00)
                .build());

        // UNFILLED_CIRCLE (RING)
        register("UNFILLED_CIRCLE", VfxConfig.create()
                .type(VfxType.RING)
                .radius(5.0f).height(0.2f).density(60).duration(20)
                .color(0x80FFFFFF)
                .build());

        // Generic TORNADO
        register("TORNADO", VfxConfig.create()
                .type(VfxType.TORNADO)
                .radius(4.0f).height(6.0f).density(30).duration(40)
                .color(0x80FFFFFF)
                .build());

        // Same TORNADO shape as the generic preset, scaled up. The renderer uses stacks = H*2, so
        // 16 here instead of 12. The alpha byte is FF, giving full opacity.
        register("ROARING_SKIES_TORNADO", VfxConfig.create()
                .type(VfxType.TORNADO)
                .radius(5.5f).height(8.0f).density(40).duration(40)
                .color(0xFF88AAFF) // Azul hielo
                .build());

        // The DOME renderer reads only radius and density, so height 3.0 has no effect on what is
        // drawn.
        register("DOME", VfxConfig.create()
                .type(VfxType.DOME)
                .radius(5.0f).height(3.0f).density(40).duration(35)
                .color(0x80FFFFFF)
                .build());

        // SONAR_BEAM (usa BEAM para iluminación directa)
        register("SONAR_BEAM", VfxConfig.create()
                .type(VfxType.BEAM)
                .radius(0.3f).height(10.0f).density(20).duration(15)
                .color(0xFFFFF0E0)
                .build());

        // BEAM uses height as the beam length, so 35 units give max(2, 70) = 70 height
        // subdivisions. The core radius is 0.30*0.30 = 0.09.
        register("ARC", VfxConfig.create()
                .type(VfxType.BEAM)
                .radius(0.30f).height(35.0f).density(30).duration(15)
                .color(0xFFFFBB00) // Naranja eléctrico
                .build());

        // Same geometry as WEB_BEAM. The two presets differ only in color and alpha.
        register("HARPOON_BEAM", VfxConfig.create()
                .type(VfxType.BEAM)
                .radius(0.20f).height(8.0f).density(16).duration(15)
                .color(0x80AAAAAA) // Gris metálico para el arpón
                .build());

        // Alpha byte 0x60 is 96/255, about 0.38, before the fade is applied.
        register("WEB_BEAM", VfxConfig.create()
                .type(VfxType.BEAM)
                .radius(0.20f).height(8.0f).density(16).duration(15)
                .color(0x60FFFFFF) 
                .build());
        
        // Water - WHIRLPOOL (usa COLUMN para un vórtice central)
        register("WHIRLPOOL", VfxConfig.create()
                .type(VfxType.COLUMN)
                .radius(3.0f).height(4.0f).density(48).duration(30)
                .color(0x8080CCFF)
                .build());

        // CORPS_SURGE
        register("CORPS_SURGE", VfxConfig.create()
                .type(VfxType.BURST)
                .radius(4.0f).height(3.0f).density(40).duration(25)
                .color(0x80FFFFFF)
                .build());

        // SONIC_SCREAM
        register("SONIC_SCREAM", VfxConfig.create()
                .type(VfxType.BURST)
                .radius(5.0f).height(2.0f).density(30).duration(20)
                .color(0x80FF8800)
                .build());

        // Energy
        register("GAMMA_SHOCKWAVE", VfxConfig.create()
                .type(VfxType.SPHERE)
                .radius(3.0f).height(2.0f).density(30).duration(30)
                .color(0xFF00FF00)
                .build());

        // The HELIX renderer ignores density because it uses a fixed 8 slices. Height 4 gives
        // max(4, 8) = 8 stacks per ribbon.
        register("HELIX", VfxConfig.create()
                .type(VfxType.HELIX)
                .radius(3.0f).height(4.0f).density(20).duration(35)
                .color(0x80FFFFFF)
                .build());

        // The RING renderer draws thickness H*0.1 + 0.05, so height 1.0 gives 0.15.
        register("CIRCLE_RING", VfxConfig.create()
                .type(VfxType.RING)
                .radius(3.0f).height(1.0f).density(30).duration(20)
                .color(0x80FFFFFF)
                .build());

        // Fire
        register("FIRE_VORTEX", VfxConfig.create()
                .type(VfxType.COLUMN)
                .radius(3.0f).height(4.0f).density(48).duration(30)
                .color(0xFFFF6400)
                .build());

        // Shockwave - GROUND_SLAM
        register("GROUND_SLAM", VfxConfig.create()
                .type(VfxType.BURST)
                .radius(4.0f).height(0.5f).density(40).duration(20)
                .color(0x80FFFFFF)
                .build());

        // Sun
        register("SOLAR_EXPLOSION", VfxConfig.create()
                .type(VfxType.BURST)
                .radius(5.0f).height(4.0f).density(40).duration(25)
                .color(0xFFFF6400)
                .build());

        // SMOKE_CLOUD draws max(60, density*2) puffs, so 30 gives 60 puffs.
        register("EXTINGUISHER_PUFF", VfxConfig.create()
                .type(VfxType.SMOKE_CLOUD)
                .radius(3.0f).height(2.0f).density(30).duration(50)
                .color(0x80FFFFFF)
                .build());

        // Density 60 gives 120 puffs, and radius 5 widens the disc they spread over.
        register("THICK_SMOKE_BOMB", VfxConfig.create()
                .type(VfxType.SMOKE_CLOUD)
                .radius(5.0f).height(3.0f).density(60).duration(50)
                .color(0x80808080)
                .build());
    }
}
