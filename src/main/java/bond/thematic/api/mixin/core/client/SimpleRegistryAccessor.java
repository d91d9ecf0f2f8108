package bond.thematic.api.mixin.core.client;

import net.minecraft.class_2370;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for Minecraft's {@code SimpleRegistry} internal frozen state.
 */
@Mixin(class_2370.class)
public interface SimpleRegistryAccessor {

    /**
     * Setter for the private frozen flag, so a frozen registry can be unfrozen and frozen again.
     */
    @Accessor("frozen")
    void thematic$setFrozen(boolean value);
}
