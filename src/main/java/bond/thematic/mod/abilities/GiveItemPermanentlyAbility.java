package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Press to be given the items for good: nothing takes them back when the ability ends. Each stack
 * is tagged "ThematicComponentTypePerm" with this ability's id; the ability counts as active (its
 * holder as armed) while the cooldown runs.
 */
public class GiveItemPermanentlyAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Raw entries, parsed again on every press by getStacks.
     */
    private final String[] items;
    /** Whether the first item goes into an empty off hand rather than the inventory. */
    protected boolean offHandEquip = true;

    public GiveItemPermanentlyAbility(String abilityId, String... items) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.items = items;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only the server gives items and starts the cooldown.
        if (player.method_37908().field_9236) return;
        giveItem(player);
        // Runs even when parsing yields nothing, so an empty press still uses the cooldown.
        setActive(player, cooldown(player), true);
    }

    public void giveItem(class_1657 player) {
        // No stacks, no items. The tag is written before each stack is handed over, so it is on
        // the stack wherever it lands.
        getStacks(items).ifPresent(stacks -> {
            for (int i = 0; i < stacks.length; i++) {
                class_1799 stack = stacks[i];
                stack.method_7948().method_10582("ThematicComponentTypePerm", getId());
                // Only the first stack may go to the off hand, and only when that hand is empty.
                // This keeps a held item from being overwritten. Every other stack goes to the
                // inventory.
                if (i == 0 && offHandEquip && player.method_6079().method_7960()) {
                    player.method_5673(class_1304.field_6171, stack);
                } else {
                    player.method_7270(stack);
                }
            }
        });
    }

    /** Same entry format as {@link EquipItemAbility#getStacks}. */
    public Optional<class_1799[]> getStacks(String[] items) {
        return EquipItemAbility.parseStacks(items);
    }
}
