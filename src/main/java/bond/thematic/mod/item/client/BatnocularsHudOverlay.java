package bond.thematic.mod.item.client;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Full-screen view through the Batnoculars, drawn in place of the spyglass overlay while they are in
 * use.
 */
public class BatnocularsHudOverlay {
    private static final class_2960 TEXTURE = class_2960.method_43902("thematic", "textures/misc/batnoculars_overlay.png");

    public static void render(class_332 context, float tickDelta) {
        int width = context.method_51421();
        int height = context.method_51443();
        // Passing the screen size as the texture size stretches the whole image over the screen at
        // any resolution.
        context.method_25290(TEXTURE, 0, 0, 0.0f, 0.0f, width, height, width, height);
    }
}
