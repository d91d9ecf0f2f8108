// Stand-in for Patchouli's GuiBook: the book screen (titled by the book id); its drawing helpers do nothing.
package vazkii.patchouli.client.book.gui;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import vazkii.patchouli.common.book.Book;

public class GuiBook extends class_437 {
    public static final int PAGE_WIDTH = 116;

    public GuiBook(Book book) {
        super(class_2561.method_43470(book.id.toString()));
    }

    /**
     * Draws nothing in this stub, unlike Patchouli, which draws the book's separator line.
     */
    public static void drawSeparator(class_332 graphics, Book book, int x, int y) {}

    public void drawCenteredStringNoShadow(class_332 graphics, class_5481 text, int x, int y, int color) {}

    public void drawCenteredStringNoShadow(class_332 graphics, String text, int x, int y, int color) {}

    public void renderItemStack(class_332 graphics, int x, int y, int mouseX, int mouseY, class_1799 stack) {}
}
