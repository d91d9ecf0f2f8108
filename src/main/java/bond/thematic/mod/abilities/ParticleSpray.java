package bond.thematic.mod.abilities;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.ParticleSprayEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Hold-to-spray ability whose cooldown works as a heat meter. Every held tick spawns a spray
 * entity and adds 3 to the cooldown, and every tick that is not held lowers it. Once the cooldown
 * reaches duration, stopHolding is called. For example, with a duration of 60, twenty held ticks
 * bring it to 60, and the next tick calls stopHolding. The ability keeps ticking while cooldown is
 * above zero or the ability is active.
 */
public class ParticleSpray extends ThematicAbility implements ITickableAbility {

    public ParticleSpray(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().build();
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (getCooldown(playerEntity) >= (int) duration(playerEntity)) {
            AbilityUtils.stopHolding(playerEntity, this.getId());
        }

        if (AbilityUtils.isHeldDown(playerEntity, this.getId())) {
            effect(playerEntity);
            incrementCooldown(playerEntity, 3);
        } else {
            decrementCooldown(playerEntity);
        }
    }

    public void effect(class_1657 playerEntity) {
        if (!playerEntity.method_37908().field_9236) {
            ParticleSprayEntity particleSpray = new ParticleSprayEntity(playerEntity.method_37908(), playerEntity, 2f);
            // The spawn point is the player's position raised by 1.05 when method_5715 returns
            // true and by 1.25 otherwise. The entity is launched along pitch and yaw at 3.5 with
            // no divergence, and its max age is set to duration.
            particleSpray.method_33574(new class_243(playerEntity.method_19538().method_10216(), playerEntity.method_19538().method_10214() + (playerEntity.method_5715() ? 1.05 : 1.25), playerEntity.method_19538().method_10215()));
            particleSpray.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 3.5F, 0.0F);
            particleSpray.method_7438(damage(playerEntity));
            particleSpray.setMaxAge((int)duration(playerEntity));
            particleSpray.setEffect(assets().particleEffect());
            playerEntity.method_37908().method_8649(particleSpray);
        }
        // The sound plays on about 1 in 10 calls, from both sides. It uses the configured asset
        // sound when one exists and falls back to "canary_cry" otherwise.
        if (Thematic.random().nextInt(10) == 1) {
            if (assets().sound() != null) {
                playSound(playerEntity, assets().convertedSound());
            } else {
                playSound(playerEntity, "canary_cry");
            }
        }
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }
}
