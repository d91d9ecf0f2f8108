// Stand-in for Patchouli's BookPage.
package vazkii.patchouli.client.book;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.common.book.Book;

// One page of an entry; build() binds it to its entry's book, onDisplayed() to the screen showing it. Drawing is
// left to subclasses and does nothing here.
public abstract class BookPage {
    protected transient Book book;
    protected transient GuiBookEntry parent;
    protected transient List<class_4185> buttons = new ArrayList<>();

    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        // Patchouli also keeps the entry and page number; only the book here.
        this.book = entry.getBook();
    }

    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        this.parent = parent;
        this.buttons = new ArrayList<>();
    }

    /** Buttons of this page, for as long as it is displayed. */
    protected void addButton(class_4185 button) {
        buttons.add(button);
    }

    public abstract void render(class_332 graphics, int mouseX, int mouseY, float pticks);

    public boolean mouseClicked(double mouseX, double mouseY, int mouseButton) {
        return false;
    }

    public class_2561 i18nText(String text) {
        return class_2561.method_43471(text);
    }

    public String i18n(String text) {
        return i18nText(text).getString();
    }
}
