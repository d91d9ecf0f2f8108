/*
 * Holds an ordered set of hidden construct ids for a living entity and saves it to entity data as
 * a string list under "Hidden". A read replaces the set with the saved list. Unlike the favourites
 * component, this one never syncs.
 */
package bond.thematic.api.registries.data.construct;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/**
 * The construct filters of an entity: the ids of the constructs it has hidden, kept with it.
 */
public class ConstructAvailabilityComponent implements Component {
    /**
     * Insertion order is kept, so ids are written back in the order they were first hidden; a
     * duplicate id is stored once.
     */
    private final Set<String> hidden = new LinkedHashSet<>();

    public ConstructAvailabilityComponent(class_1309 entity) {
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first, so a load replaces the held ids rather than merging with them.
        hidden.clear();
        class_2499 list = tag.method_10554("Hidden", 8);
        for (int i = 0; i < list.size(); i++) {
            hidden.add(list.method_10608(i));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2499 list = new class_2499();
        for (String id : hidden) {
            list.add(class_2519.method_23256(id));
        }
        tag.method_10566("Hidden", list);
    }
}
