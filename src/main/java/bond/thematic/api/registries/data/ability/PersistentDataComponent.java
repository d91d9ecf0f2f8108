/*
 * Keeps named NBT elements for one entity in insertion order and syncs them to clients through the
 * entity's persistent-data component. set and remove change the map and then trigger that sync,
 * while writeToNbt and readFromNbt copy the whole map to and from a compound tag.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

public class PersistentDataComponent implements AutoSyncedComponent {

    private final class_1297 entity;

    private final LinkedHashMap<String, class_2520> persistentData = new LinkedHashMap<>();

    public PersistentDataComponent(class_1297 entity) {
        this.entity = entity;
    }

    public void set(String key, class_2520 value) {
        // If an equal value is already stored under the key, nothing changes and the sync is
        // skipped. A new key or a different value goes on to put and sync.
        if (value.equals(this.persistentData.get(key))) {
            return;
        }
        this.persistentData.put(key, value);
        EntityComponents.PERSISTENT_DATA_COMPONENT.sync(entity);
    }

    public void remove(String key) {
        // The sync runs even when the key was not present, because the result of remove is not
        // checked.
        this.persistentData.remove(key);
        EntityComponents.PERSISTENT_DATA_COMPONENT.sync(entity);
    }
    
    public class_2520 get(String key) {
        return this.persistentData.get(key);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Replaces the existing entries, so keys missing from the tag are cleared from the map.
        this.persistentData.clear();
        for (String key : tag.method_10541()) {
            class_2520 nbtElement = tag.method_10580(key);
            this.persistentData.put(key, nbtElement);
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // Each entry is copied into the given tag under its own key, in insertion order.
        for (Map.Entry<String, class_2520> entry : this.persistentData.entrySet()) {
            tag.method_10566(entry.getKey(), entry.getValue());
        }
    }
}
