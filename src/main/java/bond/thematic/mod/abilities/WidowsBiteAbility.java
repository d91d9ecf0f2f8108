/*
 * Fires a WidowsBiteEntity from the player's hand on each press. The entity carries
 * damage(player), starts moving along the look direction at unit speed and homes on the current
 * target when that target is living. The cooldown is stored through AbilityUtils under this
 * ability's id, and onPress itself does not check it.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.WidowsBiteEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class WidowsBiteAbility extends ThematicAbility implements IPressableAbility {

    public WidowsBiteAbility(@NotNull String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        playSound(playerEntity, "widows_bite", 0, 1.0f, 1.0f);

        class_243 handPos = calculateHandPosition(playerEntity, true);
        // When no hand position is computed, the entity starts at method_33571 instead.
        if (handPos == null) handPos = playerEntity.method_33571();

        class_1297 target = getTarget(playerEntity);

        WidowsBiteEntity lightningEntity = new WidowsBiteEntity(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity));
        lightningEntity.method_5814(handPos.field_1352, handPos.field_1351, handPos.field_1350);

        class_243 direction = playerEntity.method_5828(1.0F).method_1029();
        // The look vector is normalized and scaled by 1.0, so the starting velocity has length 1.
        lightningEntity.method_18799(direction.method_1021(1.0));

        // A missing or non-living target still fires, only without homing.
        if (target instanceof class_1309 livingEntity) {
            lightningEntity.setHomingTarget(livingEntity);
        }

        playerEntity.method_37908().method_8649(lightningEntity);
        class_1937 world = playerEntity.method_37908();
        world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14865, class_3419.field_15248, 0.5f, 1.0f);
        AbilityUtils.setCooldown(playerEntity, (long) cooldown(playerEntity), getId());
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }
}
