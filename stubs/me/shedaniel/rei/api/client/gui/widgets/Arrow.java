// Stand-in for REI's Arrow widget: the progress arrow of a recipe display (its animation length is not kept).
package me.shedaniel.rei.api.client.gui.widgets;

public class Arrow extends Widget {
    public Arrow animationDurationTicks(double ticks) {
        return this;
    }
}
