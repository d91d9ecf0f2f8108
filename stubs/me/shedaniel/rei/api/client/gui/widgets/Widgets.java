// Stand-in for REI's Widgets: factory methods for the widget objects.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Arguments are ignored here; REI's widgets keep and draw bounds, textures and text.
 */
public final class Widgets {
    private Widgets() {}

    /** The panel behind a recipe. */
    public static Widget createRecipeBase(Rectangle bounds) {
        return new Widget();
    }

    public static Slot createSlot(Point point) {
        return new Slot();
    }

    public static Arrow createArrow(Point point) {
        return new Arrow();
    }

    public static Widget createTexturedWidget(class_2960 texture, int x, int y, float u, float v, int width, int height) {
        return new Widget();
    }

    public static Button createButton(Rectangle bounds, class_2561 text) {
        return new Button();
    }
}
