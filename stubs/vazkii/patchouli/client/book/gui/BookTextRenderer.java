// Stand-in for Patchouli's BookTextRenderer: holds the text of a page; drawing is left out.
package vazkii.patchouli.client.book.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class BookTextRenderer {
    private final class_2561 text;

    public BookTextRenderer(GuiBook gui, class_2561 text, int x, int y) {
        this.text = text;
    }

    public class_2561 getText() {
        return text;
    }

    public void render(class_332 graphics, int mouseX, int mouseY) {}

    /** Clicks on links would open them; no text is laid out here, so nothing is hit. */
    public boolean click(double mouseX, double mouseY, int mouseButton) {
        return false;
    }
}
