/*
 * Static id-to-Stat lookup that init() fills with the four Stats in a fixed order, which the
 * LinkedHashMap keeps for anyone iterating getStats().
 */
package bond.thematic.api.registries.armors.stat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * The stats suits can name, by id.
 */
public class StatRegistry {
    private static final Map<class_2960, Stat> STATS = new LinkedHashMap<>();

    public static void init() {
        register(Stats.ATTACK);
        register(Stats.DEFENSE);
        register(Stats.SPEED);
        register(Stats.UTILITY);
    }

    /**
     * A stat whose id is already present replaces the earlier entry.
     */
    public static Stat register(Stat stat) {
        STATS.put(stat.identifier(), stat);
        return stat;
    }

    public static Map<class_2960, Stat> getStats() {
        return STATS;
    }

    @Nullable
    public static Stat getStat(class_2960 identifier) {
        return STATS.get(identifier);
    }
}
