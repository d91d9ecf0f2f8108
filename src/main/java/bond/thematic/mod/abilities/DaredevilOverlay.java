/*
 * Draws a client-side vision overlay and recolours team colours while the local player has a given
 * ability. init registers two callbacks keyed by the ability id. Each checks the local player on
 * every call, so the overlay turns on and off as the ability is gained or lost.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.rendering.ShaderManager;
import bond.thematic.api.util.AbilityUtils;

import ladysnake.satin.api.event.ShaderEffectRenderCallback;
import ladysnake.satin.api.managed.ManagedShaderEffect;

import net.minecraft.class_124;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class DaredevilOverlay {

    // Reference to the shader instance
    private static final ManagedShaderEffect daredevilShader = ShaderManager.daredevilVisionShader;

    /**
     * Each call registers a new pair of listeners, so calling it twice doubles them.
     */
    public static void init(String id) {
        ShaderEffectRenderCallback.EVENT.register(tickDelta -> {
            class_746 clientPlayerEntity = class_310.method_1551().field_1724;
            if (clientPlayerEntity == null) return;
            if (AbilityUtils.hasAbility(class_310.method_1551().field_1724, id)) {
                daredevilShader.render(tickDelta);
            }
        });

        // The playerEntity argument is never read, so when the local player has the ability, every
        // player gets the same fixed colour. Otherwise null is returned.
        TeamColorCallback.EVENT.register(playerEntity -> {
            if (class_310.method_1551().field_1724 != null) {
                if (AbilityUtils.hasAbility(class_310.method_1551().field_1724, id))
                    return class_124.field_1061.method_532();
            }
            return null;
        });
    }
}
