// Stand-in for REI's textured widget: a texture region placed at given bounds; drawing is left out.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

import net.minecraft.class_2960;

public class TexturedWidget extends Widget {
    private final class_2960 texture;
    private final float u;
    private final float v;

    public TexturedWidget(class_2960 texture, Rectangle bounds, float u, float v) {
        super(bounds);
        this.texture = texture;
        this.u = u;
        this.v = v;
    }

    public class_2960 getTexture() {
        return texture;
    }

}
