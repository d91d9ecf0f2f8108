// Stand-in for Fabric API's FabricItem: the item extension interface (no member is used).
package net.fabricmc.fabric.api.item.v1;

public interface FabricItem {
}
