/*
 * Plays a looping image sequence on a Patchouli page, with an optional header and the page's text
 * below. onDisplayed parses the frame id strings, and each render picks the current frame from a
 * tick count divided by frame_time and draws it centred.
 */
package bond.thematic.api.patchouli;

import com.google.gson.annotations.SerializedName;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

@Environment(value = EnvType.CLIENT)
public class AbilityVisualPage extends PageWithText {

	String title;
	@SerializedName("frames")
	List<String> frames;
	/**
	 * Ticks per frame; values below 1 are treated as 1 when choosing a frame.
	 */
	@SerializedName("frame_time")
	int frameTime = 4;
	@SerializedName("frame_width")
	int frameWidth = 96;
	@SerializedName("frame_height")
	int frameHeight = 54;

	/**
	 * Parsed again each time the page opens; unparsable ids are dropped, so they never appear as
	 * frames.
	 */
	transient List<class_2960> frameIds = new ArrayList<>();

	@Override
	public void onDisplayed(GuiBookEntry parent, int left, int top) {
		super.onDisplayed(parent, left, top);
		frameIds = new ArrayList<>();
		if (frames == null) return;

		for (String frame : frames) {
			class_2960 id = class_2960.method_12829(frame);
			if (id != null) frameIds.add(id);
		}
	}

	@Override
	public int getTextHeight() {
		// Text starts 96 pixels down; a default 54-pixel frame drawn from y 18 ends at 72, while a
		// frame taller than 78 reaches into the text.
		return 96;
	}

	@Override
	public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
		RenderSystem.enableBlend();

		class_2561 header = null;
		if (title != null && !title.isEmpty()) header = i18nText(title);

		if (header != null) {
			parent.drawCenteredStringNoShadow(graphics, header.method_30937(), GuiBook.PAGE_WIDTH / 2, 0, book.headerColor);
			GuiBook.drawSeparator(graphics, book, 0, 12);
		}

		int x = (GuiBook.PAGE_WIDTH - frameWidth) / 2;
		int y = 18;

		class_2960 frame = getCurrentFrame();
		if (frame != null) {
			// The full texture is mapped onto a frame_width by frame_height area centred on the
			// page.
			graphics.method_25290(frame, x, y, 0.0F, 0.0F, frameWidth, frameHeight, frameWidth, frameHeight);
		} else {
			parent.drawCenteredStringNoShadow(graphics, class_2561.method_30163("No preview frames configured.").method_30937(), GuiBook.PAGE_WIDTH / 2, y + 8, 0x777777);
		}

		super.render(graphics, mouseX, mouseY, pticks);
	}

	private class_2960 getCurrentFrame() {
		if (frameIds == null || frameIds.isEmpty()) return null;

		// The client world's time is used when a world exists; otherwise wall-clock milliseconds
		// divided by 50 gives a comparable 20-per-second count.
		long ticks = 0L;
		if (class_310.method_1551().field_1687 != null) {
			ticks = class_310.method_1551().field_1687.method_8510();
		} else {
			ticks = System.currentTimeMillis() / 50L;
		}

		int speed = Math.max(1, frameTime);
		// Example: frame_time 4 with three frames at tick 25 gives 25 / 4 = 6 and 6 % 3 = 0, so
		// the first frame shows.
		int idx = (int) ((ticks / speed) % frameIds.size());
		return frameIds.get(idx);
	}
}
