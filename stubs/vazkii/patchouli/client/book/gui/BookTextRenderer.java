// Stand-in for Patchouli's BookTextRenderer: holds the text of a page and where it starts; drawing is left out.
package vazkii.patchouli.client.book.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class BookTextRenderer {
    private final GuiBook gui;
    private final class_2561 text;
    private final int x;
    private final int y;

    public BookTextRenderer(GuiBook gui, class_2561 text, int x, int y) {
        this.gui = gui;
        this.text = text;
        this.x = x;
        this.y = y;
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
