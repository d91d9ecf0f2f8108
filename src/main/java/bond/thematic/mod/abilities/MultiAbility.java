package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * A special multi-ability that triggers multiple abilities in sequence when pressed.
 * Configured via the "abilities" option with a comma-separated list of ability IDs.
 *
 * Example config:
 * "abilities": "thematic:photon_beam, thematic:water_blast"
 *
 * You can add time delays between abilities using the format:
 * "abilities": "0:thematic:photon_beam, 500:thematic:water_blast"
 *
 * Time delays are in milliseconds and will be triggered at those intervals.
 */
public class MultiAbility extends ThematicAbility implements IPressableAbility {

    public MultiAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        String abilityList = options().getString("abilities");
        if (abilityList == null) return;

        // Entries are comma separated; blank or unknown IDs fall through executeSubAbility without
        // effect.
        String[] abilities = abilityList.split(",");

        for (String abilityEntry : abilities) {
            // Check if this entry has a time delay (format: "time_in_ms:ability_id")
            String[] parts = abilityEntry.trim().split(":", 2);

            long delayMs = 0;
            String abilityId;

            // Splitting with limit 2 keeps namespaced IDs whole: "500:thematic:water_blast" gives
            // delay 500 and "thematic:water_blast".
            if (parts.length == 2) {
                // Has time delay
                try {
                    // An unprefixed "thematic:photon_beam" also splits in two; "thematic" fails to
                    // parse, so the whole trimmed entry becomes the ID with no delay.
                    delayMs = Long.parseLong(parts[0]);
                    abilityId = parts[1];
                } catch (NumberFormatException e) {
                    // If parsing fails, treat the whole thing as ability ID
                    abilityId = abilityEntry.trim();
                }
            } else {
                // No time delay
                abilityId = parts[0];
            }

            // Execute immediately if no delay, otherwise schedule it
            if (delayMs <= 0) {
                // A zero or negative delay runs in the same call, in list order.
                executeSubAbility(player, armorStack, abilityId);
            } else {
                // Schedule the sub-ability to trigger after the delay
                final String finalAbilityId = abilityId;
                // The task key is built from the ability ID, so two delayed entries for the same
                // ID share one key.
                scheduleTaskMilliseconds("multi_" + finalAbilityId, delayMs, (server) -> {
                    executeSubAbility(player, armorStack, finalAbilityId);
                });
            }
        }
    }

    /**
     * Helper method to execute a sub-ability.
     */
    private void executeSubAbility(class_1657 player, class_1799 armorStack, String abilityId) {
        // Only pressable abilities run; anything else is ignored silently, without the
        // sub-ability's own cooldown or press checks.
        ThematicAbility ability = AbilityRegistry.getAbility(abilityId);
        if (ability instanceof IPressableAbility pressable) {
            pressable.onPress(player, armorStack);
        }
    }
}
