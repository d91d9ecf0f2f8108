package bond.thematic.api.mixin.hotreload.client;

import net.minecraft.class_1058;
import net.minecraft.class_7764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Allows swapping the contents reference of an existing sprite.
 */
@Mixin(class_1058.class)
public interface TextureAtlasSpriteAccessor {
    @Mutable
    @Accessor("contents")
    void setContents(class_7764 contents);
}
