package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IClientPressable;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for abilities that cycle between multiple sub-abilities.
 * When pressed:
 * - If not on cooldown: Activates the current sub-ability.
 * - If on cooldown or Sneaking: Cycles to the next sub-ability.
 */
public abstract class CycleAbility extends ThematicAbility implements IPressableAbility, IClientPressable {

    private final String[] subAbilities;

    public CycleAbility(String abilityId, IAbilityLike.AbilityType type, String... subAbilities) {
        super(abilityId, type);
        this.subAbilities = subAbilities;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The stored index gets the same range check done in abilityName and
        // getCooldown, so an out-of-range value falls back to the first entry.
        int currentIndex = AbilityUtils.getInteger(player, getId() + "_index");
        if (currentIndex < 0 || currentIndex >= subAbilities.length)
            currentIndex = 0;
        String currentId = subAbilities[currentIndex];

        // Check cooldowns
        double globalCooldown = AbilityUtils.getCooldown(player, getId());
        double subCooldown = AbilityUtils.getCooldown(player, currentId);
        // Either the wrapper's own cooldown or the selected sub-ability's cooldown turns a press
        // into a cycle instead of an activation.
        boolean isOnCooldown = globalCooldown > 0 || subCooldown > 0;

        if (player.method_5715() || isOnCooldown) {
            // Cycle
            currentIndex = (currentIndex + 1) % subAbilities.length;
            AbilityUtils.storeInteger(player, getId() + "_index", currentIndex);

            // Tell the player which sub-ability is now selected
            String abilityId = subAbilities[currentIndex];
            ThematicAbility ability = AbilityRegistry.getAbility(abilityId);
            // Registered abilities show their translated name; unknown ids fall back to the raw id
            // as literal text.
            class_2561 name = ability != null ? class_2561.method_43471("ability.thematic." + abilityId)
                    : class_2561.method_43470(abilityId);
            player.method_7353(class_2561.method_43469("ability.thematic.cycle_selected", name), true);
            return;
        }

        // Activate
        boolean success = performSubAbility(player, armorStack, currentId);

        // A sub-ability that is not pressable returns false, leaving cooldowns and the index
        // untouched so the same entry stays selected.
        if (success) {
            ThematicAbility ability = AbilityRegistry.getAbility(currentId);
            // An unregistered sub-ability gets 60, and a zero or negative cooldown becomes 10, so
            // activation always starts a positive sub-cooldown.
            double cooldown = ability != null ? ability.cooldown(player) : 60;
            // Fall back to a minimum cooldown when the sub-ability has none
            if (cooldown <= 0)
                cooldown = 10;

            AbilityUtils.setCooldown(player, cooldown, currentId);
            AbilityUtils.setCooldown(player, cooldown(player), getId());

            // After a successful use the selection advances, so repeated presses walk through the
            // sub-abilities in order.
            currentIndex = (currentIndex + 1) % subAbilities.length;
            AbilityUtils.storeInteger(player, getId() + "_index", currentIndex);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The wrapper decrements each sub-ability's cooldown itself; removing this loop leaves
        // sub-cooldowns stuck.
        if (tickCooldown) {
            // Sub-ability cooldowns only tick down if ticked here
            decrementCooldown(playerEntity); // Ticks global
            for (String subId : subAbilities) {
                ThematicAbility ability = AbilityRegistry.getAbility(subId);
                if (ability != null) {
                    ability.decrementCooldown(playerEntity);
                }
            }
        }
    }

    /**
     * Returns true only when the sub-ability is pressable and was pressed; its own canPress is not
     * consulted.
     */
    public boolean performSubAbility(class_1657 player, class_1799 stack, String abilityId) {
        ThematicAbility ability = AbilityRegistry.getAbility(abilityId);
        if (ability instanceof IPressableAbility pressable) {
            pressable.onPress(player, stack);
            return true;
        }
        return false;
    }

    @Override
    public class_2561 abilityName(class_1657 playerEntity) {
        int currentIndex = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        // Validation
        if (currentIndex < 0 || currentIndex >= subAbilities.length)
            currentIndex = 0;

        String currentId = subAbilities[currentIndex];
        // Format: Name - SubName
        return class_2561.method_43471(getId()).method_27693(" - ").method_10852(class_2561.method_43471(currentId));
    }

    @Override
    public double getCooldown(class_1309 playerEntity) {
        int currentIndex = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        if (currentIndex < 0 || currentIndex >= subAbilities.length)
            currentIndex = 0;

        double globalCooldown = AbilityUtils.getCooldown(playerEntity, getId());
        double subCooldown = AbilityUtils.getCooldown(playerEntity, subAbilities[currentIndex]);

        // The reported cooldown is the larger of the wrapper and the currently selected
        // sub-ability.
        return Math.max(globalCooldown, subCooldown);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return false; // Never blocked, so cycling stays possible
    }

    @Override
    public boolean canPressClient(class_1657 player, class_1799 stack) {
        return true; // Allow pressing to cycle even if sub-ability is on cooldown
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return true; // Allow pressing to cycle
    }
}
