/*
 * Displays one alloy smelter recipe, looked up by id in the client's recipe manager, as two inputs
 * and a result above the page's text. build resolves the recipe and marks its result as relevant
 * to the entry; render draws the header, then the stacks only when a recipe was found.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.registries.recipe.AlloySmelterRecipe;

import com.google.gson.annotations.SerializedName;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

@Environment(value = EnvType.CLIENT)
public class AlloySmelterRecipePage extends PageWithText {

	@SerializedName("recipe")
	private String recipeIdString;

	@SerializedName("title")
	private String title;

	/**
	 * Stays null when the id does not parse, no world is loaded at build time, or the id names a
	 * recipe of another class; the page then shows only its header and text.
	 */
	transient AlloySmelterRecipe recipe;

	@Override
	public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
		super.build(level, entry, builder, pageNum);
		final class_2960 parsedRecipeId = class_2960.method_12829(recipeIdString);

		recipe = this.findClientSideRecipe(parsedRecipeId);
		if (recipe != null) {
			// Registers the output so the book associates that item with this entry and page.
			entry.addRelevantStack(builder, recipe.getResultItem(), pageNum);
		}
	}

	@Override
	public int getTextHeight() {
		// Text starts 115 pixels down, below the recipe layout.
		return 115;
	}

	@Environment(EnvType.CLIENT)
	@Override
	public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
		RenderSystem.enableBlend();

		class_2561 toDraw = null;
		if (title != null && !title.isEmpty()) toDraw = i18nText(title);

		if (toDraw != null) {
			parent.drawCenteredStringNoShadow(graphics, toDraw.method_30937(), GuiBook.PAGE_WIDTH / 2, 0, book.headerColor);
			GuiBook.drawSeparator(graphics, book, 0, 12);
		}

		if (recipe == null) {
			super.render(graphics, mouseX, mouseY, pticks);
			return;
		}

		// Inputs sit at x 3, y 25 and 45, with the result at x 53, y 35, level with the gap
		// between them; an empty input leaves its slot blank.
		int startX = 28;
		int startY = 25;

		if (!recipe.getInput1().method_7960()) parent.renderItemStack(graphics, startX - 25, startY, mouseX, mouseY, recipe.getInput1());
		if (!recipe.getInput2().method_7960()) parent.renderItemStack(graphics, startX - 25, startY + 20, mouseX, mouseY, recipe.getInput2());
		parent.renderItemStack(graphics, startX + 25, startY + 10, mouseX, mouseY, recipe.getResultItem());

		super.render(graphics, mouseX, mouseY, pticks);
	}

	@Nullable
	private AlloySmelterRecipe findClientSideRecipe(class_2960 id) {
		if (id == null) return null;

		class_310 client = class_310.method_1551();
		if (client.field_1687 == null) return null;

		class_1863 recipeManager = client.field_1687.method_8433();
		// Looked up by id only; the instanceof check rejects a recipe of any other class under
		// that id.
		Optional<? extends class_1860<?>> entry = recipeManager.method_8130(id);
		if (entry.isPresent() && entry.get() instanceof AlloySmelterRecipe alloyRecipe) return alloyRecipe;
		return null;
	}
}
