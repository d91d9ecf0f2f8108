// SKELETON
package net.fabricmc.fabric.api.object.builder.v1.entity;

public class FabricEntityTypeBuilder {
}
