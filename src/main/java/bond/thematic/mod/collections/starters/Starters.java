package bond.thematic.mod.collections.starters;

import bond.thematic.api.registries.armors.Collection;

/**
 * The starter suits a new player picks from; armors join it by naming the "starters" collection.
 */
public class Starters extends Collection {
    public Starters() {
        // Armors join by this exact name, so renaming it would leave them out of the starters.
        super("starters");
    }
}
