package bond.thematic.api.registries.keybind;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SuperSpeedAbility;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Raises or lowers a speedster's running speed one step per press (only with super speed). While riding one of the mod's
 * vehicles the same keys zoom the third-person camera instead (raise zooms in, lower zooms out).
 */
public class SpeedKeybind {
    private static final int SPEED_STEP = 5;
    private static final float ZOOM_STEP = 0.25f;
    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private final class_304 keyBinding;
    private final String translationKey;
    private final boolean lower;

    public SpeedKeybind(String translationKey, int keyCode, boolean lower) {
        this.translationKey = translationKey;
        this.lower = lower;
        this.keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                keyCode,
                "category.thematic"
        ));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each queued press counts once, so a held key repeats at the key repeat rate.
            while (this.keyBinding.method_1436()) {
                // Presses made while there is no player are still drained, and then dropped.
                if (client.field_1724 == null) continue;
                // Riding a vehicle is checked first, so running speed never changes while mounted.
                if (client.field_1724.method_5854() instanceof AbstractVehicleEntity) {
                    // Lower adds and raise subtracts, since a larger multiplier puts the camera
                    // farther out.
                    float zoom = ThematicKeybinds.zoomMultiplier + (this.lower ? ZOOM_STEP : -ZOOM_STEP);
                    // The zoom is clamped to 1..4. At 3.9, lower gives 4.15, which is stored as
                    // 4.0.
                    ThematicKeybinds.zoomMultiplier = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
                } else if (ThematicHelper.hasInstance(client.field_1724, SuperSpeedAbility.class)) {
                    // Only the change of plus or minus 5 is sent, never an absolute speed.
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSpeedComponent(this.lower ? -SPEED_STEP : SPEED_STEP));
                }
            }
        });
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_304 getKeyBinding() {
        return keyBinding;
    }
}
