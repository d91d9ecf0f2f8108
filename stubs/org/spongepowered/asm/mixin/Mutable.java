// Stand-in for Mixin's @Mutable annotation (marker only).
package org.spongepowered.asm.mixin;

public @interface Mutable {
}
