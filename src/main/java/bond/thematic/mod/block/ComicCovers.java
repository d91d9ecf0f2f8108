package bond.thematic.mod.block;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.decoration.ComicCover;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Every comic cover made so far, in the order they were made, and the loot box that hands out a
 * random one of them.
 */
public class ComicCovers {

    /**
     * Copy-on-write, so the list handed out by comicCovers can be read while covers are being
     * added.
     */
    private static final List<ComicCover> COVERS = new CopyOnWriteArrayList<>();

    /**
     * Using it gives one random comic cover and uses up the box; with no covers it does nothing.
     */
    public static final class_1792 LOOT_BOX = ItemRegistry.registerItem(new class_1792(new class_1792.class_1793()) {
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 box = user.method_5998(hand);
            // Passes, and the box is kept.
            if (COVERS.isEmpty()) return class_1271.method_22430(box);
            if (!world.field_9236) {
                // The list is not empty here, so nextInt gets a bound of at least 1. Each cover is
                // equally likely.
                ComicCover cover = COVERS.get(Thematic.random.nextInt(COVERS.size()));
                // A cover that does not fit in the inventory is dropped by the user.
                class_1799 coverStack = new class_1799(cover.getBlockItem());
                if (!user.method_7270(coverStack) || !coverStack.method_7960()) user.method_7328(coverStack, false);
                // One box is used up per cover given.
                box.method_7934(1);
            }
            return class_1271.method_29237(box, world.field_9236);
        }
    }, "comic_loot_box");

    /**
     * ComicCover's constructor calls this, so the list keeps the order in which covers were made.
     */
    public static void addCover(ComicCover cover) {
        COVERS.add(cover);
    }

    /**
     * The live list, not a copy.
     */
    public static List<ComicCover> comicCovers() {
        return COVERS;
    }

    /**
     * Calling this only loads the class, which registers the loot box.
     */
    public static void init() {
        // NO-OP
    }
}
