package bond.thematic.mod.entity.sprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The HUD sprites now on screen, ticked at the end of every client tick and drawn with the HUD. The
 * list is synchronized; lock on it to walk it.
 */
public class SpriteManager {
    private static final List<SpriteEntity> ENTITIES = Collections.synchronizedList(new ArrayList<>());

    public static List<SpriteEntity> getEntities() {
        // This is the live list, not a copy. Hold its lock while iterating, or changes from
        // elsewhere can break the loop.
        return ENTITIES;
    }
}
