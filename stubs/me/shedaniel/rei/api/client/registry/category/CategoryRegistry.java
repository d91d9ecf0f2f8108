// Stand-in for REI's CategoryRegistry: keeps the registered categories and their workstations by category id.
package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class CategoryRegistry {
    private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<EntryIngredient>> workstations = new LinkedHashMap<>();

    public void add(DisplayCategory<?> category) {
        categories.put(category.getCategoryIdentifier(), category);
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
        List<EntryIngredient> list = workstations.computeIfAbsent(category, id -> new ArrayList<>());
        for (EntryStack<?> station : stations)
            list.add(EntryIngredient.of(station));
    }

    public DisplayCategory<?> get(CategoryIdentifier<?> category) {
        return categories.get(category);
    }

    public List<EntryIngredient> getWorkstations(CategoryIdentifier<?> category) {
        return workstations.getOrDefault(category, List.of());
    }

    public int size() {
        return categories.size();
    }
}
