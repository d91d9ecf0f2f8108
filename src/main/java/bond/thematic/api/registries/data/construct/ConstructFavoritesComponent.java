/*
 * Keeps a living entity's favourite construct ids as an ordered set, toggled by id and pushed
 * through EntityComponents.CONSTRUCT_FAVORITES after each toggle; get looks the component up on an
 * entity. The set is saved as a string list under "Favorites".
 */
package bond.thematic.api.registries.data.construct;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/**
 * The constructs an entity has marked as favourites, by id; synced when it changes.
 */
public class ConstructFavoritesComponent implements AutoSyncedComponent {
    private final class_1309 entity;
    private final Set<String> favorites = new LinkedHashSet<>();

    public ConstructFavoritesComponent(class_1309 entity) {
        this.entity = entity;
    }

    public static ConstructFavoritesComponent get(class_1309 entity) {
        return EntityComponents.CONSTRUCT_FAVORITES.get(entity);
    }

    /**
     * Adds the id, or removes it when it is already a favourite.
     */
    public void toggleFavorite(String id) {
        // remove returns false when the id was absent, so one call flips membership: toggling "x"
        // twice leaves the set as it started.
        if (!favorites.remove(id)) favorites.add(id);
        // Syncs on every toggle, whether it added or removed.
        EntityComponents.CONSTRUCT_FAVORITES.sync(entity);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first, so a load replaces rather than merges.
        favorites.clear();
        class_2499 list = tag.method_10554("Favorites", 8);
        for (int i = 0; i < list.size(); i++) {
            favorites.add(list.method_10608(i));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2499 list = new class_2499();
        for (String id : favorites) {
            list.add(class_2519.method_23256(id));
        }
        tag.method_10566("Favorites", list);
    }
}
