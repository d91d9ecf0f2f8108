// SKELETON
package net.fabricmc.fabric.api.resource;

public class ResourceManagerHelper {
}
