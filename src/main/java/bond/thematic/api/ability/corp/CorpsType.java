package bond.thematic.api.ability.corp;

import me.shedaniel.math.Color;

import net.minecraft.class_2390;
import net.minecraft.class_2394;

import org.joml.Vector3f;

/**
 * The lantern corps of the emotional spectrum. Each corps has a prefix (the emotion), which
 * starts the ids of its abilities ("willpower_charge"), its textures and its ring ability, and a
 * colour, which also tints its particles.
 */
public enum CorpsType {
    RED("rage", 0xDD0000),
    ORANGE("greed", 0xFF6600),
    YELLOW("fear", 0xFFDD00),
    GREEN("willpower", 0x00CC33),
    BLUE("hope", 0x0066FF),
    INDIGO("compassion", 0x6600CC),
    VIOLET("love", 0xFF66FF),
    BLACK("death", 0x222222),
    WHITE("life", 0xFFFFFF);

    private final String prefix;
    private final Color color;
    /**
     * Built once per constant and shared by every caller.
     */
    private final class_2394 particleType;

    CorpsType(String prefix, int rgb) {
        this.prefix = prefix;
        // Opaque, so the alpha is always full whatever the rgb value.
        this.color = Color.ofOpaque(rgb);
        // Splits the rgb value into 0–1 channels, e.g. 0xFF6600 gives 1.0, 0.4, 0.0. The particle
        // scale is 1.
        this.particleType = new class_2390(new Vector3f(
                ((rgb >> 16) & 0xFF) / 255.0F,
                ((rgb >> 8) & 0xFF) / 255.0F,
                (rgb & 0xFF) / 255.0F), 1.0F);
    }

    public String getPrefix() {
        return prefix;
    }

    public Color getColor() {
        return color;
    }

    /**
     * A dust particle in the corps colour.
     */
    public class_2394 getParticleType() {
        return particleType;
    }

    /**
     * The id of this corps' version of an ability: the prefix, an underscore and the base id,
     * e.g. "fear_charge" for YELLOW and "charge".
     */
    public String createAbilityId(String baseId) {
        return prefix + "_" + baseId;
    }
}
