package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.data.cape.Cape;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data-driven armor definition decoded by CODEC; the compact constructor turns null lists and
 * references into empty or default values, so every field except parent is non-null after
 * construction.
 */
public record ArmorCodec(
        @NotNull List<AbilityCodec> abilities,
        @NotNull List<Stat.StatCaps> stats,
        @NotNull List<String> fighting_types,
        @NotNull List<AttributeCodec> attributes,
        @NotNull List<String> tags,
        int tier,
        @NotNull class_2960 recipe,
        @NotNull List<class_1799> guns,
        boolean isWip,
        @NotNull ArmorCodec.ArmorFlight flightType,
        @NotNull CraftingCodec crafting,
        @Nullable class_2960 parent,
        boolean template,
        boolean boss,
        @NotNull Optional<Cape> cape,
        @NotNull Optional<Cape> glider
) {
    /**
     * Stands for "no recipe given"; mergeWithParent treats a child recipe equal to this as unset
     * and takes the parent's recipe instead.
     */
    private static final class_2960 DEFAULT_INVALID_RECIPE = new class_2960("thematic", "invalid");

    // Define default values as constants
    private static final int DEFAULT_TIER = 1;
    /**
     * A definition that omits "wip" is treated as work in progress.
     */
    private static final boolean DEFAULT_WIP = true;
    private static final ArmorFlight DEFAULT_FLIGHT_TYPE = ArmorFlight.NO_HANDS;
    /**
     * mergeWithParent compares a child's crafting against this value with equals, so a child whose
     * crafting equals it inherits the parent's crafting.
     */
    private static final CraftingCodec DEFAULT_CRAFTING = new CraftingCodec(null, Optional.empty(), Optional.empty(), null, false);
    private static final boolean DEFAULT_TEMPLATE = false;
    private static final boolean DEFAULT_BOSS = false;

    /**
     * The field order here must match the parameter order of createFromOptional. The JSON key
     * "fighting_type" maps to the fighting_types component, and "suit-recipe" maps to recipe.
     */
    public static final Codec<ArmorCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.list(AbilityCodec.CODEC).optionalFieldOf("abilities", Collections.emptyList()).forGetter(armor -> armor.abilities),
            Codec.list(Stat.StatCaps.CODEC).optionalFieldOf("stats", Collections.emptyList()).forGetter(armor -> armor.stats),
            Codec.list(Codec.STRING).optionalFieldOf("fighting_type", Collections.emptyList()).forGetter(armor -> armor.fighting_types),
            Codec.list(AttributeCodec.CODEC).optionalFieldOf("attributes", Collections.emptyList()).forGetter(armor -> armor.attributes),
            Codec.list(Codec.STRING).optionalFieldOf("tags", Collections.emptyList()).forGetter(armor -> armor.tags),
            Codec.INT.optionalFieldOf("tier", DEFAULT_TIER).forGetter(armor -> armor.tier),
            class_2960.field_25139.optionalFieldOf("suit-recipe", DEFAULT_INVALID_RECIPE).forGetter(armor -> armor.recipe),
            Codec.list(class_1799.field_24671).optionalFieldOf("guns", Collections.emptyList()).forGetter(armor -> armor.guns),
            Codec.BOOL.optionalFieldOf("wip", DEFAULT_WIP).forGetter(armor -> armor.isWip),
            ArmorFlight.CODEC.optionalFieldOf("flight_type", DEFAULT_FLIGHT_TYPE).forGetter(armor -> armor.flightType),
            CraftingCodec.CODEC.optionalFieldOf("crafting", DEFAULT_CRAFTING).forGetter(armor -> armor.crafting),
            class_2960.field_25139.optionalFieldOf("parent").forGetter(armor -> Optional.ofNullable(armor.parent)),
            Codec.BOOL.optionalFieldOf("template", DEFAULT_TEMPLATE).forGetter(armor -> armor.template),
            Codec.BOOL.optionalFieldOf("boss", DEFAULT_BOSS).forGetter(armor -> armor.boss),
            Cape.CODEC.optionalFieldOf("cape").forGetter(armor -> armor.cape),
            Cape.CODEC.optionalFieldOf("glider").forGetter(armor -> armor.glider)
    ).apply(instance, ArmorCodec::createFromOptional));

    /**
     * Lists are copied with List.copyOf, so the record holds unmodifiable lists. List.copyOf also
     * throws NullPointerException if any element is null.
     */
    public ArmorCodec {
        abilities = abilities != null ? List.copyOf(abilities) : Collections.emptyList();
        stats = stats != null ? List.copyOf(stats) : Collections.emptyList();
        fighting_types = fighting_types != null ? List.copyOf(fighting_types) : Collections.emptyList();
        attributes = attributes != null ? List.copyOf(attributes) : Collections.emptyList();
        tags = tags != null ? List.copyOf(tags) : Collections.emptyList();
        recipe = recipe != null ? recipe : DEFAULT_INVALID_RECIPE;
        guns = guns != null ? List.copyOf(guns) : Collections.emptyList();
        flightType = flightType != null ? flightType : DEFAULT_FLIGHT_TYPE;
        crafting = crafting != null ? crafting : DEFAULT_CRAFTING;
    }

    /**
     * Helper method to create ArmorCodec from optional parameters, allowing default values to be applied.
     * Converts Optionals back to nullable types expected by the constructor.
     */
    private static ArmorCodec createFromOptional(
            @NotNull List<AbilityCodec> abilities,
            @NotNull List<Stat.StatCaps> stats,
            @NotNull List<String> fighting_types,
            @NotNull List<AttributeCodec> attributes,
            @NotNull List<String> tags,
            int tier,
            @NotNull class_2960 recipe,
            @NotNull List<class_1799> guns,
            boolean isWip,
            @NotNull ArmorFlight flightType,
            @NotNull CraftingCodec crafting,
            @NotNull Optional<class_2960> parent,
            boolean template,
            boolean boss,
            @NotNull Optional<Cape> cape,
            @NotNull Optional<Cape> glider
    ) {
        // guns and tags are already non-null from .optionalFieldOf with defaults
        return new ArmorCodec(
                abilities,
                stats,
                fighting_types,
                attributes,
                tags,
                tier,
                recipe,
                guns,
                isWip,
                flightType,
                crafting,
                parent.orElse(null), // Convert Optional<class_2960> to class_2960 or null
                template,
                boss,
                cape,
                glider
        );
    }

    /**
     * Merges this child ArmorCodec with its parent.
     * Child values take precedence over parent values.
     * Abilities and stats are merged with child entries overriding duplicates by identifier.
     *
     * @param parent The parent armor codec to merge with
     * @return A new merged ArmorCodec
     */
    public ArmorCodec mergeWithParent(@NotNull ArmorCodec parent) {
        // Merge abilities - child abilities override parent abilities with same identifier
        // Remove abilities with remove=true, replace abilities with same identifier
        ArrayList<AbilityCodec> mergedAbilities = new ArrayList<>(parent.abilities);
        // The parent's order is kept for abilities the child does not touch. An overridden ability
        // moves to the end of the list rather than staying in its old position.
        for (AbilityCodec childAbility : this.abilities) {
            // A removal entry is only applied and never added itself, so removing an identifier
            // the parent lacks has no effect.
            if (childAbility.remove()) {
                // Remove from merged list if marked for removal
                mergedAbilities.removeIf(a -> a.identifier().equals(childAbility.identifier()));
            } else {
                // Remove existing ability with same identifier, then add child's version
                mergedAbilities.removeIf(a -> a.identifier().equals(childAbility.identifier()));
                mergedAbilities.add(childAbility);
            }
        }

        // Merge stats - child stats override parent stats with same identifier
        ArrayList<Stat.StatCaps> mergedStats = new ArrayList<>(parent.stats);
        // Stats have no removal flag; a child can replace a parent stat but cannot drop it.
        for (Stat.StatCaps childStat : this.stats) {
            // Remove existing stat with same identifier, then add child's version
            mergedStats.removeIf(s -> s.identifier().equals(childStat.identifier()));
            mergedStats.add(childStat);
        }

        // Merge lists by combining parent and child, preferring child values

        List<String> mergedFightingTypes = this.fighting_types.isEmpty() ? parent.fighting_types : this.fighting_types;
        // Attributes are concatenated without de-duplication, so an attribute declared in both
        // parent and child appears twice.
        List<AttributeCodec> mergedAttributes = new ArrayList<>(parent.attributes);
        mergedAttributes.addAll(this.attributes);
        List<String> mergedTags = new ArrayList<>(parent.tags);
        // Add child tags that aren't already in the parent
        for (String tag : this.tags) {
            // contains is a linear scan of the list, which makes the tag merge quadratic in the
            // number of tags.
            if (!mergedTags.contains(tag)) {
                mergedTags.add(tag);
            }
        }
        // Guns and fighting types are replaced as a whole: any non-empty child list hides the
        // parent's list entirely.
        List<class_1799> mergedGuns = this.guns.isEmpty() ? parent.guns : this.guns;

        // Inherit numeric fields from parent if not explicitly set in child
        // Check if child still has default values - if so, use parent's values
        int mergedTier = this.tier == DEFAULT_TIER ? parent.tier : this.tier;
        class_2960 mergedRecipe = this.recipe.equals(DEFAULT_INVALID_RECIPE) ? parent.recipe : this.recipe;
        // Because the default is true, only an explicit "wip": false overrides the parent. For
        // example, child true with parent false merges to false.
        boolean mergedWip = this.isWip ? parent.isWip : this.isWip;

        // Inherit enum field from parent if child still has default value
        ArmorFlight mergedFlightType = this.flightType == DEFAULT_FLIGHT_TYPE ? parent.flightType : this.flightType;

        // Inherit crafting from parent if child still has default value
        CraftingCodec mergedCrafting = this.crafting.equals(DEFAULT_CRAFTING) ? parent.crafting : this.crafting;

        // Inherit Optional fields from parent if child doesn't have them
        Optional<Cape> mergedCape = this.cape.isPresent() ? this.cape : parent.cape;
        // Cape and glider have no default value; an empty Optional means "inherit from the
        // parent".
        Optional<Cape> mergedGlider = this.glider.isPresent() ? this.glider : parent.glider;

        // The result keeps the child's parent reference, so hasParent stays true after merging.
        // template and boss are never inherited from the parent.
        return new ArmorCodec(
                List.copyOf(mergedAbilities),
                List.copyOf(mergedStats),
                List.copyOf(mergedFightingTypes),
                List.copyOf(mergedAttributes),
                List.copyOf(mergedTags),
                mergedTier,
                mergedRecipe,
                List.copyOf(mergedGuns),
                mergedWip,
                mergedFlightType,
                mergedCrafting,
                this.parent, // Keep child's parent reference
                this.template,
                this.boss,
                mergedCape,
                mergedGlider
        );
    }

    /**
     * Checks if this armor codec has a parent reference.
     *
     * @return true if this codec has a parent
     */
    public boolean hasParent() {
        return this.parent != null;
    }

    @Override
    public String toString() {
        return "ArmorCodec{" +
                "abilities=" + abilities +
                ", stats=" + stats +
                ", fighting_types=" + fighting_types +
                ", attributes=" + attributes +
                ", tags=" + tags +
                ", recipe=" + recipe +
                ", tier=" + tier +
                ", guns=" + guns +
                ", isWip=" + isWip +
                ", flightType=" + flightType +
                ", crafting=" + crafting +
                ", parent=" + parent +
                ", template=" + template +
                ", boss=" + boss +
                '}';
    }

    public enum ArmorFlight {
        ONE_HAND_LEFT, ONE_HAND_RIGHT, BOTH_HANDS, NO_HANDS, JETPACK, WINGED,
        ;
        /**
         * Decoding is case-insensitive and unknown names quietly become NO_HANDS instead of
         * failing. Encoding writes the upper-case constant name, not the lower-case toString form.
         */
        public static final Codec<ArmorFlight> CODEC = Codec.STRING.xmap(s -> {
            try {
                return ArmorFlight.valueOf(s.toUpperCase());
            } catch (IllegalArgumentException e) {
                return NO_HANDS; // Default value if the string doesn't match an enum constant
            }
        }, ArmorFlight::name);

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
