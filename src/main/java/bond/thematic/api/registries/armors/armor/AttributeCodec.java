package bond.thematic.api.registries.armors.armor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

/**
 * One attribute a suit sets, as written in suit JSON: {"attribute": "pehkui:motion", "effect": 1.1}.
 * An id that names a Pehkui scale type sets that scale to the effect; any other id names an
 * entity attribute that gets the effect added to it.
 */
public record AttributeCodec(class_2960 attribute, float effect) {
    /**
     * Both fields are required, so a suit entry missing either one fails to decode.
     */
    public static final Codec<AttributeCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("attribute").forGetter(AttributeCodec::attribute),
            Codec.FLOAT.fieldOf("effect").forGetter(AttributeCodec::effect)
    ).apply(instance, AttributeCodec::new));

    public class_2960 getAttribute() {
        return attribute;
    }

    public float getEffect() {
        return effect;
    }

    /**
     * The Pehkui scale type with this id, or null when the id names an entity attribute.
     */
    @Nullable
    public ScaleType getScaleType() {
        // Looked up on every call, not cached. This lookup decides which of the two meanings the
        // entry has.
        return ScaleRegistries.SCALE_TYPES.get(attribute);
    }
}
