// SKELETON
package net.fabricmc.fabric.api.event.lifecycle.v1;

public class ServerLifecycleEvents {
}
