/*
 * Holds the asset settings of an ability (texture, model, animation, sound, particle and beam) and
 * a codec that fills a default for each missing field. Absence is stored as the string "null" or
 * as an empty class_2960, and the getters for texture, model, anim, sound and particle map those
 * values back to Java null. Beam is a nested record with its own codec, which accepts colors only
 * as strict #RRGGBB strings and uppercases them.
 */
package bond.thematic.api.ability;

import bond.thematic.api.registries.particle.ThematicParticleTypes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class AbilityAssets {
    public static final String DEFAULT_BEAM_START_COLOR = "#FFFFFF";
    public static final String DEFAULT_BEAM_END_COLOR = "#FF0000";
    /**
     * Missing string fields decode to "null", and a missing sound decodes to an empty identifier.
     * A missing beam decodes to an empty Optional, which the constructor turns into the default
     * beam. When encoding, a null beam becomes Optional.empty and the field is left out.
     */
    public static final Codec<AbilityAssets> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    Codec.STRING.optionalFieldOf("texture", "null").forGetter((ta) -> ta.texture),
                    Codec.STRING.optionalFieldOf("model", "null").forGetter((ta) -> ta.model),
                    Codec.STRING.optionalFieldOf("anim", "null").forGetter((ta) -> ta.anim),
                    class_2960.field_25139.optionalFieldOf("sound", new class_2960("")).forGetter((ta) -> ta.sound),
                    Codec.STRING.optionalFieldOf("particle", "null").forGetter(ta -> ta.particle),
                    Beam.CODEC.optionalFieldOf("beam").forGetter(ta -> Optional.ofNullable(ta.beam))
            ).apply(instance, AbilityAssets::new)
    );

    private String texture;
    private String model;
    private final String anim;
    private final class_2960 sound;
    private final String particle;
    private Beam beam;

    /**
     * Null texture, model, anim and sound become their sentinel values, but particleEffect is
     * stored as given. The beam Optional itself must be non-null, because orElse is called on it,
     * and its fallback uses the same numbers as the Beam codec defaults.
     */
    public AbilityAssets(String texture, String model, String anim, class_2960 sound, String particleEffect, Optional<Beam> beam) {
        this.texture = texture != null ? texture : "null";
        this.model = model != null ? model : "null";
        this.anim = anim != null ? anim : "null";
        this.sound = sound != null ? sound : new class_2960("");
        this.particle = particleEffect;
        this.beam = beam.orElse(new Beam("null", DEFAULT_BEAM_START_COLOR, DEFAULT_BEAM_END_COLOR, 0.025f, 0.25f, 0.1f, 2, 0.5f, 1, List.of(0.0f, 0.0f, 0.0f), List.of(0.0f, 0.0f, 0.0f), Beam.DEFAULT_MAX_CHAINS, Beam.DEFAULT_CHAIN_RANGE, Beam.DEFAULT_BEAM_VELOCITY));
    }

    /**
     * Beam look and chaining settings. The translations default to three zeros, and the codec does
     * not check their length.
     */
    public record Beam(String texture, String startColor, String endColor, float size, float glowSize, float spacing, int count, float firstPersonOpacity, float thirdPersonOpacity, List<Float> firstPersonTranslation, List<Float> thirdPersonTranslation, int maxChains, double chainRange, float beamVelocity) {
        public static final int DEFAULT_MAX_CHAINS = 3;
        public static final double DEFAULT_CHAIN_RANGE = 10.0;
        public static final float DEFAULT_BEAM_VELOCITY = 25.0f;

        /**
         * Only a '#' followed by exactly six hex digits passes. For example, "#ff00aa" succeeds
         * and is returned as "#FF00AA", while "#FFF", "FF00AA" or null give an error that names
         * the value.
         */
        private static DataResult<String> validateHexColor(String value) {
            if (value == null || !value.matches("^#[0-9A-Fa-f]{6}$")) {
                return DataResult.error(() -> "Expected strict #RRGGBB color, got: " + value);
            }
            return DataResult.success(value.toUpperCase(Locale.ROOT));
        }

        /**
         * The same check runs in both directions, so a Beam with a malformed color fails on encode
         * as well as on decode.
         */
        private static final Codec<String> HEX_COLOR_CODEC = Codec.STRING.flatXmap(
            Beam::validateHexColor,
            Beam::validateHexColor
        );

        /**
         * Every field is optional, and each absent one takes the default shown here, which matches
         * the fallback beam built by the AbilityAssets constructors. Decoded colors come out
         * uppercase because they pass through HEX_COLOR_CODEC.
         */
        public static final Codec<Beam> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                Codec.STRING.optionalFieldOf("texture", "null").forGetter(Beam::texture),
                HEX_COLOR_CODEC.optionalFieldOf("startColor", DEFAULT_BEAM_START_COLOR).forGetter(Beam::startColor),
                HEX_COLOR_CODEC.optionalFieldOf("endColor", DEFAULT_BEAM_END_COLOR).forGetter(Beam::endColor),

                Codec.FLOAT.optionalFieldOf("size", 0.025f).forGetter(Beam::size),
                Codec.FLOAT.optionalFieldOf("glowSize", 0.25f).forGetter(Beam::glowSize),
                Codec.FLOAT.optionalFieldOf("spacing", 0.1f).forGetter(Beam::spacing),
                Codec.INT.optionalFieldOf("count", 2).forGetter(Beam::count),
                Codec.FLOAT.optionalFieldOf("firstPersonOpacity", 0.5f).forGetter(Beam::firstPersonOpacity),
                Codec.FLOAT.optionalFieldOf("thirdPersonOpacity", 1.0f).forGetter(Beam::thirdPersonOpacity),
                Codec.FLOAT.listOf().optionalFieldOf("firstPersonTranslation", List.of(0.0f, 0.0f, 0.0f)).forGetter(Beam::firstPersonTranslation),
                Codec.FLOAT.listOf().optionalFieldOf("thirdPersonTranslation", List.of(0.0f, 0.0f, 0.0f)).forGetter(Beam::thirdPersonTranslation),
                Codec.INT.optionalFieldOf("maxChains", DEFAULT_MAX_CHAINS).forGetter(Beam::maxChains),
                Codec.DOUBLE.optionalFieldOf("chainRange", DEFAULT_CHAIN_RANGE).forGetter(Beam::chainRange),
                Codec.FLOAT.optionalFieldOf("beamVelocity", DEFAULT_BEAM_VELOCITY).forGetter(Beam::beamVelocity)
            ).apply(instance, Beam::new)
        );
    }

    /**
     * Default instance that AbilityCodec uses when the assets field is absent. Every string holds
     * the "null" sentinel, and the beam equals the codec defaults.
     */
    public AbilityAssets() {
        this.texture = "null";
        this.model = "null";
        this.anim = "null";
        this.sound = new class_2960("");
        this.particle = "null";
        this.beam = new Beam("null", DEFAULT_BEAM_START_COLOR, DEFAULT_BEAM_END_COLOR, 0.025f, 0.25f, 0.1f, 2, 0.5f, 1.0f, List.of(0.0f, 0.0f, 0.0f), List.of(0.0f, 0.0f, 0.0f), Beam.DEFAULT_MAX_CHAINS, Beam.DEFAULT_CHAIN_RANGE, Beam.DEFAULT_BEAM_VELOCITY);
    }

    /**
     * Returns null for the "null" sentinel, so a texture that is literally named "null" reads the
     * same as no texture.
     */
    public String texture() {
        return "null".equals(this.texture) ? null : this.texture;
    }

    public String model() {
        return "null".equals(this.model) ? null : this.model;
    }

    public String anim() {
        return "null".equals(this.anim) ? null : this.anim;
    }

    /**
     * Compares with a fresh empty class_2960, so an unset sound reads as null.
     */
    public class_2960 sound() {
        return new class_2960("").equals(this.sound) ? null : this.sound;
    }

    /**
     * Looks up the raw stored identifier, including the empty sentinel, in class_7923.field_41172,
     * without the null mapping that sound() applies.
     */
    public class_3414 convertedSound() {
        return class_7923.field_41172.method_10223(this.sound);
    }

    public String particle() {
        return "null".equals(this.particle) ? null : this.particle;
    }

    /**
     * Ignores the particle field and always returns ThematicParticleTypes.CRY.
     */
    public class_2394 particleEffect() {
        return ThematicParticleTypes.CRY;
    }

    /**
     * Stores the value as given. A null then also makes texture() return null, because
     * "null".equals(null) is false and the null field is returned as is.
     */
    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the beam configuration for this ability asset.
     */
    public Beam beam() {
        return beam;
    }

    @Override
    public String toString() {
        // Prints the raw stored values, sentinels included, and leaves out the beam.
        return "AbilityAssets{" +
                "anim='" + anim + '\'' +
                ", sound=" + sound +
                ", particle='" + particle + '\'' +
                ", texture='" + texture + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
