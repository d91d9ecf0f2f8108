// SKELETON
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
}
