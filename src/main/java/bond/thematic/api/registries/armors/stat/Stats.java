package bond.thematic.api.registries.armors.stat;

import bond.thematic.api.registries.armors.attribute.AttributeRegistry;

import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/**
 * The four suit stats. ATTACK is the attack damage a suit gives and the factor of its other
 * attacks; DEFENSE divides incoming damage; SPEED is the movement speed (the attribute gets a
 * fifth of it); UTILITY is the number of ticks each second of an ability cooldown lasts, so a
 * higher level shortens cooldowns.
 */
public class Stats {
    /**
     * Each Stat registers its two game rules when it is built, so loading this class registers all
     * eight.
     */
    public static final Stat ATTACK = new Stat(class_2960.method_43902("thematic", "base_generic_attack"), class_5134.field_23721, class_1322.class_1323.field_6328, 1.0, 10.0);
    public static final Stat DEFENSE = new Stat(class_2960.method_43902("thematic", "base_defense"), AttributeRegistry.DEFENSE, class_1322.class_1323.field_6328, 1.0, 3.0);
    public static final Stat SPEED = new Stat(class_2960.method_43902("thematic", "base_generic_speed"), class_5134.field_23719, class_1322.class_1323.field_6331, 0.5, 1.0);
    /**
     * Minimum above maximum: level 0 gives 20 and level 100 gives 10, so a higher level means
     * fewer ticks per cooldown second.
     */
    public static final Stat UTILITY = new Stat(class_2960.method_43902("thematic", "base_utility"), AttributeRegistry.UTILITY, class_1322.class_1323.field_6328, 20.0, 10.0);
}
