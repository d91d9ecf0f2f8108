// Stand-in for Mixin's @Unique annotation (marker only).
package org.spongepowered.asm.mixin;

public @interface Unique {
}
