package bond.thematic.api.registries.armors.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Ability effects by id, so abilities can name extra effects in their options ("laser_effects").
 */
public class AbilityEffectRegistry {
    /**
     * Keeps insertion order, and a later effect with the same id replaces the earlier one.
     */
    private static final Map<class_2960, AbilityEffect> EFFECTS = new LinkedHashMap<>();

    /**
     * Loads AbilityEffects, whose effects register themselves; safe to call more than once.
     */
    public static void init() {
        AbilityEffects.init();
    }

    public static void registerEffect(AbilityEffect effect) {
        EFFECTS.put(effect.identifier(), effect);
    }

    @Nullable
    public static AbilityEffect getEffect(@Nullable class_2960 identifier) {
        // A null id returns null without querying the map.
        return identifier == null ? null : EFFECTS.get(identifier);
    }
}
