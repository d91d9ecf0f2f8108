// Stand-in for Patchouli's PageWithText: a page with a block of book text below its own content.
package vazkii.patchouli.client.book.page.abstr;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.BookPage;
import vazkii.patchouli.client.book.gui.BookTextRenderer;
import vazkii.patchouli.client.book.gui.GuiBookEntry;

public abstract class PageWithText extends BookPage {
    protected IVariable text;
    protected transient BookTextRenderer textRender;

    /** Where the text starts, below the page's own content. */
    public abstract int getTextHeight();

    public boolean shouldRenderText() {
        return true;
    }

    @Override
    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        super.onDisplayed(parent, left, top);
        textRender = text == null ? null : new BookTextRenderer(parent, text.as(class_2561.class), 0, getTextHeight());
    }

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        if (shouldRenderText() && textRender != null)
            textRender.render(graphics, mouseX, mouseY);
    }
}
