/*
 * A passive ability that replaces flash effects on its owner. On the server, a callback runs after
 * any status effect is applied. If the target is a player with this ability and the effect is in
 * FLASH_EFFECTS, the effect is removed and a fixed class_1294.field_5916 effect is applied for 100
 * ticks at amplifier 10. On the client, the vision overlay is installed for this id.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

public class DaredevilVisionAbility extends PassiveAbility {
    public DaredevilVisionAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // Immunity to flash effects: they are removed and replaced with another effect
        StatusEffectAppliedCallback.APPLIED_AFTER.register((living, instance, entity) -> {
            if (living instanceof class_1657 playerEntity) {
                if (AbilityUtils.hasAbility(playerEntity, getId()) &&
                        ThematicStatusEffects.FLASH_EFFECTS.contains(instance.method_5579())) {
                    playerEntity.method_6016(instance.method_5579());
                    playerEntity.method_6092(new class_1293(class_1294.field_5916, 100, 10));
                    // True is returned only when the effect was swapped. Every other case,
                    // including non-player entities, returns false.
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        DaredevilOverlay.init(getId());
    }
}
