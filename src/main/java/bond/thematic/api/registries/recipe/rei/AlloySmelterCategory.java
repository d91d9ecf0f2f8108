/*
 * Lays out the alloy smelter recipe view for REI, with a translated title, the alloy smelter block
 * item as its icon, and widgets built from an AlloySmelterDisplay. setupDisplay reads input
 * entries 0 and 1 and output entry 0 by position, so it depends on AlloySmelterDisplay supplying
 * exactly two inputs and one output in that order. The progress arrow is animated over the
 * recipe's cook time.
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

public class AlloySmelterCategory implements DisplayCategory<AlloySmelterDisplay> {

    @Override
    public CategoryIdentifier<? extends AlloySmelterDisplay> getCategoryIdentifier() {
        return ReiPlugin.ALLOY_SMELTER_CATEGORY;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("container.alloy_smelter");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ThematicBlockItems.ALLOY_SMELTER);
    }

    @Override
    public List<Widget> setupDisplay(AlloySmelterDisplay display, Rectangle bounds) {
        final List<Widget> widgets = new ArrayList<>();
        // The origin sits 65 left of and 30 above the centre, which is half the 130-pixel width.
        // For a centre of (200,100) the origin is (135,70).
        final Point startPoint = new Point(bounds.getCenterX() - 65, bounds.getCenterY() - 30);
        widgets.add(Widgets.createRecipeBase(bounds));

        // Add widgets for input slots.
        int x = startPoint.x;
        // Continuing that example, y is 80. The inputs land at (155,80) and (155,100), the arrow
        // at (185,90) and the output at (225,90), which puts the output level with the gap between
        // the two inputs.
        int y = startPoint.y+10;

        // Ingredient Slots
        widgets.add(Widgets.createSlot(new Point(x + 20, y)).entries(display.getInputEntries().get(0)).markInput());
        widgets.add(Widgets.createSlot(new Point(x + 20, y + 20)).entries(display.getInputEntries().get(1)).markInput());

        // The arrow's animation length is taken from getCookTime, so a slower recipe animates more
        // slowly in the viewer.
        widgets.add(Widgets.createArrow(new Point(x + 50, y+10)).animationDurationTicks(display.recipe().getCookTime()));

        widgets.add(Widgets.createSlot(new Point(x + 90, y + 10)).entries(display.getOutputEntries().get(0)).markOutput());

        return widgets;
    }

    @Override
    public int getDisplayWidth(AlloySmelterDisplay display) {
        return 130; // Width of the recipe display
    }

    /**
     * Returns a fixed 60 to match the 60-pixel span used by the offsets in setupDisplay.
     */
    public int getDisplayHeight() {
        return 60; // Height of the recipe display
    }
}
