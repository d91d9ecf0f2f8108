// Stand-in for Mixin's @Redirect annotation (marker only).
package org.spongepowered.asm.mixin.injection;

public @interface Redirect {
    String[] method() default {};

    At at();
}
