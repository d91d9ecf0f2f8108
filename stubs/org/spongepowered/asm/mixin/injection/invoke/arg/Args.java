// SKELETON
package org.spongepowered.asm.mixin.injection.invoke.arg;

public class Args {
}
