// Stand-in for REI's Arrow widget: a 24x17 progress arrow at a point, holding its animation length in ticks.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

public class Arrow extends Widget {
    private double animationTicks = -1;

    public Arrow(Point point) {
        super(new Rectangle(point.x, point.y, 24, 17));
    }

    public Arrow animationDurationTicks(double ticks) {
        this.animationTicks = ticks;
        return this;
    }

}
