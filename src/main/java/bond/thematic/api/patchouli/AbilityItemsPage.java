/*
 * Shows a titled grid of item icons named by id strings on a Patchouli page, with the page's text
 * below. build turns each id into a stack, skipping bad ones, and registers every kept stack with
 * the entry so the book associates those items with this page. render then lays the stacks out
 * five per row.
 */
package bond.thematic.api.patchouli;

import com.google.gson.annotations.SerializedName;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

@Environment(value = EnvType.CLIENT)
public class AbilityItemsPage extends PageWithText {

	String title;
	@SerializedName("items")
	List<String> itemIds;

	/**
	 * Rebuilt from scratch on each build so a book reload does not keep stacks from an earlier
	 * pass.
	 */
	transient List<class_1799> stacks = new ArrayList<>();

	@Override
	public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
		super.build(level, entry, builder, pageNum);

		stacks = new ArrayList<>();
		if (itemIds == null) return;

		for (String idString : itemIds) {
			class_2960 id = class_2960.method_12829(idString);
			// Ids that fail to parse, or that the item registry maps to the item excluded below,
			// are skipped without error.
			if (id == null) continue;

			class_1792 item = class_7923.field_41178.method_10223(id);
			if (item == null || item == class_1802.field_8162) continue;

			class_1799 stack = new class_1799(item);
			stacks.add(stack);
			entry.addRelevantStack(builder, stack, pageNum);
		}
	}

	@Override
	public int getTextHeight() {
		// Text starts 86 pixels down; grid rows start at y 20, 40 and 60, so a fourth row at 80
		// would reach into the text.
		return 86;
	}

	@Override
	public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
		int cols = 5;
		// Centres a five-wide block of 16-pixel icons, then shifts it 5 left; spacing is 18 across
		// and 20 down.
		int startX = (GuiBook.PAGE_WIDTH - cols * 16) / 2 - 5;
		int startY = 20;
		int xSpacing = 18;
		int ySpacing = 20;

		RenderSystem.enableBlend();

		class_2561 header = null;
		if (title != null && !title.isEmpty()) header = i18nText(title);

		if (header != null) {
			parent.drawCenteredStringNoShadow(graphics, header.method_30937(), GuiBook.PAGE_WIDTH / 2, 0, book.headerColor);
			GuiBook.drawSeparator(graphics, book, 0, 12);
		}

		for (int i = 0; i < stacks.size(); i++) {
			// Example: the eighth stack (i = 7) lands in row 1, column 2, at startX + 36 and y 40.
			int row = i / cols;
			int col = i % cols;
			int x = startX + col * xSpacing;
			int y = startY + row * ySpacing;
			parent.renderItemStack(graphics, x, y, mouseX, mouseY, stacks.get(i));
		}

		super.render(graphics, mouseX, mouseY, pticks);
	}
}
