package bond.thematic.mod.world;

/**
 * The mod's village buildings. They come from the data pack's village template pools, which add
 * the pieces to the vanilla pools when the world loads, so there is nothing to register in code;
 * init() keeps the place in the start-up order where Thematic sets up its world content.
 */
public class VillageStructures {
    /**
     * This is empty; calling it only loads the class.
     */
    public static void init() {
    }
}
