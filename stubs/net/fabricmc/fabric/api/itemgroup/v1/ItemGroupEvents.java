// SKELETON
package net.fabricmc.fabric.api.itemgroup.v1;

public class ItemGroupEvents {
}
