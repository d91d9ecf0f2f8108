// Stand-in for REI's Button widget: bounds, a label, a click action and tooltip lines.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.List;
import java.util.function.Consumer;

import me.shedaniel.math.Rectangle;

import net.minecraft.class_2561;

public class Button extends Widget {
    private final class_2561 text;
    private Consumer<Button> onClick = button -> {};
    private List<class_2561> tooltip = List.of();

    public Button(Rectangle bounds, class_2561 text) {
        super(bounds);
        this.text = text;
    }

    public Button onClick(Consumer<Button> action) {
        this.onClick = action;
        return this;
    }

    public Button tooltipLines(class_2561... lines) {
        this.tooltip = List.of(lines);
        return this;
    }

    public class_2561 getText() {
        return text;
    }

    public List<class_2561> getTooltip() {
        return tooltip;
    }
}
