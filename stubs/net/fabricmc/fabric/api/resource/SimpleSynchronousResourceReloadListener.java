// SKELETON
package net.fabricmc.fabric.api.resource;

public class SimpleSynchronousResourceReloadListener {
}
