package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

/**
 * An ultimate that gives the wearer, for the duration and at the ability's amplifier, the status
 * effects listed in its "effects" option (comma-separated ids, e.g.
 * "minecraft:strength,minecraft:speed"). Unknown ids are skipped.
 */
public class StatusEffectUltimateAbilityI extends ThematicAbility implements IPressableAbility {
    public StatusEffectUltimateAbilityI(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // A missing option applies nothing but still starts the cooldown.
        String effectIds = options().getString("effects");
        if (effectIds != null) {
            for (String id : effectIds.split(",")) {
                // Spaces around ids are trimmed. Malformed ids parse to null and unknown ones look
                // up as null; both are skipped.
                class_2960 effectId = class_2960.method_12829(id.trim());
                class_1291 effect = effectId != null ? class_7923.field_41174.method_10223(effectId) : null;
                // Every listed effect gets the same duration and amplifier.
                if (effect != null) player.method_6092(new class_1293(effect, (int) duration(player), (int) amplifier(player)));
            }
        }
        setCooldown(player, cooldown(player));
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
