package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer's gear mends itself: once a second every damaged item in the hands or armor slots
 * gets back one point of durability.
 */
public class MendingAbility extends ThematicAbility implements ITickableAbility {
    public MendingAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // Every equipment slot is checked, and undamaged items are skipped.
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            // One point per second, e.g. an item down 100 points is whole after 100 seconds.
            if (stack.method_7986()) stack.method_7974(stack.method_7919() - 1);
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
