// Stand-in for Mixin's @At annotation: names an injection point; nothing reads it here.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";

    String[] args() default {};

    Shift shift() default Shift.NONE;

    enum Shift {
        NONE, AFTER
    }
}
