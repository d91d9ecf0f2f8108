// Stand-in for Minecraft's FluidDrainable (class_2263): a block a bucket can take fluid from.
package net.minecraft;

/**
 * Declares none of Minecraft's methods for draining fluid.
 */
public interface class_2263 {
}
