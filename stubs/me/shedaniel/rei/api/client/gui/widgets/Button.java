// Stand-in for REI's Button widget: nothing draws or clicks here, so its click action and tooltip are not kept.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class Button extends Widget {
    public Button onClick(Consumer<Button> action) {
        return this;
    }

    public Button tooltipLines(class_2561... lines) {
        return this;
    }
}
