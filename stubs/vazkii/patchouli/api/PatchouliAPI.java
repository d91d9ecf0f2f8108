// Stand-in for Patchouli's PatchouliAPI: the entry point to the book API; opening a book is GUI work and does nothing.
package vazkii.patchouli.api;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_3222;

public final class PatchouliAPI {
    public interface IPatchouliAPI {
        void openBookEntry(class_2960 book, class_2960 entry, int page);

        default void openBookGUI(class_3222 player, class_2960 book) { }

        /** The guide book item for the book; Patchouli's item is absent here, so the stack is empty. */
        default class_1799 getBookStack(class_2960 book) {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960("patchouli", "guide_book")));
            stack.method_7948().method_10582("patchouli:book", book.toString());
            return stack;
        }
    }

    private static final IPatchouliAPI INSTANCE = (book, entry, page) -> {};

    private PatchouliAPI() {}

    public static IPatchouliAPI get() {
        return INSTANCE;
    }
}
