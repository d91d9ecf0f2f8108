// SKELETON
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

public class FabricBlockEntityTypeBuilder {
    public static class Factory {
    }
}
