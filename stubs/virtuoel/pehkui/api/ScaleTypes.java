// Stand-in for Pehkui's ScaleTypes: the built-in scale types, registered as "pehkui:<name>".
package virtuoel.pehkui.api;

import net.minecraft.class_2960;

public class ScaleTypes {
    public static final ScaleType BASE = register("base");
    public static final ScaleType HITBOX_WIDTH = register("hitbox_width");
    public static final ScaleType HITBOX_HEIGHT = register("hitbox_height");
    public static final ScaleType MOTION = register("motion");
    public static final ScaleType JUMP_HEIGHT = register("jump_height");
    public static final ScaleType FALLING = register("falling");
    public static final ScaleType STEP_HEIGHT = register("step_height");
    public static final ScaleType REACH = register("reach");
    public static final ScaleType BLOCK_REACH = register("block_reach");
    public static final ScaleType ATTACK = register("attack");
    public static final ScaleType DEFENSE = register("defense");

    private static ScaleType register(String path) {
        // Every type here stands alone, unlike Pehkui, where the base scale also multiplies into
        // types such as reach and motion.
        ScaleType type = new ScaleType(1.0f);
        ScaleRegistries.SCALE_TYPES.put(new class_2960("pehkui", path), type);
        return type;
    }
}
