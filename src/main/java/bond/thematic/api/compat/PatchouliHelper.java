package bond.thematic.api.compat;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.api.PatchouliAPI;

/**
 * Helper class for interacting with the Patchouli Guide Book system.
 * Provides methods for opening entries, resolving suit-based entries, and creating guide book stacks.
 */
public class PatchouliHelper {

    /**
     * Entries are looked up only under the en_us folder, whatever language the client uses.
     */
    private static final String ENTRIES_BASE = "patchouli_books/thematic/en_us/entries/";

    /**
     * Opens a specific entry page in the Patchouli guide book.
     * 
     * @param book The ResourceLocation of the book
     * @param entry The ResourceLocation of the entry
     * @param page The page number to open
     */
    public static void openBookEntry(class_2960 book, class_2960 entry, int page) {
        class_310 client = class_310.method_1551();
        // Opening runs as a task on the client thread; errors, such as a missing book, are ignored
        // there.
        client.method_18858(() -> {
            try {
                PatchouliAPI.get().openBookEntry(book, entry, page);
            } catch (Exception ignored) {
                // Silently ignore if book not found or other error
            }
        });
    }

    /**
     * Resolves the guide book entry path associated with the given suit/armor.
     * Handles alternative armor by redirecting to the main armor's suit entry.
     * 
     * @param armor The ThematicArmor to resolve the suit for
     * @return The suit entry path (e.g., "suits/mj"), or null if no suit entry exists
     */
    @Nullable
    public static String resolveSuitEntry(@Nullable ThematicArmor armor) {
        if (armor == null) {
            return null;
        }

        class_310 client = class_310.method_1551();

        // Handle ThematicArmorAlt by resolving the main armor
        ThematicArmor target = armor;
        // Alt armors share their main armor's entry; an alt with no main armor uses its own id.
        if (armor instanceof ThematicArmorAlt alt && alt.getMainArmor() != null) {
            target = alt.getMainArmor();
        }

        // Get the armor identifier's path (without namespace)
        String suitEntry = "suits/" + target.getIdentifier().method_12832();

        // Check if the suit entry exists
        class_2960 resourceLocation = class_2960.method_43902("thematic", ENTRIES_BASE + suitEntry + ".json");
        // Returns the entry path only if its JSON file is present in the loaded resources, for
        // example "suits/mj" when ".../entries/suits/mj.json" exists.
        if (client.method_1478().method_14486(resourceLocation).isPresent()) {
            return suitEntry;
        }

        return null;
    }

    /**
     * Creates a new ItemStack of the patchouli:guide_book item with an NBT-bound book ID.
     * 
     * @param bookId The ResourceLocation of the book to bind to the item
     * @return The generated ItemStack
     */
    public static class_1799 getGuideBookStack(class_2960 bookId) {
        // The book is picked by the "patchouli:book" NBT string; an id with no matching book still
        // gives a stack.
        class_1799 stack = new class_1799((class_1935) class_7923.field_41178.method_10223(new class_2960("patchouli", "guide_book")));
        class_2487 tag = new class_2487();
        tag.method_10582("patchouli:book", bookId.toString());
        // Replaces any NBT the new stack had with this tag.
        stack.method_7980(tag);
        return stack;
    }
}
