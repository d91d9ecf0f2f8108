// SKELETON
package org.spongepowered.asm.mixin.injection;

public @interface At {
    public static class Shift {
    }
}
