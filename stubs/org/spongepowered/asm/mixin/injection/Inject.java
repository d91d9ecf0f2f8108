// Stand-in for Mixin's @Inject annotation (marker only).
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method() default {};

    At[] at();

    boolean cancellable() default false;

    boolean remap() default true;

    int allow() default -1;
}
