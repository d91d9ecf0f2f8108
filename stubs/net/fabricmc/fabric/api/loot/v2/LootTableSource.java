// Stand-in for Fabric API's LootTableSource: where a loot table was loaded from.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA, REPLACED, MOD, DATA_PACK
}
