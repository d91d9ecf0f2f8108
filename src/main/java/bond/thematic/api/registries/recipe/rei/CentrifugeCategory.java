/*
 * Lays out the centrifuge recipe view for REI. It draws three input slots in a row, an arrow below
 * them and one output slot at the bottom. setupDisplay reads input entries 0 to 2 and output entry
 * 0 by position, so it relies on CentrifugeDisplay always returning exactly three inputs and one
 * output. The arrow animates over the recipe's process time.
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

public class CentrifugeCategory implements DisplayCategory<CentrifugeDisplay> {

    @Override
    public CategoryIdentifier<? extends CentrifugeDisplay> getCategoryIdentifier() {
        return ReiPlugin.CENTRIFUGE_CATEGORY;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("container.centrifuge");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ThematicBlockItems.CENTRIFUGE);
    }

    @Override
    public List<Widget> setupDisplay(CentrifugeDisplay display, Rectangle bounds) {
        final List<Widget> widgets = new ArrayList<>();
        // For a centre of (200,100) the origin is (145,70).
        final Point startPoint = new Point(bounds.getCenterX() - 55, bounds.getCenterY() - 30);
        widgets.add(Widgets.createRecipeBase(bounds));

        // Add widgets for input slots.
        int x = startPoint.x+20;
        // y starts 24 above the origin and each slot adds an offset back. In that example x is 165
        // and y is 46, so the inputs land at (165,70), (189,68) and (213,70).
        int y = startPoint.y-24;

        // Ingredient Slots
        widgets.add(Widgets.createSlot(new Point(x ,y+24)).entries(display.getInputEntries().get(0)).markInput());
        // The middle input is drawn 2 pixels higher than the outer two.
        widgets.add(Widgets.createSlot(new Point(x + 24,y+22)).entries(display.getInputEntries().get(1)).markInput());
        widgets.add(Widgets.createSlot(new Point(x + 26+22,y+24)).entries(display.getInputEntries().get(2)).markInput());

        // The arrow sits below the inputs, at (187,90) in the running example.
        widgets.add(Widgets.createArrow(new Point(x+22, y+44)).animationDurationTicks(display.recipe().getProcessTime()));

        // The output is centred under the middle input, at (189,112) in the running example.
        widgets.add(Widgets.createSlot(new Point(x + 24,y+66)).entries(display.getOutputEntries().get(0)).markOutput());

        return widgets;
    }

    @Override
    public int getDisplayWidth(CentrifugeDisplay display) {
        return 110; // Width of the recipe display
    }

    public int getDisplayHeight() {
        return 80; // Height of the recipe display
    }
}
