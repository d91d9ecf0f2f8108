/*
 * Registers a world-render listener, run before entities are drawn, that draws an ability's beam
 * from the local player in first person through HeatVisionUtil's layered-beam renderer.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;

/**
 * Draws the hand beam in first person while the ability's key is held and the ability is not
 * blocked; the third-person beam comes from the ability's render layer.
 */
public class HandBeamUtil {

    public static void registerEvents(String abilityID) {
        WorldRenderEvents.BEFORE_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (!client.field_1690.method_31044().method_31034()) return;

            class_746 player = client.field_1724;
            // Checked before any armor lookup, so frames where the key is not held cost only this
            // test.
            if (player == null || !AbilityUtils.isHeldDown(player, abilityID)) return;

            try {
                ThematicArmor armor = ThematicHelper.getArmor(player);
                if (armor == null) return;

                ThematicAbility ability = armor.getAbility(abilityID);
                // The ability comes from the worn armor, so a suit without this id draws nothing
                // even while the key is held.
                if (ability == null || ability.isBlocked(player)) return;

                class_4587 matrices = context.matrixStack();
                // Pushed so the beam's transforms stay local; the finally pops even when rendering
                // throws, keeping the shared stack balanced.
                matrices.method_22903();
                try {
                    class_4597 vcp = client.method_22940().method_23001();
                    HeatVisionUtil.renderLayeredBeam(matrices, vcp, context, player, ability, 1.0f);
                } finally {
                    matrices.method_22909();
                }
            } catch (Exception e) {
                Thematic.LOGGER.error(e.getMessage());
            }
        });
    }
}
