// Stand-in for Patchouli's GuiBookEntry: the book screen showing one entry's pages.
package vazkii.patchouli.client.book.gui;

import vazkii.patchouli.client.book.BookEntry;

public class GuiBookEntry extends GuiBook {
    public GuiBookEntry(BookEntry entry) {
        super(entry.getBook());
    }
}
