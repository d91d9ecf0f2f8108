/*
 * Throws a grenade entity when the ability is pressed. onPress starts the cooldown first and then
 * builds a MilkBottleGrenadeEntity owned by the player at the method_33571 position. It aims the
 * grenade along the player's pitch and yaw, sets its damage and a fixed 2.0F fuse, and adds it to
 * the player's world.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.MilkBottleGrenadeEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class MilkBottleGrenadeAbility extends ThematicAbility implements IPressableAbility {

    public MilkBottleGrenadeAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {

        setCooldown(player, cooldown(player));

        MilkBottleGrenadeEntity milkBottleGrenadeEntity = new MilkBottleGrenadeEntity(player.method_37908(), player);
        milkBottleGrenadeEntity.method_7432(player);
        milkBottleGrenadeEntity.method_33574(player.method_33571());
        // Launch speed is 3F with a divergence of 1.0F, so successive throws scatter slightly
        // instead of flying along exactly the same line.
        milkBottleGrenadeEntity.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3F, 1.0F);
        milkBottleGrenadeEntity.method_7438(this.damage(player));
        milkBottleGrenadeEntity.setFuseTime(2.0F);
        player.method_37908().method_8649(milkBottleGrenadeEntity);
    }
}
