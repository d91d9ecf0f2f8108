/*
 * On press, the server plays the lightning_throw animation and fires one lightning projectile at
 * speed argument 3. It leaves from the right hand, or from the eyes when no hand position is
 * found. The cooldown then starts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * The single-bolt lightning throw: one bolt straight along the look direction instead of the
 * spread burst.
 */
public class LightningThrowBAbility extends LightningThrowAbility {
    public LightningThrowBAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        AbilityUtils.triggerAnimation(player, "lightning_throw");
        class_243 hand = calculateHandPosition(player, true);
        // The normalised look vector is passed unchanged, with none of the random offsets the
        // barrage applies.
        createLightningProjectile(player, hand != null ? hand : player.method_33571(), player.method_5828(1.0F).method_1029(), 3.0F);
        setCooldown(player, cooldown(player));
    }
}
