/*
 * On the server, plays the back-dodge animation, sets the player's velocity away from where they
 * face and starts the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Springs backwards out of harm's way, with the back-dodge animation.
 */
public class DodgeAbilityII extends ThematicAbility implements IPressableAbility {
    public DodgeAbilityII(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        AbilityUtils.triggerAnimation(player, "dodge_back");
        // Flat backward direction: facing along -z at any pitch gives (0, 0, 1). Looking straight
        // up or down leaves almost nothing to normalise, and the dodge becomes a plain hop.
        class_243 back = player.method_5828(1.0F).method_18805(-1.0, 0.0, -1.0).method_1029();
        // Replaces the current velocity with 1.2 backward and 0.35 up.
        player.method_18799(back.method_1021(1.2).method_1031(0.0, 0.35, 0.0));
        // Flags the change so it is sent to the player's client, which moves the player.
        player.field_6037 = true;
        setCooldown(player, cooldown(player));
    }
}
