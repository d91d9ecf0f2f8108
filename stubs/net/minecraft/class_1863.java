// Stand-in for Minecraft's RecipeManager (class_1863): the loaded recipes by type and id.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("RecipeManager");
    private final Map<class_3956<?>, Map<class_2960, class_1860<?>>> recipes = new HashMap<>();
    private final Map<class_2960, class_1860<?>> recipesById = new LinkedHashMap<>();

    /** Replaces the loaded recipes, as a data reload does. */
    public void method_20702(Iterable<class_1860<?>> loaded) {
        recipes.clear();
        recipesById.clear();
        for (class_1860<?> recipe : loaded) {
            recipes.computeIfAbsent(recipe.method_17716(), t -> new LinkedHashMap<>()).put(recipe.method_8114(), recipe);
            recipesById.put(recipe.method_8114(), recipe);
        }
    }

    /**
     * Loads every recipes/**.json of the data resources through the serializer its "type" names, as a data reload
     * does; a file that fails is logged and skipped.
     */
    public void reload(class_3300 manager) {
        List<class_1860<?>> loaded = new ArrayList<>();
        manager.method_14488("recipes", path -> path.method_12832().endsWith(".json")).forEach((file, resource) -> {
            String path = file.method_12832();
            class_2960 id = new class_2960(file.method_12836(), path.substring("recipes/".length(), path.length() - ".json".length()));
            try (java.io.Reader reader = new java.io.InputStreamReader(resource.method_14482(), java.nio.charset.StandardCharsets.UTF_8)) {
                com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
                // Vanilla rejects an unknown type with a JsonSyntaxException; this throws
                // IllegalArgumentException, which the catch below skips the same way.
                class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString()));
                if (serializer == null) throw new IllegalArgumentException("unknown recipe type " + json.get("type"));
                loaded.add(serializer.method_8121(id, json));
            } catch (Exception e) {
                LOGGER.error("Skipping recipe {}: {}", id, e.toString());
            }
        });
        method_20702(loaded);
    }

    /** The first recipe of {@code type} that matches the inventory. */
    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        for (class_1860<?> recipe : recipes.getOrDefault(type, Map.of()).values()) {
            T typed = (T) recipe;
            if (typed.method_8115(inventory, world)) return Optional.of(typed);
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> List<T> method_30027(class_3956<T> type) {
        List<T> list = new ArrayList<>();
        for (class_1860<?> recipe : recipes.getOrDefault(type, Map.of()).values()) list.add((T) recipe);
        return list;
    }

    public java.util.Collection<class_1860<?>> method_8126() { return recipesById.values(); }

    public Optional<? extends class_1860<?>> method_8130(class_2960 id) { return Optional.ofNullable(recipesById.get(id)); }
}
