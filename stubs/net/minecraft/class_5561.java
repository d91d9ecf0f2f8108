// Stand-in for Minecraft's class_5561, the target of the mod's empty LockableEntityMixin.
package net.minecraft;

public class class_5561 {
}
