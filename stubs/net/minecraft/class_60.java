// Stand-in for Minecraft's LootManager (class_60): loot tables by id. Tables come from data packs, which the
// stand-in does not load, so every id gives the empty table.
package net.minecraft;

public class class_60 {
    public class_52 getLootTable(class_2960 id) { return class_52.field_948; }
}
