/*
 * Checks the two suit page types for Patchouli books: they are registered under thematic:stats and
 * thematic:abilities and build their text from a suit id. A book, an entry and an entry screen are
 * made in code, each page is given the steve suit id and displayed, and the text of the page's
 * renderer is read back.
 */
package bond.thematic.api.patchouli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;
import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.ClientBookRegistry;
import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.common.book.Book;

class SuitPagesTest {
    private static final class_2960 STEVE = new class_2960("thematic", "steve");

    @Test
    void aSuitsBookPagesListItsStatsAndLinkItsAbilities() throws Exception {
        TestGame.game();
        assertSame(SuitStatsPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "stats")));
        assertSame(SuitAbilityPage.class, ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "abilities")));
        Book book = new Book(new class_2960("thematic", "guide"), 0);
        BookEntry suitEntry = new BookEntry(new class_2960("thematic", "suits/steve"), class_2561.method_43470("Steve"), book);
        GuiBookEntry gui = new GuiBookEntry(suitEntry);

        // As Patchouli makes a page of its JSON type: the registered class, its fields filled from the book.
        SuitStatsPage stats = (SuitStatsPage) ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", "stats")).getDeclaredConstructor().newInstance();
        stats.suitId = STEVE;
        stats.onDisplayed(gui, 0, 0);
        String text = stats.bookTextRenderer.getText().getString();
        assertTrue(text.startsWith("$(1)Base Stats (Common):$()"), text);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // match, even one at the end: "a- 10b- 10" gives 3 pieces, 2 matches. Four of each fit
        // steve's four stats at base 10 and maximum 20.
        assertEquals(4, text.split("- 10", -1).length - 1, text);
        assertEquals(4, text.split("- 20", -1).length - 1, text);

        // The abilities page links the entry of each visible ability; a missing entry leaves the list short.
        BookContentsBuilder contents = new BookContentsBuilder();
        SuitAbilityPage abilities = new SuitAbilityPage();
        abilities.suitId = STEVE;
        abilities.build(null, suitEntry, contents, 1);
        abilities.onDisplayed(gui, 0, 0);
        // No entry under abilities/yearn_for_the_mines exists yet, so the list renders as an empty
        // string.
        assertEquals("", abilities.bookTextRenderer.getText().getString());
        contents.addEntry(new BookEntry(new class_2960("thematic", "abilities/yearn_for_the_mines"), class_2561.method_43470("Yearn"), book));
        // A new page is built after the entry is added, so its links come from the updated
        // contents.
        abilities = new SuitAbilityPage();
        abilities.suitId = STEVE;
        abilities.build(null, suitEntry, contents, 1);
        abilities.onDisplayed(gui, 0, 0);
        assertEquals("$(l:thematic:abilities/yearn_for_the_mines)Yearn$(/l)", abilities.bookTextRenderer.getText().getString());

        // A page naming an unknown suit shows nothing.
        SuitStatsPage unknown = new SuitStatsPage();
        unknown.suitId = new class_2960("thematic", "t_client_no_suit");
        unknown.onDisplayed(gui, 0, 0);
        // The renderer stays null, so an unknown suit never gets text made.
        assertNull(unknown.bookTextRenderer);
    }
}
