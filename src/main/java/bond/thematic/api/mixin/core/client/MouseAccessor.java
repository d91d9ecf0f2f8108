/*
 * Exposes a setter for the cursorLocked field of class_312.
 */
package bond.thematic.api.mixin.core.client;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_312.class)
public interface MouseAccessor {
    @Accessor("cursorLocked")
    void setCursorLocked(boolean v);
}
