// Stand-in for Mixin's @Mixin annotation: marks a mixin class; nothing applies it here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value() default {};

    boolean remap() default true;
}
