// Stand-in for Mixin's @Shadow annotation (marker only).
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
