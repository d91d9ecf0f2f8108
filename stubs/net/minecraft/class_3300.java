// Stand-in for Minecraft's ResourceManager (class_3300): finds the resources of the loaded packs.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public interface class_3300 {
    /** The resources under startingPath (in every namespace) whose id passes the filter, by id. */
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);

    default Optional<class_3298> method_14486(class_2960 id) {
        String path = id.method_12832();
        int slash = path.lastIndexOf('/');
        // Unlike Minecraft, an id whose path has no slash finds nothing here.
        if (slash < 0) return Optional.empty();
        return Optional.ofNullable(method_14488(path.substring(0, slash), id::equals).get(id));
    }
}
