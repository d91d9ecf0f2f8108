// Stand-in for Fabric API's LootTableSource: where a loot table was loaded from; the mod names only the type.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
}
