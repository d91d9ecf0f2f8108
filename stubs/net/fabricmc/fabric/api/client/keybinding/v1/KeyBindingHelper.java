// SKELETON
package net.fabricmc.fabric.api.client.keybinding.v1;

public class KeyBindingHelper {
}
