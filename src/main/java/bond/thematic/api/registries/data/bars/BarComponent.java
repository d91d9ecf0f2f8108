package bond.thematic.api.registries.data.bars;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

/**
 * The HUD bar a player sees: which bar is selected, and for each bar where its value and bounds
 * come from. Abilities set these on the client while they run and switch back to SPEED after.
 */
public class BarComponent implements Component {
    /**
     * Width of a full bar in HUD pixels.
     */
    public static final int BAR_WIDTH = 162;

    /**
     * The suppliers are called on every getFilledAmount, so they always give the current value.
     */
    private final Map<BarType, Supplier<Integer>> values = new EnumMap<>(BarType.class);
    private final Map<BarType, Supplier<class_3545<Integer, Integer>>> bounds = new EnumMap<>(BarType.class);
    private BarType currentlySelectedBar = BarType.SPEED;
    private class_2561 text = class_2561.method_43473();

    public BarComponent(class_1657 player) {
    }

    public void setBarValueSupplier(BarType type, Supplier<Integer> value) {
        values.put(type, value);
    }

    public void setBarBoundsSupplier(BarType type, Supplier<class_3545<Integer, Integer>> bound) {
        bounds.put(type, bound);
    }

    public BarType getCurrentlySelectedBar() {
        return currentlySelectedBar;
    }

    public void setCurrentlySelectedBar(BarType type) {
        this.currentlySelectedBar = type;
    }

    public void setText(class_2561 text) {
        this.text = text;
    }

    public class_2561 getDisplayText() {
        return text;
    }

    /**
     * The filled width of the selected bar in HUD pixels: its value's place between the lower and
     * upper bound, clamped to the bar. A bar without a value or with empty bounds is empty.
     */
    public int getFilledAmount() {
        Supplier<Integer> value = values.get(currentlySelectedBar);
        Supplier<class_3545<Integer, Integer>> bound = bounds.get(currentlySelectedBar);
        if (value == null || bound == null) return 0;

        class_3545<Integer, Integer> range = bound.get();
        int min = range.method_15442();
        int max = range.method_15441();
        // Equal or inverted bounds would divide by zero or invert the bar.
        if (max <= min) return 0;
        // Bounds 0 to 100 with value 50 give 0.5, so 81 of 162 pixels. A value of 150 clamps to
        // the full 162, and -10 clamps to 0.
        float share = (value.get() - min) / (float) (max - min);
        return Math.round(Math.max(0.0F, Math.min(1.0F, share)) * BAR_WIDTH);
    }

    /**
     * Only the selection is saved; the suppliers and text are not.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing key keeps the current selection, while an unknown name falls back to SPEED.
        if (tag.method_10545("SelectedBar")) {
            try {
                this.currentlySelectedBar = BarType.valueOf(tag.method_10558("SelectedBar"));
            } catch (IllegalArgumentException e) {
                this.currentlySelectedBar = BarType.SPEED;
            }
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10582("SelectedBar", currentlySelectedBar.name());
    }
}
