package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IRaycastDetectionAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Switched on, the player sees through the eyes of the entity it looks at (within range); the
 * camera follows that entity (SpectatorCameraMixin) until switched off.
 */
public class EntityVisionAbility extends ThematicAbility implements IToggleAbility, IRaycastDetectionAbility {
    /** Shared with ElasticAsphyxiationAbilityI, whose camera also sits on its victim. */
    public static final String SPECTATED_ENTITY = "spectated_entity";

    public EntityVisionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    /**
     * The entity is looked up in the world the player is in now.
     */
    public static class_1297 getSpectatedEntity(class_1657 player) {
        return AbilityUtils.getEntity(player, SPECTATED_ENTITY, player.method_37908());
    }

    @Override
    public double getDetectionRange(@NotNull class_1657 player) {
        return range(player);
    }

    @Override
    public void onToggleOn(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // This stores the closest living entity in range, or null when none is found.
        AbilityUtils.storeEntity(player, SPECTATED_ENTITY, findClosestLivingEntity(player, getDetectionRange(player), 1.0));
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Null overwrites the shared key, whichever ability last set it.
        AbilityUtils.storeEntity(player, SPECTATED_ENTITY, null);
    }
}
