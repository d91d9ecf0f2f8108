/*
 * Holds one armor tag's abilities, stat bounds, fighting-type names, attribute entries and
 * optional cape and glider, along with a codec that reads and writes it.
 */
package bond.thematic.api.registries.armors.tag;

import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.registries.armors.armor.AttributeCodec;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.cape.Cape;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public record ArmorTag(@NotNull List<AbilityCodec> abilities, @NotNull List<Stat.StatCaps> stats, @NotNull List<String> fighting_types, @NotNull List<AttributeCodec> attributes, @NotNull Optional<Cape> cape, @NotNull Optional<Cape> glider) {
    /**
     * Each list key may be absent and then decodes to an empty list, while an absent cape or
     * glider decodes to Optional.empty. The serialized key is fighting_type, singular, even though
     * the component is fighting_types. The fields must stay in constructor order because the group
     * is applied to ArmorTag::new.
     */
    public static final Codec<ArmorTag> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.list(AbilityCodec.CODEC).optionalFieldOf("abilities", Collections.emptyList()).forGetter(ArmorTag::abilities),
            Codec.list(Stat.StatCaps.CODEC).optionalFieldOf("stats", Collections.emptyList()).forGetter(ArmorTag::stats),
            Codec.list(Codec.STRING).optionalFieldOf("fighting_type", Collections.emptyList()).forGetter(ArmorTag::fighting_types),
            Codec.list(AttributeCodec.CODEC).optionalFieldOf("attributes", Collections.emptyList()).forGetter(ArmorTag::attributes),
            Cape.CODEC.optionalFieldOf("cape").forGetter(ArmorTag::cape),
            Cape.CODEC.optionalFieldOf("glider").forGetter(ArmorTag::glider)
    ).apply(instance, ArmorTag::new));
}
