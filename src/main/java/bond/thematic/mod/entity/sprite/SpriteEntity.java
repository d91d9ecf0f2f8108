package bond.thematic.mod.entity.sprite;

import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * A picture shown on the HUD at a spot on the screen; it is marked for removal once its lifetime in
 * client ticks is up.
 */
public class SpriteEntity {
    public boolean markForRemoval = false;

    private final class_2960 texture;
    private final int width;
    private final int height;
    private final int lifetime;
    private final int x;
    private final int y;
    private int age = 0;

    public SpriteEntity(class_2960 texture, int x, int y, int width, int height, int lifetime) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lifetime = lifetime;
    }

    public void tick() {
        // Age rises before the check. A lifetime of 20 marks removal on the 20th tick, and 0 or
        // less on the first.
        if (++age >= lifetime)
            markForRemoval = true;
    }

    public void render(class_332 context, class_327 textRenderer, int scaledWidth, int scaledHeight) {
        // The texture size equals the drawn size, so the whole image is drawn once, unstretched.
        context.method_25290(texture, x, y, 0, 0, width, height, width, height);
    }
}
