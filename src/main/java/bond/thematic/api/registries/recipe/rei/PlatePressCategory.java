/*
 * Lays out the plate press recipe view for REI. It shows a single input slot and a single output
 * slot on the same row, with no progress arrow, and uses the plate press block item as its icon.
 * setupDisplay reads input entry 0 and output entry 0, which PlatePressDisplay always supplies.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.mod.ReiPlugin;
import bond.thematic.mod.block.item.ThematicBlockItems;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.class_2561;

public class PlatePressCategory implements DisplayCategory<PlatePressDisplay> {

    @Override
    public CategoryIdentifier<? extends PlatePressDisplay> getCategoryIdentifier() {
        return ReiPlugin.PLATE_PRESS_CATEGORY;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("container.plate_press");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ThematicBlockItems.PLATE_PRESS);
    }

    @Override
    public List<Widget> setupDisplay(PlatePressDisplay display, Rectangle bounds) {
        final List<Widget> widgets = new ArrayList<>();
        // This is the same origin offset as the alloy smelter view. For a centre of (200,100) the
        // origin is (135,70).
        final Point startPoint = new Point(bounds.getCenterX() - 65, bounds.getCenterY() - 30);
        widgets.add(Widgets.createRecipeBase(bounds));

        // Add widgets for input slots.
        int x = startPoint.x;
        // In that example y is 80 and the input lands at (155,80).
        int y = startPoint.y+10;

        // Ingredient Slots
        widgets.add(Widgets.createSlot(new Point(x + 20, y)).entries(display.getInputEntries().get(0)).markInput());

        // The output shares the input's y, at (225,80), so the two slots are 70 pixels apart.
        widgets.add(Widgets.createSlot(new Point(x + 90, y)).entries(display.getOutputEntries().get(0)).markOutput());

        return widgets;
    }

    @Override
    public int getDisplayWidth(PlatePressDisplay display) {
        return 130; // Width of the recipe display
    }

    public int getDisplayHeight() {
        return 60; // Height of the recipe display
    }
}
