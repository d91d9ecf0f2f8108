/*
 * Cloaks a player for a timed span and breaks the cloak when the player is hit. Activation plays a
 * sound and applies two status effects lasting duration(player) ticks. The constructor registers
 * each instance as a damage listener, so every damage event reaches onDamage. onDamage strips both
 * effects and starts the cooldown only when the struck player owns the ability, has it active, and
 * still carries the first effect.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class CloakingDeviceAbility extends ThematicAbility implements ITemporarilyActiveAbility, LivingEntityEvents.DamageCallback {
    public CloakingDeviceAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
        // Registration is per instance, so each constructed ability gets its own damage callbacks.
        EventBus.registerDamageListener(this);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        playSound(player, "cloaking_device", 0, 1.0f, 1.0f);
        // The first effect uses a fixed amplifier of 10 and the second takes amplifier(player)
        // truncated to an int. Neither shows particles, and only the first shows an icon.
        player.method_6092(new class_1293(class_1294.field_5905, (int) duration(player), 10, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), (int)amplifier(player), false, false, false));
    }

    @Override
    public boolean onDamage(class_1309 victim, class_1282 source, float amount) {
        if(victim instanceof class_1657 playerEntity)
            if (AbilityUtils.hasAbility(playerEntity, getId()) && playerEntity.method_6059(class_1294.field_5905))
                if(AbilityUtils.isActive(playerEntity, getId())) {
                    // Both effects are removed together so the cloak cannot stay half on after a
                    // hit.
                    playerEntity.method_6016(class_1294.field_5905);
                    playerEntity.method_6016(class_1294.field_5904);
                    AbilityUtils.setCooldown(playerEntity, cooldown(playerEntity), getId());
                }
        return false;
    }
}
