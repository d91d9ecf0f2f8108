package bond.thematic.mod.world;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

/**
 * The mod's game rules. They register when this class loads; init() exists so Thematic can force
 * that during startup.
 */
public class ThematicGameRules {

    /**
     * Rules are stored in the world by this name, so renaming one loses what worlds already set.
     */
    public static final class_1928.class_4313<class_1928.class_4310> DISABLE_COOLDOWNS =
            GameRuleRegistry.register("disableAbilityCooldowns", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));

    // Suit regeneration per tick, the same value ThematicHelper.getRegen falls back to.
    public static final class_1928.class_4313<DoubleRule> REGEN_RATE =
            GameRuleRegistry.register("suitRegenRate", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(0.008));

    // Chance that a newly made suit stack is shiny.
    public static final class_1928.class_4313<DoubleRule> SHINY_CHANCE =
            GameRuleRegistry.register("suitShinyChance", class_1928.class_5198.field_24097, GameRuleFactory.createDoubleRule(0.03));

    // Ticks between two suit swaps of an armor stand.
    public static final class_1928.class_4313<class_1928.class_4312> CYCLE_TIME =
            GameRuleRegistry.register("armorStandCycleTime", class_1928.class_5198.field_24100, GameRuleFactory.createIntRule(40));

    // Base chance that a converted villager drops a shard; its level adds to it.
    public static final class_1928.class_4313<DoubleRule> FEAR_CONVERSION_CHANCE =
            GameRuleRegistry.register("fearConversionChance", class_1928.class_5198.field_24097, GameRuleFactory.createDoubleRule(0.1));

    // Multiplies suit melee damage against mobs.
    public static final class_1928.class_4313<DoubleRule> HOSTILE_BUFF =
            GameRuleRegistry.register("suitHostileDamageMultiplier", class_1928.class_5198.field_24095, GameRuleFactory.createDoubleRule(1.0));

    // Multiplies damage from guns held by players.
    public static final class_1928.class_4313<DoubleRule> GUN_MODIFIER =
            GameRuleRegistry.register("gunDamageMultiplier", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(1.0));

    // Blocks beyond which the name tags of players outside one's team are hidden.
    public static final class_1928.class_4313<DoubleRule> NAME_TAG_DISTANCE =
            GameRuleRegistry.register("nameTagDistance", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(16.0));

    /**
     * This is empty. Calling it loads the class, which registers every rule above.
     */
    public static void init() {
    }
}
