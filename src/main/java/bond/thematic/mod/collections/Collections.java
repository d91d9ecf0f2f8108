/*
 * Registers a new Starters collection with Thematic whenever onInitialize is called.
 */
package bond.thematic.mod.collections;

import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.starters.Starters;

public class Collections {
    public static void onInitialize() {
        Thematic.addCollection(new Starters());
    }
}
