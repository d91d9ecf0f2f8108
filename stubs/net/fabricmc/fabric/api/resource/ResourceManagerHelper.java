// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of one resource type (client assets or
// server data).
package net.fabricmc.fabric.api.resource;

import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.minecraft.class_3264;

public interface ResourceManagerHelper {
    static ResourceManagerHelper get(class_3264 type) {
        return ResourceManagerHelperImpl.get(type);
    }

    void registerReloadListener(IdentifiableResourceReloadListener listener);
}
