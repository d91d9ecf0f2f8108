// Stand-in for Fabric API's GameRuleFactory: rule types for the values vanilla has no rule for.
package net.fabricmc.fabric.api.gamerule.v1;

import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

public final class GameRuleFactory {
    private GameRuleFactory() {
    }

    public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(boolean defaultValue) {
        return class_1928.class_4310.method_20759(defaultValue);
    }

    public static class_1928.class_4314<class_1928.class_4312> createIntRule(int defaultValue) {
        return new class_1928.class_4314<>(type -> new class_1928.class_4312(type, defaultValue));
    }

    /** Each game's rule starts at the default value. */
    public static class_1928.class_4314<DoubleRule> createDoubleRule(double defaultValue) {
        return new class_1928.class_4314<>(type -> new DoubleRule(type, defaultValue));
    }
}
