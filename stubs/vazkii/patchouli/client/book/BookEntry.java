// Stand-in for Patchouli's BookEntry.
package vazkii.patchouli.client.book;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import vazkii.patchouli.common.book.Book;

// One entry of a book, with its id, name, visibility and the stacks its pages are relevant to.
public class BookEntry implements Comparable<BookEntry> {
    private final class_2960 id;
    private final class_2561 name;
    private final Book book;
    private boolean hidden = false;
    private final Map<class_1799, Integer> relevantStacks = new LinkedHashMap<>();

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

    public boolean shouldHide() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** Records that the given page of this entry shows the stack. */
    public void addRelevantStack(BookContentsBuilder builder, class_1799 stack, int page) {
        relevantStacks.put(stack, page);
    }

    /** Entries sort by name. */
    @Override
    public int compareTo(BookEntry other) {
        return name.getString().compareTo(other.name.getString());
    }
}
