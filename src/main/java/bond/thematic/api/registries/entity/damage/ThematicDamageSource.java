package bond.thematic.api.registries.entity.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

/**
 * The mod's own damage types, and damage sources made from them.
 */
public class ThematicDamageSource {
    public static final class_5321<class_8110> KRYPTONITE = key("kryptonite");
    public static final class_5321<class_8110> BLEED = key("bleed");

    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_7924.field_42534, new class_2960("thematic", id));
    }

    /**
     * A damage source of the given type; the type's message id is its path and a hit costs 0.1
     * exhaustion.
     */
    public static class_1282 of(class_1937 world, class_5321<class_8110> key, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        // A new type is built on every call: its message id is the key's path, for example
        // "bleed", with 0.1 exhaustion.
        class_8110 type = new class_8110(key.method_29177().method_12832(), 0.1f);
        // Wrapped as a holder of the given key, so checks by key match the constants above.
        return new class_1282(new class_6880.class_6883<>(key, type), source, attacker);
    }
}
