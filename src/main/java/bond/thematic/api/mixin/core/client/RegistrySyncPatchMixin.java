/*
 * Replaces the containsId check inside Fabric's RegistrySyncManager.checkRemoteRemap with
 * DynamicRegistryPatcher.tryPatch, so that patcher decides whether a remote id counts as present.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.compat.serverside.DynamicRegistryPatcher;

import net.fabricmc.fabric.impl.registry.sync.RegistrySyncManager;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RegistrySyncManager.class)
public class RegistrySyncPatchMixin {
    @Redirect(
        method = "checkRemoteRemap",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/registry/Registry;containsId(Lnet/minecraft/util/Identifier;)Z")
    )
    private static boolean thematic$patchMissingEntry(class_2378<?> registry, class_2960 remoteId) {
        // tryPatch's boolean is returned as-is in place of the lookup result.
        return DynamicRegistryPatcher.tryPatch(registry, remoteId);
    }
}
