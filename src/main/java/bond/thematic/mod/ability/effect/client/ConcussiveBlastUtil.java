/*
 * Registers a Fabric render callback that, just before entities are drawn, renders a layered beam
 * for the local player once the given ability has been held past a threshold. Each guard returns
 * early, so the beam is drawn only when the check on field_1690 passes, a player exists, the
 * player has armor and that armor provides the ability.
 */
package bond.thematic.mod.ability.effect.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;

public class ConcussiveBlastUtil {

    /**
     * Each call adds one more listener to the event, so calling this twice with the same ID draws
     * the beam twice per frame.
     */
    public static void registerConcussiveBlastEvents(String abilityID) {
        WorldRenderEvents.BEFORE_ENTITIES.register((context) -> {
            class_310 client = class_310.method_1551();

            if (!client.field_1690.method_31044().method_31034())
                return;

            class_746 player = client.field_1724;
            if (player == null) return;

            // Check if ability is being used
            if (!AbilityUtils.isHeldDownFor(player, abilityID, 10.0))
                return;

            ThematicArmor armor = ThematicHelper.getArmor(player);
            if (armor == null) return;

            ThematicAbility ability = armor.getAbility(abilityID);
            if (ability == null) return;

            class_4587 matrices = context.matrixStack();
            class_4597 vertexConsumers = client.method_22940().method_23001();

            // Pairing this with the call in finally leaves the shared matrix stack as it was, even
            // if renderLayeredBeam throws, so later entity rendering does not inherit leftover
            // transforms.
            matrices.method_22903();
            try {
                HeatVisionUtil.renderLayeredBeam(matrices, vertexConsumers, context, player, ability, 1.0f);
            } finally {
                matrices.method_22909();
            }
        });
    }
}
