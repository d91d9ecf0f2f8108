// Stand-in for Fabric API's ResourceManagerHelperImpl: keeps the reload listeners per resource type and runs them when
// that type's resources are (re)loaded (nothing here triggers a reload by itself; whoever loads resources calls reload).
package net.fabricmc.fabric.impl.resource.loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelperImpl implements ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelperImpl> BY_TYPE = new HashMap<>();

    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelperImpl() {
    }

    public static synchronized ResourceManagerHelperImpl get(class_3264 type) {
        return BY_TYPE.computeIfAbsent(type, t -> new ResourceManagerHelperImpl());
    }

    /** Each id may be registered once. */
    @Override
    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        // A second listener with a known id throws here; Fabric API logs a warning and skips it.
        for (IdentifiableResourceReloadListener known : listeners) {
            if (known.getFabricId().equals(listener.getFabricId())) {
                throw new IllegalStateException("Tried to register resource reload listener " + listener.getFabricId() + " twice!");
            }
        }
        listeners.add(listener);
    }

    /**
     * Runs every listener of this type against the given resource manager, each after the registered listeners it
     * depends on, otherwise in registration order.
     */
    public void reload(class_3300 manager) {
        List<IdentifiableResourceReloadListener> waiting = new ArrayList<>(listeners);
        Set<class_2960> registered = new HashSet<>();
        for (IdentifiableResourceReloadListener listener : listeners) registered.add(listener.getFabricId());
        Set<class_2960> done = new HashSet<>();
        while (!waiting.isEmpty()) {
            IdentifiableResourceReloadListener next = null;
            for (IdentifiableResourceReloadListener listener : waiting) {
                boolean ready = true;
                for (class_2960 dependency : listener.getFabricDependencies()) {
                    if (registered.contains(dependency) && !done.contains(dependency)) ready = false;
                }
                if (ready) {
                    next = listener;
                    break;
                }
            }
            if (next == null) throw new IllegalStateException("Resource reload listeners depend on each other in a cycle: " + waiting);
            waiting.remove(next);
            // Listeners of other kinds are ordered but never run, unlike in Fabric API.
            if (next instanceof SimpleSynchronousResourceReloadListener simple) simple.method_14491(manager);
            done.add(next.getFabricId());
        }
    }
}
