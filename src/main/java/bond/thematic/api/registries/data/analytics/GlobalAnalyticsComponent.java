/*
 * Holds the analytics record for every player UUID and persists them all as one NBT list. Records
 * are created lazily on lookup, and the live map is exposed, so changes made to returned records
 * are what the next save writes.
 */
package bond.thematic.api.registries.data.analytics;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class GlobalAnalyticsComponent implements Component {
    private final Map<UUID, PlayerAnalyticsData> playerData = new HashMap<>();

    public PlayerAnalyticsData getPlayerAnalytics(UUID uuid) {
        // The first lookup of a UUID stores an empty record, so this never returns null.
        return playerData.computeIfAbsent(uuid, k -> new PlayerAnalyticsData());
    }

    public Map<UUID, PlayerAnalyticsData> getAllData() {
        return playerData;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        playerData.clear();
        // Type 9 is an NBT list and 10 a compound; a missing or differently typed "Analytics"
        // entry leaves the map empty.
        if (tag.method_10573("Analytics", 9)) {
            class_2499 list = tag.method_10554("Analytics", 10); // List of Compounds
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);
                UUID uuid = entry.method_25926("UUID");
                PlayerAnalyticsData data = new PlayerAnalyticsData();
                data.readFromNbt(entry.method_10562("Data"));
                playerData.put(uuid, data);
            }
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, PlayerAnalyticsData> entry : playerData.entrySet()) {
            class_2487 comp = new class_2487();
            // Each entry pairs the UUID with the record's nested "Data" compound, the layout
            // readFromNbt expects.
            comp.method_25927("UUID", entry.getKey());
            comp.method_10566("Data", entry.getValue().writeToNbt());
            list.add(comp);
        }
        tag.method_10566("Analytics", list);
    }
}
