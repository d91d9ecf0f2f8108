/*
 * Record for one ability entry in data: an identifier, a keybind, options, assets and a remove
 * flag. Its codec requires only the identifier.
 */
package bond.thematic.api.ability;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record AbilityCodec (
  String identifier,
  String keybind,
  AbilityOptions options,
  AbilityAssets assets,
  boolean remove)
{
    /**
     * A missing keybind reads as "default", missing options and assets become fresh default
     * instances, and a missing remove reads as false.
     */
    public static final Codec<AbilityCodec> CODEC = RecordCodecBuilder.create((instance) ->
      instance.group(
              Codec.STRING.fieldOf("identifier").forGetter((ta) -> ta.identifier),
              Codec.STRING.optionalFieldOf("keybind", "default").forGetter((ta) -> ta.keybind),
              AbilityOptions.CODEC.optionalFieldOf("options", new AbilityOptions()).forGetter((ta) -> ta.options),
              AbilityAssets.CODEC.optionalFieldOf("assets", new AbilityAssets()).forGetter((ta) -> ta.assets),
              Codec.BOOL.optionalFieldOf("remove", false).forGetter((ta) -> ta.remove)
      ).apply(instance, AbilityCodec::new)
  );

    /**
     * Shortcut constructor that sets remove to false.
     */
    public AbilityCodec(String identifier, String keybind, AbilityOptions options, AbilityAssets assets) {
        this(identifier, keybind, options, assets, false);
    }
}
