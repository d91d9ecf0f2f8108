/*
 * Generates a getter for the texture manager's private textures map, so callers can read its
 * identifier-to-texture entries directly.
 */
package bond.thematic.api.mixin.hotreload.client;

import java.util.Map;

import net.minecraft.class_1044;
import net.minecraft.class_1060;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1060.class)
public interface TextureManagerAccessor {
    @Accessor("textures")
    Map<class_2960, class_1044> getTextures();
}
