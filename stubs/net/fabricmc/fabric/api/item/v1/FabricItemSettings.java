// SKELETON
package net.fabricmc.fabric.api.item.v1;

public class FabricItemSettings {
}
