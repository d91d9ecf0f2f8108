/*
 * Ultimate press that buffs the player, clears the stored cooldown and state keys of the armor's
 * idle abilities, then runs the inherited smoke bomb press. onPress applies four status effects
 * that share duration() and amplifier(), and plays a sound. It then writes the reset keys straight
 * into the ability data component and syncs it once. Finally it schedules the parent onPress with
 * a delay of 2. Toggled or active abilities are left untouched, so a running ability keeps its
 * state.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2481;
import net.minecraft.class_2497;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * ULTIMATE ABILITY: Red Room Protocol (Press)
 * Applies buffs and resets the cooldowns of the armor's other inactive abilities.
 */
public class RedRoomProtocolAbility extends UpgradedSmokeBombAbility implements IPressableAbility {

    public RedRoomProtocolAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Returns true for any entity passed in.
        return true;
    }

    @Override
    public boolean blocksAbilityKeys() {
        // Returning false leaves other ability keys usable while this one is in use.
        return false;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1937 world = player.method_37908();
        player.method_6012();

        // 1. Apply Vanilla Buffs
        player.method_6092(new class_1293(class_1294.field_5910, (int) this.duration(player), (int) this.amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5904, (int) this.duration(player), (int) this.amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5907, (int) this.duration(player), (int) this.amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5925, (int) this.duration(player), (int) this.amplifier(player)));

        // 2. Play Sound
        world.method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_15152,
                class_3419.field_15248,
                0.5F,
                1.5F
        );

        // --- COOLDOWN RESET LOGIC ---
        // Get the armor and data component instance
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        // A stack with no armor skips the whole reset, but the scheduled parent press below still
        // runs.
        if (armor != null) {

            AbilityDataComponent dataComponent =
                    (AbilityDataComponent) EntityComponents.ABILITY_DATA.get(player);

            // Iterate over all abilities in the armor
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability == null) continue;

                // Null entries and toggled or active abilities are skipped, so only idle ones are
                // reset. This ability is reset too if it is in the list and idle.
                if (AbilityUtils.isToggled(player, ability.getId()) || AbilityUtils.isActive(player, ability.getId())) continue;
                // Four keys per ability are built by suffixing the id. "Cooldown" is set to
                // integer 0, and "IsActive", "_toggle" and "HeldDown" are set to false, each write
                // passing false as the third argument.
                String id = ability.getId();

                // Directly set critical sync keys to 0 or false via the component
                dataComponent.set(id + "Cooldown", class_2497.method_23247(0), false);
                dataComponent.set(id + "IsActive", class_2481.method_23234(false), false);
                dataComponent.set(id + "_toggle", class_2481.method_23234(false), false);
                dataComponent.set(id + "HeldDown", class_2481.method_23234(false), false);
            }

            // A single sync after the loop sends every key written above at once.
            dataComponent.sync(); // Force sync after all modifications
        }

        // The parent press runs through scheduleTask under the name "cd" with a delay of 2, so it
        // happens after the reset and sync above, not inside this call.
        this.scheduleTask("cd", 2L, (server) -> {
            super.onPress(player, armorStack);
        });

    }
}
