package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Ground pound from the air, without the jump: the player drives straight down and the landing
 * hits like GroundPoundAbility's.
 */
public class GroundPoundNoJumpAbility extends GroundPoundAbility {
    public GroundPoundNoJumpAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Presses on the client or during cooldown do nothing.
        if (player.method_37908().field_9236 || getCooldown(player) > 0) return;

        AbilityUtils.triggerAnimation(player, getAnimation());
        // The flag is keyed by this ability's id, so other ground pounds keep their own state.
        AbilityUtils.storeBoolean(player, "inAir" + getId(), true);
        // Adds to the current velocity rather than replacing it, so sideways motion is kept.
        player.method_18799(player.method_18798().method_1031(0.0, -2.0, 0.0));
        // Flags the velocity change so it is sent to the client.
        player.field_6037 = true;
        incrementCooldown(player, (int) cooldown(player));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Only usable while airborne.
        return livingEntity.method_24828();
    }
}
