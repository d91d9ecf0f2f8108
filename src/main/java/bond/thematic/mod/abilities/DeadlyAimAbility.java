/*
 * While it is active, keeps a player holding a bow or gun turned toward their stored target.
 * onPress turns the ability on for the length of its duration. The tick system then calls onTick
 * every tick while it is active, or every 10 ticks while only the cooldown runs. When the target
 * is within range, the player is turned to face a point 1.25 above the target's position. Gun
 * holders skip the range check when PointBlank is present.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class DeadlyAimAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public DeadlyAimAbility(String abilityId, IAbilityLike.AbilityType type) {
        // The type argument is ignored; this ability is always PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;
        // A press during the cooldown does nothing.
        if (getCooldown(playerEntity) <= 0)
            AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The super tick runs first, so it also runs on the client and when the ability is
        // blocked.
        if (playerEntity.method_37908().field_9236) return;
        // A blocked tick returns before temporarilyActive, so that call is skipped too.
        if (isBlocked(playerEntity)) return;
        if (AbilityUtils.isActive(playerEntity, getId())) {
            class_1297 target = getTarget(playerEntity);
            if (target != null)
                playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538().method_1031(0, 1.25, 0));
        }
        temporarilyActive(playerEntity, this);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking needs a server world, a living non-spectator player and a held bow, or a gun
        // when PointBlank is loaded. The ability must also be active or still cooling down.
        return !player.method_37908().method_8608() && player.method_5805() && !player.method_7325() &&
                (player.method_6047().method_7909() instanceof ThematicBowItem || (Thematic.hasPointBlank() && player.method_6047().method_7909() instanceof GunItem)) &&
                (AbilityUtils.isActive(player, getId()) || getCooldown(player) > 0);
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return AbilityUtils.isActive(player, getId()) ? 1 : 10;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // With no stored target, the ability is never blocked.
        class_1297 target = EntityComponents.TARGET.get(livingEntity).getTarget(livingEntity.method_37908());
        if (target == null) return false;
        // A gun that is not a ThematicBowItem skips the distance test when PointBlank is loaded.
        if (!(livingEntity.method_6047().method_7909() instanceof ThematicBowItem) && Thematic.hasPointBlank() && livingEntity.method_6047().method_7909() instanceof GunItem)
            return false;
        float distance = livingEntity.method_5739(target);
        float maxDistance = (float) range(livingEntity);
        // For example, a range of 32 and a target 40 away block the aim lock.
        return distance > maxDistance;
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }
}
