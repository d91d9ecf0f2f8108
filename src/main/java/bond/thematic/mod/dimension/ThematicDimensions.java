package bond.thematic.mod.dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Keys of the mod's dimensions. The worlds themselves come from the data pack
 * (data/thematic/dimension); the code only needs their keys.
 */
public class ThematicDimensions {

    /**
     * The path must match the dimension file under data/thematic/dimension, or this key finds no
     * world.
     */
    public static final class_5321<class_1937> SPEED_FORCE =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_43902("thematic", "speed_force"));

    public static void init() {
    }
}
