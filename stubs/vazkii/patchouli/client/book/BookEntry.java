// Stand-in for Patchouli's BookEntry.
package vazkii.patchouli.client.book;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import vazkii.patchouli.common.book.Book;

// One entry of a book, with its id and name.
public class BookEntry implements Comparable<BookEntry> {
    private final class_2960 id;
    private final class_2561 name;
    private final Book book;

    public BookEntry(class_2960 id, class_2561 name, Book book) {
        this.id = id;
        this.name = name;
        this.book = book;
    }

    public class_2960 getId() {
        return id;
    }

    public class_2561 getName() {
        return name;
    }

    public Book getBook() {
        return book;
    }

    /** Nothing locks or hides entries here. */
    public boolean shouldHide() {
        return false;
    }

    /** Which page shows a stack; nothing here looks entries up by stack, so it is not kept. */
    public void addRelevantStack(BookContentsBuilder builder, class_1799 stack, int page) {
    }

    /** Entries sort by name. */
    @Override
    public int compareTo(BookEntry other) {
        // Patchouli sorts by priority and sortnum first; names only break ties.
        return name.getString().compareTo(other.name.getString());
    }
}
