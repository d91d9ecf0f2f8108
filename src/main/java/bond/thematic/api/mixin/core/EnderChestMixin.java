/*
 * Adds no members; it only makes class_1730 also implement class_1263 and class_1737.
 */
package bond.thematic.api.mixin.core;

import net.minecraft.class_1263;
import net.minecraft.class_1730;
import net.minecraft.class_1737;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1730.class)
public abstract class EnderChestMixin implements class_1263, class_1737 {
}
