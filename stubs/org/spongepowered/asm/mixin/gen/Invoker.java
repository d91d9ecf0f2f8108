// Stand-in for Mixin's @Invoker annotation (marker only).
package org.spongepowered.asm.mixin.gen;

public @interface Invoker {
    String value() default "";
}
