package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

/**
 * Asked for the team (glow outline) colour of an entity. The first non-null colour wins and
 * later listeners are skipped; null overall keeps the default colour.
 */
public interface TeamColorCallback {

    Event<TeamColorCallback> EVENT = EventFactory.createArrayBacked(TeamColorCallback.class,
            (listeners) -> (entity) -> {
                for (TeamColorCallback listener : listeners) {
                    // A colour of 0 is non-null and therefore wins. Only null defers to later
                    // listeners, so return null, not 0, to pass.
                    Integer color = listener.interact(entity);
                    if (color != null) {
                        return color;
                    }
                }
                return null;
    });

    @Nullable
    Integer interact(class_1297 entity);
}
