// Stand-in for REI's Widget: a plain GUI element that holds its bounds; drawing is left out.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

public class Widget {
    protected final Rectangle bounds;

    public Widget(Rectangle bounds) {
        this.bounds = bounds;
    }

}
