package bond.thematic.mod.abilities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client side of HulkSmashAbility: the rage overlay over the HUD while the smash is active, as the
 * other rage ultimates show.
 */
@Environment(EnvType.CLIENT)
public class ClientHulkSmash {
    /**
     * Client only; the overlay is keyed by the smash ability's own id.
     */
    public static void localEvents(HulkSmashAbility ability) {
        OverlayAbility.renderEvents(ability.getId());
    }
}
