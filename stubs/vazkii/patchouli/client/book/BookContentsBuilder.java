// Stand-in for Patchouli's BookContentsBuilder: the entries of a book being built, by id.
package vazkii.patchouli.client.book;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class BookContentsBuilder {
    private final Map<class_2960, BookEntry> entries = new LinkedHashMap<>();

    public void addEntry(BookEntry entry) {
        entries.put(entry.getId(), entry);
    }

    @Nullable
    public BookEntry getEntry(class_2960 id) {
        return entries.get(id);
    }
}
