/*
 * Keeps a per-player map from an id to a temporary Pehkui scale type and value, which abilities
 * add and remove by id. The map is saved as one compound under TemporaryScales, keyed by the same
 * ids. Each entry stores the scale type's registry id and the scale as a float, and reading
 * rebuilds the map from scratch.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.util.ScaleTypeInstance;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

/**
 * Temporary Pehkui scales set by abilities, by id; while one holds a scale type, the suit's own
 * value for that type is not applied (see ThematicHelper.applyStatModifiers).
 */
public class ScaleComponent implements Component {
    private final Map<String, ScaleTypeInstance> temporaryScales = new HashMap<>();

    public ScaleComponent(class_1657 player) {
    }

    public void addTemporaryScale(String id, ScaleTypeInstance instance) {
        temporaryScales.put(id, instance);
    }

    public void removeTemporaryScale(String id) {
        temporaryScales.remove(id);
    }

    /**
     * The live map.
     */
    public Map<String, ScaleTypeInstance> getTemporaryScales() {
        return temporaryScales;
    }

    /**
     * Entries whose scale type is no longer registered are dropped.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
        // Clearing first means ids missing from the saved tag do not survive a reload.
        temporaryScales.clear();
        class_2487 scales = tag.method_10562("TemporaryScales");
        for (String id : scales.method_10541()) {
            class_2487 entry = scales.method_10562(id);
            class_2960 typeId = class_2960.method_12829(entry.method_10558("Type"));
            // An id that does not parse, or that names no registered type, gives null, so that
            // entry is skipped instead of being loaded with no type.
            ScaleType type = typeId != null ? ScaleRegistries.SCALE_TYPES.get(typeId) : null;
            if (type != null) {
                temporaryScales.put(id, new ScaleTypeInstance(type, entry.method_10583("Scale")));
            }
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2487 scales = new class_2487();
        for (Map.Entry<String, ScaleTypeInstance> entry : temporaryScales.entrySet()) {
            // The type's id is found by scanning the registry for the same instance by identity,
            // so the cost grows with the number of registered types. An instance whose type is not
            // in the registry is not written at all.
            for (Map.Entry<class_2960, ScaleType> registered : ScaleRegistries.SCALE_TYPES.entrySet()) {
                if (registered.getValue() != entry.getValue().getScaleType()) continue;
                class_2487 scale = new class_2487();
                scale.method_10582("Type", registered.getKey().toString());
                scale.method_10548("Scale", entry.getValue().getScale());
                scales.method_10566(entry.getKey(), scale);
                // Only the first registered id that matches the type is saved.
                break;
            }
        }
        tag.method_10566("TemporaryScales", scales);
    }
}
