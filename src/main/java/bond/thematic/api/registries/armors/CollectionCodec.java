/*
 * Holds a collection's metadata and the Codec that converts it to and from serialized data. id and
 * name are required strings. Description, icon, author, version and importance may be left out.
 */
package bond.thematic.api.registries.armors;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;

public record CollectionCodec(
        String id,
        String name,
        Optional<String> description,
        Optional<class_2960> icon,
        Optional<String> author,
        Optional<Integer> version,
        Optional<Integer> importance
) {
    /**
     * fieldOf makes decoding fail when "id" or "name" is missing, while each optionalFieldOf entry
     * yields an empty Optional when its key is absent; icon is read with class_2960.field_25139.
     */
    public static final Codec<CollectionCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("id").forGetter(CollectionCodec::id),
            Codec.STRING.fieldOf("name").forGetter(CollectionCodec::name),
            Codec.STRING.optionalFieldOf("description").forGetter(CollectionCodec::description),
            class_2960.field_25139.optionalFieldOf("icon").forGetter(CollectionCodec::icon),
            Codec.STRING.optionalFieldOf("author").forGetter(CollectionCodec::author),
            Codec.INT.optionalFieldOf("version").forGetter(CollectionCodec::version),
            Codec.INT.optionalFieldOf("importance").forGetter(CollectionCodec::importance)
    ).apply(instance, CollectionCodec::new));
}
