// Stand-in for Mixin's @Final annotation (marker only).
package org.spongepowered.asm.mixin;

public @interface Final {
}
