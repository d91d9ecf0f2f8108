// Stand-in for REI's Slot widget: its entries and input/output mark are not kept, as nothing draws here.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.rei.api.common.entry.EntryIngredient;

public class Slot extends Widget {
    public Slot entries(EntryIngredient ingredient) {
        return this;
    }

    public Slot markInput() {
        return this;
    }

    public Slot markOutput() {
        return this;
    }
}
