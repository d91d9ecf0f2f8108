package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Press to be given a copy of the item stack set in this ability's options; the holder counts as
 * armed while the cooldown runs.
 */
public class GiveItemAbility extends ThematicAbility implements IPressableAbility {
    /**
     * The type is passed straight through, so this ability need not be PRESS.
     */
    public GiveItemAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Holds at most one stack. The list is empty when the option is unset or the stack is empty,
     * and then a press gives nothing.
     */
    public List<class_1799> itemStacks() {
        List<class_1799> stacks = new ArrayList<>();
        class_1799 stack = options().itemStack();
        if (stack != null && !stack.method_7960()) stacks.add(stack);
        return stacks;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Items are given only on the server side. A client-side press returns before the cooldown
        // is set.
        if (player.method_37908().field_9236) return;
        for (class_1799 stack : itemStacks()) {
            // Hands out a copy so the stack stored in the options is never the one placed in the
            // inventory.
            player.method_7270(stack.method_7972());
        }
        // Marks the ability active for the cooldown length, even when nothing was given.
        setActive(player, cooldown(player), true);
    }
}
