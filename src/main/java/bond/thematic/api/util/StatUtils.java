package bond.thematic.api.util;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.CraftingCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;

import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * Stat level arithmetic shared by the attribute code, tooltips and render layers.
 */
public class StatUtils {

    /**
     * Maps value linearly from [fromMin, fromMax] onto [toMin, toMax], clamping it to the source
     * range first. Example: scale(2515, 20, 5000, 30, 200) gives about 115.2.
     */
    public static double scale(double value, double fromMin, double fromMax, double toMin, double toMax) {
        // Equal bounds would divide by zero, so the lower target bound is returned.
        if (fromMax == fromMin) return toMin;
        // Clamps correctly whether the source range is given ascending or descending.
        double clamped = Math.max(Math.min(fromMin, fromMax), Math.min(Math.max(fromMin, fromMax), value));
        return toMin + (clamped - fromMin) * (toMax - toMin) / (fromMax - fromMin);
    }

    /**
     * The level of the stat for this suit stack as worn by the entity: the suit's base level,
     * raised toward its legendary maximum by the stack's rarity (common gives the base, legendary
     * and unique the maximum), plus what the entity's active abilities add or take away. Never
     * below 0.
     */
    public static int modifiedStat(Stat stat, class_1799 armorStack, @Nullable class_1309 entity) {
        // Null input or a stack that is not a suit yields 0.
        if (stat == null || armorStack == null || !(armorStack.method_7909() instanceof ThematicArmor armor)) return 0;

        Integer base = armor.getStats().get(stat);
        int level = base != null ? base : 0;

        // With no maximum listed, the ceiling is 20 above the base.
        int max = armor.getMaxStats().getOrDefault(stat, level + 20);
        int iv = armor.getIV(armorStack);
        int common = CraftingCodec.RarityLevel.COMMON.getValue();
        int legendary = CraftingCodec.RarityLevel.LEGENDARY.getValue();
        // Unique is checked first, so it always yields the maximum.
        if (iv == CraftingCodec.RarityLevel.UNIQUE.getValue()) {
            level = max;
        } else if (iv > common && iv <= legendary) {
            // Integer division rounds partial steps toward zero. Example: base 30, max 50 and an
            // iv halfway from common to legendary give 30 + 20 / 2 = 40. An iv at or below common,
            // or above legendary and not unique, keeps the base.
            level += (max - level) * (iv - common) / (legendary - common);
        }

        // Without an entity only the rarity-scaled level counts.
        if (entity != null) {
            for (ThematicAbility ability : armor.getAbilities()) {
                // Inactive abilities add nothing; an active one adds both its own stats and its
                // options' stats.
                if (!AbilityUtils.isActive(entity, ability.getId())) continue;
                level += sum(ability.getEffectedStats(), stat);
                if (ability.options() != null) {
                    level += sum(ability.options().appliedStats(), stat);
                }
            }
        }
        // Clamped once after every bonus, so negative bonuses cannot take it below 0; there is no
        // upper cap.
        return Math.max(0, level);
    }

    private static int sum(@Nullable Map<Stat, Integer> stats, Stat stat) {
        if (stats == null) return 0;
        Integer value = stats.get(stat);
        return value != null ? value : 0;
    }
}
