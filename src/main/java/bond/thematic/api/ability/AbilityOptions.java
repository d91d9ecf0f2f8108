package bond.thematic.api.ability;

import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.util.ThematicColorHelper;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Represents the options for an ability, allowing for deserialization from a map of fields.
 */
public final class AbilityOptions {

    // Passes arbitrary option values through as JSON elements
    private static final Codec<JsonElement> JSON_ELEMENT_CODEC = Codec.PASSTHROUGH.xmap(dynamic -> dynamic.convert(JsonOps.INSTANCE).getValue(), element -> new Dynamic<>(JsonOps.INSTANCE, element));

    /**
     * The map is read from an optional "fields" key, so a missing key decodes to an empty options
     * object; values pass through as raw JSON.
     */
    public static final Codec<AbilityOptions> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
                Codec.unboundedMap(Codec.STRING, JSON_ELEMENT_CODEC)
                .optionalFieldOf("fields", new HashMap<>())
                .forGetter(option -> option.optionsMap)
        ).apply(instance, AbilityOptions::new)
    );

    /**
     * Public and mutable: setEntity writes into it, and the codec serializes whatever it holds at
     * encode time.
     */
    public final Map<String, JsonElement> optionsMap = new HashMap<>();
    /**
     * Not part of the codec, so it is lost on serialization and must be set again after decoding.
     */
    private class_1799 itemStack;


    /**
     * Constructs a new Options instance and populates it with the given data map.
     *
     * @param optionsMap The optionsMap containing data.
     */
    public AbilityOptions(Map<String, JsonElement> optionsMap) {
        // Entries are copied, so later changes to the caller's map do not affect this instance; a
        // null map yields empty options.
        if (optionsMap != null && !optionsMap.isEmpty()) {
            this.optionsMap.putAll(optionsMap);
        }
    }


    public AbilityOptions() {}


    /**
     * Creates an AbilityOptions instance from a legacy Map<String, String>.
     * Converts string values to JsonPrimitive elements.
     *
     * @param stringMap The legacy map of options, where values are strings.
     * @return A new AbilityOptions instance populated with the converted data.
     */
    public static AbilityOptions fromLegacyMap(Map<String, String> stringMap) {
        Map<String, JsonElement> jsonMap = new HashMap<>();
        if (stringMap != null) {
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                // A null value becomes JsonNull, so such a key is kept
                // rather than dropped.
                jsonMap.put(entry.getKey(), entry.getValue() == null ? JsonNull.INSTANCE : new JsonPrimitive(entry.getValue()));
            }
        }
        return new AbilityOptions(jsonMap);
    }

    /**
     * Retrieves a string option from the optionsMap.
     *
     * @param key The key to look up in the optionsMap.
     * @return The string value associated with the key, or null if the key is not found or the value is not a primitive string.
     */
    public String getString(String key) {
        JsonElement element = optionsMap.get(key);
        // Any primitive is accepted, so numbers and booleans come back as their string form rather
        // than null.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    /**
     * Retrieves a float option from the optionsMap.
     *
     * @param key The key to look up in the optionsMap.
     * @return The float value associated with the key, or 0.0f if the key is not found or the value is not a primitive number.
     */
    public float getFloat(String key) {
        JsonElement element = optionsMap.get(key);
        // A non-numeric string primitive throws here instead of returning the 0.0f default.
        return element != null && element.isJsonPrimitive() ? element.getAsFloat() : 0.0f;
    }

    /**
     * Retrieves a boolean option from the optionsMap.
     *
     * @param key The key to look up in the optionsMap.
     * @return The boolean value associated with the key, or false if the key is not found or the value is not a primitive boolean.
     */
    public boolean getBoolean(String key) {
       JsonElement element = optionsMap.get(key);
        // Gson treats any string other than "true" (ignoring case) as false.
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : false;
    }

    /**
     * Retrieves an integer option from the optionsMap.
     *
     * @param key The key to look up in the optionsMap.
     * @return The integer value associated with the key, or 0 if the key is not found or the value is not a primitive number.
     */
    public int getInteger(String key) {
        JsonElement element = optionsMap.get(key);
        // A non-numeric string primitive throws here; a fractional number is truncated toward
        // zero.
        return element != null && element.isJsonPrimitive() ? element.getAsInt() : 0;
    }

    /**
     * Retrieves the "level" option from the optionsMap.
     *
     * @return The value associated with the "level" key as an integer, or 0 if not found.
     */
    public int level() {
        return getInteger("level");
    }


    /**
     * Retrieves the "name" option from the optionsMap as a string.
     * If the retrieved value is the string "null", it returns null instead.
     *
     * @return The name as a string, or null if not found or explicitly set to "null".
     */
    public String name() {
        String name = this.getString("name");
        // The literal string "null" is treated as absent, matching how the construct lists treat
        // it.
        return "null".equals(name) ? null : name;
    }

    /**
     * Determines available Construct item types (Item IDs or Tag IDs) from the "constructs"
     * field in the options. Tags are resolved to the item IDs they contain.
     *
     * @return A Set of Item ID Strings.
     */
    public Set<String> availableConstructs() {
        JsonElement element = optionsMap.get("constructs");
        // A missing or non-primitive value falls through to "null", which the next check treats as
        // empty.
        String listStr = element != null && element.isJsonPrimitive() ? element.getAsString() : "null";
        HashSet<String> constructList = new HashSet<>();

        if (listStr.equals("null") || listStr.trim().isEmpty()) {
            return constructList;
        }

        // Entries are comma-separated and trimmed, so "#swords, minecraft:stick" yields one tag
        // and one item ID.
        String[] parts = listStr.split(",");
        for (String partStr : parts) {
            partStr = partStr.trim();
            if (partStr.isEmpty()) continue;
            if (partStr.startsWith("#")) {
                String tagName = partStr.substring(1);
                class_2960 tagId;
                // Tag names without a namespace default to "thematic", so "#swords" resolves as
                // "thematic:swords".
                if (tagName.contains(":")) {
                    tagId = class_2960.method_12829(tagName);
                } else {
                    tagId = new class_2960("thematic", tagName);
                }

                if (tagId != null) {
                    class_6862<class_1792> tagKey = class_6862.method_40092(class_7924.field_41197, tagId);
                    constructList.addAll(getItemsFromTagKey(tagKey));
                } else {
                    Thematic.LOGGER.debug("Invalid tag format in constructs list: " + partStr);
                }
            } else {
                // Only the identifier syntax is checked; the item does not have to be registered,
                // and the original string is stored as given.
                if (class_2960.method_12829(partStr) != null) { // Assuming valid non-tag entries are item IDs
                    constructList.add(partStr); // Add as Item String ID
                } else {
                    Thematic.LOGGER.debug("Invalid item ID format in constructs list: " + partStr);
                }
            }
        }
        return constructList;
    }

    /**
     * Helper method to resolve an item tag key to a Set of Item ID Strings.
     * Returns an empty set if the registry cannot be accessed, the tag is not found,
     * or no items have that tag.
     *
     * @param tagKey The tag key to resolve.
     * @return A Set of Item ID Strings associated with the tag.
     */
    private Set<String> getItemsFromTagKey(class_6862<class_1792> tagKey) {
        Set<String> itemIds = new HashSet<>();
        try {
            class_2378<class_1792> itemRegistry = class_7923.field_41178;
            // An absent tag yields an empty set; entries without a registry key are skipped.
            itemRegistry.method_40266(tagKey)
                    .ifPresent(namedEntryList -> {
                        for (class_6880<class_1792> itemEntry : namedEntryList) {
                            itemEntry.method_40230().ifPresent(key -> itemIds.add(key.method_29177().toString()));
                        }
                    });
        } catch (Exception e) {
            Thematic.LOGGER.debug("Failed to access Item Registry or resolve tag: {}; Error: {}", tagKey.comp_327(), e.getMessage());
        }
        return itemIds;
    }



    /**
     * Retrieves a List of exclusions for the "availableConstructs" option. These will be
     * removed from the selection before processing.
     *
     * @return A Set of Item ID Strings.
     */
    public Set<String> excludedConstructs() {
        JsonElement element = optionsMap.get("excludedConstructs");
        String list = element != null && element.isJsonPrimitive() ? element.getAsString() : "null";
        HashSet<String> constructList = new HashSet<>();

        if (!list.equals("null") && !list.trim().isEmpty()) {
            // Unlike availableConstructs, entries are neither trimmed nor tag-resolved, so "a, b"
            // stores " b" with its leading space.
            Collections.addAll(constructList, list.split(","));
        }

        return constructList;
    }

    /**
     * Retrieves the "ignoreStun" option from the optionsMap.
     *
     * @return The value associated with the "ignoreStun" key as a boolean, or false if not found.
     */
    public boolean ignoreStun() {
        return getBoolean("ignoreStun");
    }

    /**
     * Retrieves the "isVisible" option from the optionsMap.
     *
     * @return if this construct should be visible when used; returns {@code true} if the entry exists and is true, falls back to {@code true}
     */
    public boolean isVisible() {
        JsonElement element = optionsMap.get("isVisible");
        // Defaults to true when the key is missing, unlike the other boolean options.
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : true;
    }

    /**
     * Retrieves the "toggleable" option from the optionsMap.
     *
     * @return The value associated with the "toggleable" key as a boolean, or false if not found.
     */
    public boolean toggleable() {
        return getBoolean("toggleable");
    }

    /**
     * Retrieves the "color" option from the optionsMap and parses it as a hex color string.
     *
     * @return The color as an integer, or -1 if not found or invalid.
     */
    public Integer color() {
        return parseHexColor("color", -1);
    }

    /**
     * Retrieves the "shinyColor" option from the optionsMap and parses it as a hex color string.
     * If not present, falls back to the "color" option value.
     *
     * @return The shiny color as an integer, or the regular color value if shinyColor is not specified.
     */
    public Integer shinyColor() {
        int shinyColor = parseHexColor("shinyColor", -1);
        // -1 doubles as "not set", so a shinyColor that parses to -1 also falls back to color().
        if(shinyColor == -1) {
            return color();
        }
        return shinyColor;
    }

    /**
     * Helper method to parse hex color strings to integer values.
     *
     * @param key          The key to retrieve the color string from optionsMap
     * @param defaultColor The default value to return if parsing fails
     * @return The parsed color as an integer
     */
    private int parseHexColor(String key, int defaultColor) {
        JsonElement element = optionsMap.get(key);
        if (element != null && element.isJsonPrimitive()) {
            String colorValue = element.getAsString();
            return ThematicColorHelper.parseHexRgbOrDefault(colorValue, defaultColor);
        }
        return defaultColor;
    }

    /**
     * Retrieves the "entity" option from the optionsMap as an entity type.
     *
     * @return The entity type associated with the "entity" key, or a default entity type if not set.
     */
    public class_1299<?> entity() {
        JsonElement entityElement = optionsMap.get("entity");
        String entityString = entityElement != null && entityElement.isJsonPrimitive() ? entityElement.getAsString() : null;
        // The identifier constructor throws on malformed input rather than falling back to the
        // default entity type.
        return entityString != null ? class_7923.field_41177.method_10223(new class_2960(entityString)) : class_1299.field_6087;
    }
    /**
     * Sets the ItemStack associated with this ability.
     *
     * @param itemStack The ItemStack to associate with the ability.
     */
    public void setItemStack(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    /**
     * Sets the entity type associated with this ability.
     *
     * @param entity The entity type to associate with the ability.
     */
    public void setEntity(class_1299<?> entity) {
        // Stores the entity's registry ID as a string so it round-trips through the codec and is
        // read back by entity().
        this.optionsMap.put("entity", new JsonPrimitive(class_7923.field_41177.method_10221(entity).toString()));
    }

    /**
     * Returns a string representation of this AbilityOptions instance.
     *
     * @return A string representation containing the full options map.
     */
    @Override
    public String toString() {
        return "AbilityOptions{" +
               "optionsMap=" + optionsMap +
               '}';
    }


    public class_1799 itemStack() {
        return itemStack;
    }

    /**
     * Retrieves the "amplifier" option from the optionsMap.
     *
     * @return The value associated with the "amplifier" key as an integer, or -1 if not found.
     */
    public int amplifier() {
        JsonElement element = optionsMap.get("amplifier");
        // -1 marks "not set", distinct from an explicit amplifier of 0.
        return element != null && element.isJsonPrimitive() ? element.getAsInt() : -1;
    }

    /**
     * Retrieves the "appliedStats" option from the optionsMap, either as a JSON object or a JSON string.
     *
     * @return A map of stats to their values, or an empty map if not found.
     */
    public HashMap<Stat, Integer> appliedStats() {


        if(optionsMap.containsKey("appliedStats")){
            JsonElement element = optionsMap.get("appliedStats");
            JsonObject jsonObject = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
            if(jsonObject == null && element != null && element.isJsonPrimitive()){
                // A string value is parsed as JSON, so "{\"ns:stat\":2}" also works; a non-object
                // string throws here.
                jsonObject = JsonParser.parseString(element.getAsString()).getAsJsonObject();
            }
            if (jsonObject == null) return new HashMap<>();

            HashMap<Stat, Integer> appliedStats = new HashMap<>();

            for(String key : jsonObject.keySet()){
                int value = jsonObject.get(key).getAsInt();
                // An unparsable or unregistered key yields a null Stat, which is still put in the
                // map.
                Stat stat = StatRegistry.getStats().get(class_2960.method_12829(key));
                appliedStats.put(stat, value);
            }
            return appliedStats;
        }
        return new HashMap<>();
    }

    /**
     * Retrieves the "animation" option from the optionsMap.
     *
     * @return The animation name as an Optional<String>, or Optional.empty() if not found.
     */
    public Optional<String> animation() {
        JsonElement element = optionsMap.get("animation");
        return element != null && element.isJsonPrimitive() ? Optional.of(element.getAsString()) : Optional.empty();
    }


    /**
     * Retrieves and parses the particle type option from the optionsMap.
     * The particle type should be in the format "namespace:particle_id".
     * Returns an Optional containing the particle type if found and a simple (parameterless) particle type,
     * or Optional.empty() if not found or invalid.
     *
     * @return An Optional containing the particle type, or Optional.empty() if not valid
     */
    public Optional<class_2400> particleType() {
        JsonElement element = optionsMap.get("particleType");
        String particleTypeId = element != null && element.isJsonPrimitive() ? element.getAsString() : null;

        if (particleTypeId == null || particleTypeId.trim().isEmpty()) {
            return Optional.empty();
        }

        class_2378<class_2396<?>> particleTypeRegistry = class_7923.field_41180;
        class_2960 identifier = class_2960.method_12829(particleTypeId);
        if (identifier == null) {
            Thematic.LOGGER.debug("Invalid particle type identifier: {}", particleTypeId);
            return Optional.empty();
        }
        class_2396<?> particleType = particleTypeRegistry.method_10223(identifier);

        // Only parameterless particle types are returned; types needing parameters yield empty.
        return particleType instanceof class_2400 defaultParticleType ? Optional.of(defaultParticleType) : Optional.empty();
    }

    /**
     * Retrieves the "sound" option from the optionsMap and returns it as a sound event.
     * The sound ID should be in the format "namespace:sound_name".
     *
     * @return The sound associated with the "sound" key, or Optional.empty() if not found or invalid.
     */
    public Optional<class_3414> sound() {
        JsonElement element = optionsMap.get("sound");
        String soundId = element != null && element.isJsonPrimitive() ? element.getAsString() : null;

        if (soundId == null || soundId.trim().isEmpty()) {
            return Optional.empty();
        }

        class_2378<class_3414> soundEventRegistry = class_7923.field_41172;
        class_2960 identifier = class_2960.method_12829(soundId);
        if (identifier == null) {
            Thematic.LOGGER.debug("Invalid sound identifier: {}", soundId);
            return Optional.empty();
        }
        class_3414 soundEvent = soundEventRegistry.method_10223(identifier);
        return Optional.ofNullable(soundEvent);
    }

    /**
     * Retrieves the "soundOffset" option from the optionsMap.
     * The offset determines when during the animation the sound should be played.
     *
     * @return The sound offset as an Optional<Integer>, or Optional.empty() if not found or invalid.
     */
    public Optional<Integer> soundOffset() {
        JsonElement element = optionsMap.get("soundOffset");
        if (element != null && element.isJsonPrimitive()) {
            try {
                return Optional.of(element.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ignored) {
                return Optional.empty();
            }
        }
        return Optional.empty();
    }


    /**
     * Retrieves the "volume" option from the optionsMap.
     *
     * @return The volume as an Optional<Float>, or Optional.empty() if not found or invalid.
     */
    public Optional<Float> volume() {
        JsonElement element = optionsMap.get("volume");
        if (element != null && element.isJsonPrimitive()) {
            try {
                return Optional.of(element.getAsFloat());
            } catch (NumberFormatException | UnsupportedOperationException ignored) {
                return Optional.empty();
            }
        }
        return Optional.empty();
    }

    /**
     * Retrieves the "icon" option from the optionsMap, providing an ItemStack for display.
     * It expects a valid Item ID string (e.g., "minecraft:stone") under the key "icon".
     * If the key is missing, the value is not a string, the string is not a valid Identifier,
     * or the Identifier does not correspond to a valid, non-AIR Item, Optional.empty() is returned.
     *
     * @return An Optional containing the ItemStack for the icon, or Optional.empty() otherwise.
     */
    public Optional<class_1799> icon() {
        JsonElement element = optionsMap.get("icon");
        String iconId = element != null && element.isJsonPrimitive() ? element.getAsString() : null;
        if (iconId == null || iconId.isEmpty()) {
            return Optional.empty();
        }

        class_2960 id = class_2960.method_12829(iconId);
        if (id == null) {
            return Optional.empty();
        }

        class_1792 item = class_7923.field_41178.method_10223(id);
        // Air is excluded because an air stack would render as nothing.
        if (item != null && item != class_1802.field_8162) {
            return Optional.of(new class_1799(item));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Retrieves the "pitch" option from the optionsMap.
     *
     * @return The pitch as an Optional<Float>, or Optional.empty() if not found or invalid.
     */
    public Optional<Float> pitch() {
        JsonElement element = optionsMap.get("pitch");
        if (element != null && element.isJsonPrimitive()) {
            try {
                return Optional.of(element.getAsFloat());
            } catch (NumberFormatException | UnsupportedOperationException ignored) {
                return Optional.empty();
            }
        }
        return Optional.empty();
    }

    public boolean isEmpty() {
        return optionsMap.isEmpty();
    }
}
