/*
 * Rebuilds the resource manager's per-namespace lookup map so that folders listed in the hot
 * reload config are served alongside the normal packs. The constructor hook stores the resource
 * type and then calls thematic$recreate, which replaces the map built by the constructor. The same
 * method is exposed through ResourceManagerAccess for later rebuilds. Each rebuild starts again
 * from the manager's pack list, so extra folders appear only while the config still names them.
 */
package bond.thematic.api.mixin.hotreload;

import bond.thematic.api.util.hotreload.ResourceManagerAccess;
import bond.thematic.mod.Thematic;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2960;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_6861;
import net.minecraft.class_7084;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_6861.class)
public abstract class MultiPackResourceManagerMixin implements ResourceManagerAccess
{
    @Final
    @Shadow
    private List<class_3262> field_36390;

    @Unique
    private class_3264 thematic$type;

    /**
     * Mutable lifts the final modifier so that the rebuilt map can be assigned at the end of
     * thematic$recreate.
     */
    @Mutable
    @Final
    @Shadow
    private Map<String, class_3294> field_36389;

    /**
     * At TAIL the original constructor has finished, so the pack list is already filled before the
     * map is rebuilt.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void init(class_3264 resourceType, List<class_3262> list, CallbackInfo ci)
    {
        this.thematic$type = resourceType;
        this.thematic$recreate();
    }

    @Override
    public class_3264 thematic$getType()
    {
        return this.thematic$type;
    }

    @Override
    public void thematic$recreate()
    {
        Map<String, class_3294> map = new HashMap();
        class_3264 type = this.thematic$type;
        // Copying the list keeps the hot reload packs out of the manager's own list.
        List<class_3262> allPacks = new ArrayList<>(this.field_36390);

        if (Thematic.config.hotReload && Thematic.config.hotReloadPaths != null) {
            for (String pathString : Thematic.config.hotReloadPaths) {
                try {
                    // A relative entry resolves against the working directory first; for example
                    // "packs/dev" run from a "run" folder is looked for as run/packs/dev, then as
                    // packs/dev under run's parent.
                    Path path = Paths.get(pathString).toAbsolutePath();
                    
                    // Fall back to resolving against the parent of the working directory
                    if (!path.toFile().exists()) {
                        Path parentPath = Paths.get("").toAbsolutePath().getParent().resolve(pathString);
                        if (parentPath.toFile().exists()) {
                            path = parentPath;
                        }
                    }

                    if (path.toFile().exists()) {
                        // Missing folders are skipped without a message; each folder that exists
                        // becomes a pack named "HotReload:" plus its folder name.
                        allPacks.add(new class_3259("HotReload:" + path.getFileName().toString(), path, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Namespaces are the distinct union across all packs, so a namespace can be visited for a
        // pack that does not contain it.
        List<String> namespaces = allPacks.stream().flatMap((pack) -> pack.method_14406(type).stream()).distinct().toList();

        for (class_3262 resourcePack : allPacks) {
            class_7084 resourceFilter = null;

            try {
                resourceFilter = (class_7084)resourcePack.method_14407(class_7084.field_40055);
                Set<String> set = resourcePack.method_14406(type);
                class_7084 finalResourceFilter = resourceFilter;
                Predicate<class_2960> predicate = resourceFilter != null ? (id) -> finalResourceFilter.method_41281(id.method_12832()) : null;

                for (String namespace : namespaces) {
                    boolean hasNamespace = set.contains(namespace);
                    boolean isFiltered = resourceFilter != null && resourceFilter.method_41279(namespace);

                    // A pack joins a namespace only if it contains it or its filter matches it.
                    // When both hold, the pack is added with the predicate; when it only contains
                    // the namespace, it is added plainly; when only the filter matches, just the
                    // pack name and predicate are passed.
                    if (!hasNamespace && !isFiltered) {
                        continue;
                    }

                    class_3294 namespaceResourceManager = map.get(namespace);
                    if (namespaceResourceManager == null) {
                        namespaceResourceManager = new class_3294(type, namespace);
                        map.put(namespace, namespaceResourceManager);
                    }

                    if (hasNamespace && isFiltered) { // If namespace is in pack and matched by the filter
                        namespaceResourceManager.method_41256(resourcePack, predicate);
                    } else if (hasNamespace) { // If namespace is in pack
                        namespaceResourceManager.method_24233(resourcePack);
                    } else {
                        namespaceResourceManager.method_41261(resourcePack.method_14409(), predicate);
                    }
                }
            } catch (Exception e) {
                // A failing pack is logged and skipped, but any namespaces it already joined keep
                // it.
                e.printStackTrace();
            }
        }

        this.field_36389 = map;
    }

}
