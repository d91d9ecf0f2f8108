// SKELETON
package net.fabricmc.fabric.api.loot.v2;

public class LootTableEvents {
}
