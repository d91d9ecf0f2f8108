/*
 * Renders a suit bench recipe in REI over a textured background. The background holds an optional
 * main-armor slot, a five-column grid of requirement slots and one output slot. When
 * PatchouliHelper resolves a book entry for the recipe's armor, a button below the background
 * opens that entry. Each slot's contents come from SuitRecipeDisplay: getAltStack for the
 * main-armor slot, getInputEntries for the grid and getOutputEntries for the output.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.compat.PatchouliHelper;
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
import net.minecraft.class_2960;

public class SuitBenchCategory implements DisplayCategory<SuitRecipeDisplay> {

	/**
	 * The background texture covers GUI_WIDTH by GUI_HEIGHT pixels starting at texture coordinate
	 * (0,0).
	 */
	private static final class_2960 BACKGROUND_TEXTURE = new class_2960("thematic", "textures/gui/suit_recipe_preview.png");
	private static final int GUI_WIDTH = 174; // Width of the GUI background
	private static final int GUI_HEIGHT = 59;
	/**
	 * This is the space reserved below the background for the book button, which is added to the
	 * reported display height.
	 */
	private static final int LABEL_HEIGHT = 24; // Height of the label area

	@Override
	public CategoryIdentifier<? extends SuitRecipeDisplay> getCategoryIdentifier() {
		return ReiPlugin.SUIT_BENCH_CATEGORY;
	}

	@Override
	public class_2561 getTitle() {
		return class_2561.method_43471("thematic.bench");
	}

	@Override
	public Renderer getIcon() {
		return EntryStacks.of(ThematicBlockItems.SUIT_BENCH);
	}

	@Override
	public List<Widget> setupDisplay(SuitRecipeDisplay display, Rectangle bounds) {
		final List<Widget> widgets = new ArrayList<>();
		// The background is centred in the bounds, with the label space counted in the height. For
		// bounds of (0,0,200,100), centerX is (200-174)/2 = 13 and centerY is (100-59-24)/2 = 8.
		int centerX = bounds.getX() + (bounds.getWidth() - GUI_WIDTH) / 2;
		// Adjust the Y position of the widgets to start after the label
		int centerY = bounds.getY() + (bounds.getHeight() - GUI_HEIGHT - LABEL_HEIGHT) / 2;

		// Add texture background, adjusting the Y position to accommodate the label
		widgets.add(Widgets.createTexturedWidget(BACKGROUND_TEXTURE, centerX, centerY, 0, 0, GUI_WIDTH, GUI_HEIGHT));

		// The grid starts 42 pixels into the background, which leaves room for the main-armor
		// slot. In the example above, inputStartX is 55 and inputStartY is 18.
		int inputStartX = centerX+10 + 32;
		int inputStartY = centerY + 10;
		int inputSlotSpacingX = 18;
		int inputSlotSpacingY = 18;
		int inputSize = display.getInputEntries().size();

		int x = inputStartX, y = inputStartY; // Declare x and y outside of the loop
		int outputX = centerX + 120;
		int outputY = centerY + 19;

		// With no main armor, an empty input slot is still drawn at the same spot, so the layout
		// looks the same for every suit. In the example it lands at (33,27).
		if(display.getAltStack().isEmpty()) {
			widgets.add(Widgets.createSlot(new Point(x - 22, y+9)).markInput());
		}

		// Main armor slot for alternate suits
		if(!display.getAltStack().isEmpty()) {
			// For alternate suits, the slot shows the main armor that getAltStack resolved.
			widgets.add(Widgets.createSlot(new Point(x - 22, y+9)).entries(display.getAltStack().get(0)).markInput());
		}

		// Input Slots
		for (int k = 0; k < Math.min(10, inputSize); k++) {
			// The grid has five columns, and k/5 moves to the second row from k = 5. For example,
			// k = 7 gives x = 55 + 2*18 = 91 and y = 18 + 18 = 36. The loop stops at 10 entries,
			// so at most two rows are drawn.
			x = inputStartX + (k % 5) * inputSlotSpacingX;
			y = inputStartY + (k / 5) * inputSlotSpacingY;
			widgets.add(Widgets.createSlot(new Point(x, y)).entries(display.getInputEntries().get(k)).markInput());
		}

		// Output Slot(s), adjust Y position
		if (!display.getOutputEntries().isEmpty()) {
			// The output is placed one slot width past the fifth column, plus 4 pixels. In the
			// example that is 55 + 90 + 4 = 149 at y 27, level with the main-armor slot.
			outputX = inputStartX + (5) * inputSlotSpacingX + 4;
			outputY = centerY + 19;
			widgets.add(Widgets.createSlot(new Point(outputX, outputY)).entries(display.getOutputEntries().get(0)).markOutput());
		}



		// Add a clickable button for book entry if available
		String bookEntry = PatchouliHelper.resolveSuitEntry(display.getArmor());
		// A null entry means no book page, so no button is added.
		if (bookEntry != null) {
			int buttonWidth = 80;
			int buttonHeight = 20;
			// The button is centred horizontally, 2 pixels below the background. In the example it
			// sits at (60,69) and is 20 pixels tall, which fits within the 24-pixel label area.
			widgets.add(Widgets.createButton(new Rectangle(centerX + (GUI_WIDTH - buttonWidth) / 2, centerY + GUI_HEIGHT + 2, buttonWidth, buttonHeight), class_2561.method_43470("Book Entry"))
					.onClick(b -> PatchouliHelper.openBookEntry(class_2960.method_43902("thematic", "thematic"), class_2960.method_43902("thematic", bookEntry), 0))
					.tooltipLines(class_2561.method_43471("thematic.book_entry.tooltip")));
		}

		return widgets;
	}

	@Override
	public int getDisplayWidth(SuitRecipeDisplay display) {
		return GUI_WIDTH;
	}

	/**
	 * Includes LABEL_HEIGHT so that the book button drawn below the background stays inside the
	 * display.
	 */
	@Override
	public int getDisplayHeight() {
		// Return the total height including the additional label
		return GUI_HEIGHT + LABEL_HEIGHT;
	}
}
