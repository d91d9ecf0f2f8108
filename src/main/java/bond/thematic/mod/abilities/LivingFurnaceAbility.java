/*
 * On press, the server looks up a smelting recipe for the main-hand stack. If one matches, the
 * whole stack is replaced with the recipe's output times the held count, and the cooldown starts.
 * An empty hand or a stack with no recipe changes nothing and starts no cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3956;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer is a furnace: pressing smelts the whole stack in the main hand, as a furnace would.
 */
public class LivingFurnaceAbility extends ThematicAbility implements IPressableAbility {
    public LivingFurnaceAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1937 world = player.method_37908();
        class_1799 held = player.method_6047();
        if (world.field_9236 || held.method_7960()) return;

        // The recipe is matched against a one-slot inventory that holds the held stack.
        world.method_8433().method_8132(class_3956.field_17546, new class_1277(held), world).ifPresent(recipe -> {
            // The output is copied before its count is changed, so the recipe's own result stack
            // is left alone.
            class_1799 result = recipe.method_8110(world.method_30349()).method_7972();
            // The count is the output count times the held count: 8 items whose recipe yields 1
            // become 8 results.
            result.method_7939(result.method_7947() * held.method_7947());
            player.method_6122(class_1268.field_5808, result);
            setCooldown(player, cooldown(player));
        });
    }
}
