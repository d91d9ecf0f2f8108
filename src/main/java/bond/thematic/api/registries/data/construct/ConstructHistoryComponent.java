package bond.thematic.api.registries.data.construct;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

/**
 * How often an entity has made each construct. Practice makes a construct cheaper: each use takes
 * 1% off its cost, down to half price. Synced when it changes, so the client shows the same cost.
 */
public class ConstructHistoryComponent implements AutoSyncedComponent {
    private static final float DISCOUNT_PER_USE = 0.01F;
    private static final float MIN_MULTIPLIER = 0.5F;

    private final class_1309 entity;
    private final Map<String, Integer> uses = new HashMap<>();

    public ConstructHistoryComponent(class_1309 entity) {
        this.entity = entity;
    }

    public static ConstructHistoryComponent get(class_1309 entity) {
        return EntityComponents.CONSTRUCT_HISTORY.get(entity);
    }

    public void recordConstructUse(String constructId) {
        // A new id starts at 1.
        uses.merge(constructId, 1, Integer::sum);
        EntityComponents.CONSTRUCT_HISTORY.sync(entity);
    }

    /**
     * 1 for a construct never made; e.g. 0.9 after ten uses.
     */
    public float getCostMultiplier(String constructId) {
        // The floor applies from the fiftieth use; e.g. 60 uses would give 0.4 but return 0.5.
        return Math.max(MIN_MULTIPLIER, 1.0F - uses.getOrDefault(constructId, 0) * DISCOUNT_PER_USE);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared so ids absent from the tag lose their count.
        uses.clear();
        class_2487 history = tag.method_10562("Uses");
        for (String id : history.method_10541()) {
            uses.put(id, history.method_10550(id));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2487 history = new class_2487();
        // One int per construct id.
        uses.forEach(history::method_10569);
        tag.method_10566("Uses", history);
    }
}
