package bond.thematic.api.vfx;

import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.joml.Vector3f;

/**
 * Auto-derive a8r8g8b8 màu VFX từ particle gốc.
 *
 * Strategy:
 *   - Dust particles: đọc RGB từ màu của dust effect.
 *   - Block particles: map theo block state.
 *   - Các particle khác: lookup id trong particle type registry,
 *     match path lên palette hardcoded. Fallback: trắng bán trong suốt.
 */
public class VfxColors {

    /**
     * Each channel is scaled by 255 and truncated, so 0.5 becomes 127; alpha is always fully
     * opaque.
     */
    public static int fromParticle(class_2394 particle) {
        if (particle instanceof class_2390 dust) {
            Vector3f c = dust.method_33119();
            return 0xFF000000
                    | ((int) (c.x * 255) << 16)
                    | ((int) (c.y * 255) << 8)
                    | (int) (c.z * 255);
        }

        if (particle instanceof class_2388 block) {
            return fromBlock(block);
        }

        // Any other particle is matched by the path of its registry id alone, so ids with the same
        // path in different namespaces get the same colour.
        class_2960 id = class_7923.field_41180.method_10221(particle.method_10295());
        // An unregistered type falls back to the semi-transparent white used as the default.
        if (id == null) return 0x80FFFFFF;

        return fromParticleId(id);
    }

    // ── Block particle lookup ───

    private static int fromBlock(class_2388 block) {
        class_2680 state = block.method_10278();

        // This check returns the same value as the fallback, so only the second block gets a
        // colour of its own.
        if (state.method_27852(class_2246.field_23985)) return 0x80AAAAAA;
        if (state.method_27852(class_2246.field_10343)) return 0x60FFFFFF;

        return 0x80AAAAAA;  // fallback cho mọi block khác
    }

    /** Palette map: particle path → a8r8g8b8. */
    private static int fromParticleId(class_2960 id) {
        // The alpha byte is the top byte, so 0x80 is about half opacity and 0x40 about a quarter.
        return switch (id.method_12832()) {
            // Fire & flame
            case "flame", "small_flame"        -> 0xFFFF6400;
            case "lava"                        -> 0xFFFF4400;
            case "soul_fire_flame"             -> 0xFF00AAFF;
            // Smoke & clouds
            case "smoke", "large_smoke",
                 "campfire_signal_smoke"       -> 0x80AAAAAA;
            case "cloud", "poof"               -> 0x80FFFFFF;
            // Electric & magic
            case "crit"                        -> 0x80FFFFFF;
            case "sweep_attack"                -> 0x40FFFFFF;
            case "end_rod"                     -> 0xFFFFF0E0;
            case "shock_particle",
                 "shock_particle_2"            -> 0x80AAFFFF;
            // Water & bubbles
            case "splash"                      -> 0x80FFFFFF;
            case "bubble"                      -> 0x8080CCFF;
            case "snowflake"                   -> 0x80CCDDEE;
            // Nature
            case "happy_villager"              -> 0x8000FF00;
            case "composter"                   -> 0x8070A040;
            case "firework"                    -> 0xFFFFAA00;
            // Special / custom
            case "green_gas"                   -> 0x8000FF00;
            case "purple_gas"                  -> 0x808000FF;
            case "blue_gas"                    -> 0x800000FF;
            case "cry"                         -> 0x80FF8800;
            case "circle"                      -> 0x80FFFFFF;
            case "heart"                       -> 0xFFFF0000;
            case "red_laser"                   -> 0xFFFF0000;
            case "thick_smoke"                 -> 0x80808080;
            case "smoke_particle"              -> 0x80AAAAAA;
            case "freeze_particle"             -> 0x80CCEEFF;
            // Fallback: trắng bán trong suốt
            default -> 0x80FFFFFF;
        };
    }
}
