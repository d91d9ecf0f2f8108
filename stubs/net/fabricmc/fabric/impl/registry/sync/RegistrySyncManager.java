// SKELETON
package net.fabricmc.fabric.impl.registry.sync;

public class RegistrySyncManager {
}
