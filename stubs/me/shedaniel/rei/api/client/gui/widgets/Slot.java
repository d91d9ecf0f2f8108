// Stand-in for REI's Slot widget.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

// An 18x18 slot around a point, holding its entries and whether it is an input or an output.
public class Slot extends Widget {
    public static final int NONE = 0;
    public static final int INPUT = 1;
    public static final int OUTPUT = 2;

    private final List<EntryStack<?>> entries = new ArrayList<>();
    private int noticeMark = NONE;

    public Slot(Point point) {
        super(new Rectangle(point.x - 1, point.y - 1, 18, 18));
    }

    public Slot entries(EntryIngredient ingredient) {
        entries.addAll(ingredient.getStacks());
        return this;
    }

    public Slot markInput() {
        noticeMark = INPUT;
        return this;
    }

    public Slot markOutput() {
        noticeMark = OUTPUT;
        return this;
    }

    public List<EntryStack<?>> getEntries() {
        return entries;
    }

}
