// SKELETON
package net.fabricmc.fabric.api.dimension.v1;

public class FabricDimensions {
}
