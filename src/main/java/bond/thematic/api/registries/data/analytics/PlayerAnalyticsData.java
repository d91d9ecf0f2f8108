/*
 * Mutable per-player counters: two totals plus four maps keyed by suit id or armor tier, which
 * event handlers change directly through the public fields. writeToNbt turns each map into a list
 * of small compounds holding an "Id" or "Tier" key and one value field. readFromNbt reverses that,
 * clearing each map first so the object mirrors the tag rather than merging into old data.
 */
package bond.thematic.api.registries.data.analytics;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

public class PlayerAnalyticsData {
    public long blocksMined = 0;
    public long itemsCrafted = 0;

    /**
     * Wear times are in ticks; the tick handler adds 20 for each second a suit is worn.
     */
    public final Map<class_2960, Long> suitTimeWorn = new HashMap<>();
    public final Map<Integer, Long> tierTimeWorn = new HashMap<>();
    public final Map<class_2960, Long> suitKills = new HashMap<>();
    public final Map<class_2960, Double> suitDamageDealt = new HashMap<>();

    public void readFromNbt(class_2487 tag) {
        // A tag lacking these keys reads as zero, so the counters start from zero.
        this.blocksMined = tag.method_10537("BlocksMined");
        this.itemsCrafted = tag.method_10537("ItemsCrafted");

        suitTimeWorn.clear();
        // Each map section is optional: without a list under its name, the map stays empty after
        // clearing.
        if (tag.method_10573("SuitTimeWorn", 9)) {
            class_2499 list = tag.method_10554("SuitTimeWorn", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);
                // The id string was written with toString as "namespace:path" and is parsed back
                // here into the same identifier.
                suitTimeWorn.put(new class_2960(entry.method_10558("Id")), entry.method_10537("Time"));
            }
        }

        tierTimeWorn.clear();
        if (tag.method_10573("TierTimeWorn", 9)) {
            class_2499 list = tag.method_10554("TierTimeWorn", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);
                // Tiers are stored as int fields, matching the Integer keys written below.
                tierTimeWorn.put(entry.method_10550("Tier"), entry.method_10537("Time"));
            }
        }

        suitKills.clear();
        if (tag.method_10573("SuitKills", 9)) {
            class_2499 list = tag.method_10554("SuitKills", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);
                suitKills.put(new class_2960(entry.method_10558("Id")), entry.method_10537("Kills"));
            }
        }

        suitDamageDealt.clear();
        if (tag.method_10573("SuitDamageDealt", 9)) {
            class_2499 list = tag.method_10554("SuitDamageDealt", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);
                // Damage is stored as a double, unlike the other maps, which hold longs.
                suitDamageDealt.put(new class_2960(entry.method_10558("Id")), entry.method_10574("Damage"));
            }
        }
    }

    /**
     * Builds a fresh compound on each call; GlobalAnalyticsComponent nests it under "Data".
     */
    public class_2487 writeToNbt() {
        class_2487 tag = new class_2487();
        tag.method_10544("BlocksMined", blocksMined);
        tag.method_10544("ItemsCrafted", itemsCrafted);

        class_2499 suitTimeWornList = new class_2499();
        for (Map.Entry<class_2960, Long> entry : suitTimeWorn.entrySet()) {
            class_2487 comp = new class_2487();
            // The toString form is exactly what readFromNbt parses back, so ids round-trip.
            comp.method_10582("Id", entry.getKey().toString());
            comp.method_10544("Time", entry.getValue());
            suitTimeWornList.add(comp);
        }
        tag.method_10566("SuitTimeWorn", suitTimeWornList);

        class_2499 tierTimeWornList = new class_2499();
        for (Map.Entry<Integer, Long> entry : tierTimeWorn.entrySet()) {
            class_2487 comp = new class_2487();
            // Each tier becomes its own compound, so for example tier 2 with 1200 ticks is written
            // as Tier=2, Time=1200.
            comp.method_10569("Tier", entry.getKey());
            comp.method_10544("Time", entry.getValue());
            tierTimeWornList.add(comp);
        }
        tag.method_10566("TierTimeWorn", tierTimeWornList);

        class_2499 suitKillsList = new class_2499();
        for (Map.Entry<class_2960, Long> entry : suitKills.entrySet()) {
            class_2487 comp = new class_2487();
            comp.method_10582("Id", entry.getKey().toString());
            comp.method_10544("Kills", entry.getValue());
            suitKillsList.add(comp);
        }
        tag.method_10566("SuitKills", suitKillsList);

        class_2499 suitDamageList = new class_2499();
        for (Map.Entry<class_2960, Double> entry : suitDamageDealt.entrySet()) {
            class_2487 comp = new class_2487();
            comp.method_10582("Id", entry.getKey().toString());
            // Written with the same "Id" layout as the other suit maps, but with a double "Damage"
            // field that readFromNbt reads back as a double.
            comp.method_10549("Damage", entry.getValue());
            suitDamageList.add(comp);
        }
        tag.method_10566("SuitDamageDealt", suitDamageList);

        return tag;
    }
}
