// Stand-in for Patchouli's PatchouliAPI: the entry point to the book API; opening a book is GUI work and does nothing.
package vazkii.patchouli.api;

import net.minecraft.class_2960;

public final class PatchouliAPI {
    public interface IPatchouliAPI {
        void openBookEntry(class_2960 book, class_2960 entry, int page);
    }

    private static final IPatchouliAPI INSTANCE = (book, entry, page) -> {};

    private PatchouliAPI() {}

    public static IPatchouliAPI get() {
        return INSTANCE;
    }
}
