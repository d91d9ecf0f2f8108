// SKELETON
package net.fabricmc.fabric.api.object.builder.v1.block;

public class FabricBlockSettings {
}
