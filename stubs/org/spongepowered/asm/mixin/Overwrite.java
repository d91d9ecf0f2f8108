// Stand-in for Mixin's @Overwrite annotation (marker only).
package org.spongepowered.asm.mixin;

public @interface Overwrite {
    boolean remap() default true;
}
