// Stand-in for Fabric API's IdentifiableResourceReloadListener: a resource reload listener with an id, and the ids of
// the listeners that must run before it.
package net.fabricmc.fabric.api.resource;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.class_2960;

public interface IdentifiableResourceReloadListener {
    class_2960 getFabricId();

    default Collection<class_2960> getFabricDependencies() {
        return Collections.emptyList();
    }
}
