package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * "Mine!": snatches whatever the closest target in range holds in its main hand into the wearer's
 * inventory (dropped at the wearer's feet when the inventory is full).
 */
public class MineMineMineAbility extends ThematicAbility implements IPressableAbility {
    public MineMineMineAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        // With no target or an empty hand nothing is taken and no cooldown is set.
        if (target == null || target.method_6047().method_7960()) return;

        // The item is copied before the target's hand is cleared, so the loot keeps the item after
        // the hand is emptied.
        class_1799 loot = target.method_6047().method_7972();
        target.method_6122(class_1268.field_5808, class_1799.field_8037);
        // If the inventory does not take it, it is dropped at the wearer's feet.
        if (!player.method_31548().method_7394(loot)) player.method_7328(loot, false);
        setCooldown(player, cooldown(player));
    }
}
