/*
 * Targets class_5561 as a mixin but adds no fields, methods or injections.
 */
package bond.thematic.api.mixin.core;

import net.minecraft.class_5561;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5561.class)
public abstract class LockableEntityMixin {
}
