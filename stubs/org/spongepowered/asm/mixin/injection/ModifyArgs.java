// Stand-in for Mixin's @ModifyArgs annotation (marker only).
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArgs {
    String[] method() default {};

    At at();
}
