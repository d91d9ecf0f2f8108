// Stand-in for Mixin's @Accessor annotation (marker only).
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
    String value() default "";
}
