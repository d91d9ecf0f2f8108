/*
 * Ultimate ability that roots the player and repeatedly fires sonic projectiles for a timed span.
 * A server-side press marks it active for duration(player). Each active tick spawns a
 * CanaryCryEntity along the player's look and replays the animation and sound every 20 ticks.
 * blockMovement holds the player in place for the whole span.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.CanaryCryEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class CripplingCanaryCryAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public CripplingCanaryCryAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
        playAnimationAndSound(playerEntity);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The parent tick runs first on every tick, whether or not the cry is active.
        super.tick(playerEntity, armorStack, tickCooldown);

        if(AbilityUtils.isActive(playerEntity, getId())) {
            temporarilyActive(playerEntity, this);
            // Repeats on ticks where the player's tick counter is a multiple of 20.
            if(playerEntity.field_6012 % 20 == 0)
                playAnimationAndSound(playerEntity);
            // One projectile per active tick, so the number of shots grows with duration(player).
            effect(playerEntity);
        }
    }


    public void effect(class_1657 playerEntity) {
        if(!playerEntity.method_37908().field_9236) {
            var canaryCryEntity = new CanaryCryEntity(playerEntity.method_37908(), playerEntity, true);
            // Launched from the player's pitch and yaw at speed 3.5, with no roll offset and no
            // spread.
            canaryCryEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 3.5F, 0.0F);
            playerEntity.method_37908().method_8649(canaryCryEntity);
        }
    }

    /**
     * The server triggers the animation and the client plays the sound, so each side does only its
     * own half.
     */
    private void playAnimationAndSound(class_1657 playerEntity) {
        if(!playerEntity.method_37908().field_9236)
            AbilityUtils.triggerAnimation(playerEntity, "crippling_canary_cry");
        else
            playSound(playerEntity, "canary_cry");
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        if(AbilityUtils.isActive(livingEntity, getId())) return true;
        return super.blockMovement(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Presses are accepted only on the server, and only once the cooldown is at or below zero.
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack){
        // Ticks while a cooldown remains or the cry is active.
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
