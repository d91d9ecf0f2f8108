package bond.thematic.api.registries.armors.stat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1928;
import net.minecraft.class_2960;

/**
 * A suit stat: a level (usually 0 to 100) that a suit gives, mapped onto a value between minimum
 * and maximum. Both bounds are game rules, copied into the public fields when entities load and
 * sent to clients, so servers can retune every stat at once.
 */
public class Stat {
    private final class_2960 identifier;
    private final StatValue value;
    private final UUID uuid;
    private final class_1928.class_4313<DoubleRule> minRule;
    private final class_1928.class_4313<DoubleRule> maxRule;
    /**
     * Public and mutable so that loading and syncing can overwrite them with the rule values;
     * getModifier reads these fields, never the rules.
     */
    public double minimum;
    public double maximum;

    /**
     * minimum is the value at level 0 and maximum the value at level 100; minimum may be the
     * larger one when a higher level should lower the value.
     */
    public Stat(class_2960 identifier, class_1320 entityAttribute, class_1322.class_1323 operation, double minimum, double maximum) {
        this.identifier = identifier;
        this.value = new StatValue(entityAttribute, operation);
        // Derived only from the id text, so it is the same on every run and changes if the id
        // changes.
        this.uuid = UUID.nameUUIDFromBytes(identifier.toString().getBytes());
        // The constructor values seed both these fields and the defaults of the two game rules
        // below.
        this.minimum = minimum;
        this.maximum = maximum;
        // Rule names use only the path, e.g. base_defense_min. Two stats with the same path in
        // different namespaces would ask for the same rule name.
        this.minRule = GameRuleRegistry.register(identifier.method_12832() + "_min", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(minimum));
        this.maxRule = GameRuleRegistry.register(identifier.method_12832() + "_max", class_1928.class_5198.field_24094, GameRuleFactory.createDoubleRule(maximum));
    }

    public class_2960 identifier() {
        return identifier;
    }

    /**
     * The entity attribute this stat drives and how its modifier is applied.
     */
    public StatValue value() {
        return value;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Translation key of the stat's name, e.g. "stat.thematic.base_defense".
     */
    public String getName() {
        return "stat." + identifier.method_12836() + "." + identifier.method_12832();
    }

    /**
     * Linear between minimum (level 0) and maximum (level 100); levels past 100 go beyond the
     * maximum. Example: minimum 1, maximum 3, level 50 gives 2.
     */
    public double getModifier(int level) {
        // Example: UTILITY runs from 20 to 10, so level 50 gives 15 and level 100 gives 10. The
        // level is not clamped, so a negative level extrapolates beyond the minimum.
        return minimum + (maximum - minimum) * level / 100.0;
    }

    public class_1928.class_4313<DoubleRule> getMinRule() {
        return minRule;
    }

    public class_1928.class_4313<DoubleRule> getMaxRule() {
        return maxRule;
    }

    @Override
    public String toString() {
        return identifier.toString();
    }

    public static class StatValue {
        private final class_1320 entityAttribute;
        private final class_1322.class_1323 operation;

        public StatValue(class_1320 entityAttribute, class_1322.class_1323 operation) {
            this.entityAttribute = entityAttribute;
            this.operation = operation;
        }

        public class_1320 getEntityAttribute() {
            return entityAttribute;
        }

        public class_1322.class_1323 getOperation() {
            return operation;
        }
    }

    /**
     * A suit's level for one stat and its cap, as written in suit and tag JSON:
     * {"identifier": "thematic:base_defense", "minimum": 70, "maximum": 85}.
     */
    public record StatCaps(String identifier, int minimum, int maximum) {
        public static final Codec<StatCaps> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("identifier").forGetter(StatCaps::identifier),
                Codec.INT.fieldOf("minimum").forGetter(StatCaps::minimum),
                Codec.INT.fieldOf("maximum").forGetter(StatCaps::maximum)
        ).apply(instance, StatCaps::new));
    }
}
