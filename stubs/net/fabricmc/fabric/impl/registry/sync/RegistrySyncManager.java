// Stand-in for Fabric API's RegistrySyncManager: named only as a mixin target; there is no registry sync here.
package net.fabricmc.fabric.impl.registry.sync;

public final class RegistrySyncManager {
    private RegistrySyncManager() {
    }
}
