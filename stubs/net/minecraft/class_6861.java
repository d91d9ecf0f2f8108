// Stand-in for Minecraft's LifecycledResourceManagerImpl (class_6861): the resources of a list of packs,
// sorted into one manager per namespace.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class class_6861 implements class_6860 {
    private final List<class_3262> field_36390;
    private final Map<String, class_3294> field_36389 = new HashMap<>();

    public class_6861(class_3264 type, List<class_3262> packs) {
        this.field_36390 = new ArrayList<>(packs);
        for (class_3262 pack : packs) {
            // Pack filter sections are not applied here, unlike Minecraft, which hides the
            // namespaces and paths a pack's filter matches.
            for (String namespace : pack.method_14406(type)) {
                field_36389.computeIfAbsent(namespace, ns -> new class_3294(type, ns)).method_24233(pack);
            }
        }
    }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        for (class_3294 manager : field_36389.values()) found.putAll(manager.method_14488(startingPath, allowedPathPredicate));
        return found;
    }

    public void close() {
        for (class_3262 pack : field_36390) pack.close();
    }
}
