// SKELETON
package org.spongepowered.asm.mixin.injection;

public @interface ModifyVariable {
}
