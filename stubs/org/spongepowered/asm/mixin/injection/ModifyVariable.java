// Stand-in for Mixin's @ModifyVariable annotation (marker only).
package org.spongepowered.asm.mixin.injection;

public @interface ModifyVariable {
    String[] method() default {};

    At at();

    boolean argsOnly() default false;

    int ordinal() default -1;
}
