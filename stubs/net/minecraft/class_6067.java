// Stand-in for Minecraft's InventoryOwner (class_6067): an entity that carries an inventory.
package net.minecraft;

public interface class_6067 {
    class_1277 method_35199();
}
