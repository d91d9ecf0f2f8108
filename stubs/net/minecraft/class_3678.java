// Stand-in for Minecraft's WindowEventHandler (class_3678): a marker here; there is no window to send events.
package net.minecraft;

public interface class_3678 {
}
