/*
 * Generates a getter for the atlas's private sprites map, so callers can read its
 * identifier-to-sprite entries directly.
 */
package bond.thematic.api.mixin.hotreload.client;

import java.util.Map;

import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1059.class)
public interface TextureAtlasAccessor {
    @Accessor("sprites")
    Map<class_2960, class_1058> getSprites();
}
