// Stand-in for Minecraft's NamespaceResourceManager (class_3294): one namespace's resources over several packs;
// later packs win, and a pack's filter hides matching resources of the packs before it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class class_3294 implements class_3300 {
    private record Entry(class_3262 pack, Predicate<class_2960> filter) {}

    private final class_3264 type;
    private final String namespace;
    private final List<Entry> packs = new ArrayList<>();

    public class_3294(class_3264 type, String namespace) {
        this.type = type;
        this.namespace = namespace;
    }

    public void method_24233(class_3262 pack) { packs.add(new Entry(pack, null)); }

    public void method_41256(class_3262 pack, Predicate<class_2960> filter) { packs.add(new Entry(pack, filter)); }

    public void method_41261(String name, Predicate<class_2960> filter) { packs.add(new Entry(null, filter)); }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        for (Entry entry : packs) {
            if (entry.filter() != null) found.keySet().removeIf(entry.filter());
            if (entry.pack() == null) continue;
            // Unlike Minecraft, .mcmeta files are passed to the filter and kept as ordinary
            // resources here, instead of being read as metadata for the resource they describe.
            entry.pack().method_14408(type, namespace, startingPath, (id, opener) -> {
                if (allowedPathPredicate.test(id)) found.put(id, new class_3298(entry.pack(), opener));
            });
        }
        return found;
    }
}
