// Stand-in for Minecraft's LifecycledResourceManager (class_6860): a resource manager that can be closed.
package net.minecraft;

public interface class_6860 extends class_3300, AutoCloseable {
    default void close() {}
}
