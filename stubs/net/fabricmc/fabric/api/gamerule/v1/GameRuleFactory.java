// Stand-in for Fabric API's GameRuleFactory: rule types for the values vanilla has no rule for.
package net.fabricmc.fabric.api.gamerule.v1;

import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

public final class GameRuleFactory {
    private GameRuleFactory() {
    }

    /** Each game's rule starts at the default value. */
    public static class_1928.class_4314<DoubleRule> createDoubleRule(double defaultValue) {
        return new class_1928.class_4314<>(type -> new DoubleRule(type, defaultValue));
    }
}
