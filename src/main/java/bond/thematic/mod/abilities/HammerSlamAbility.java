/*
 * A ground pound that is usable only on the ground with a ThorHammer in slot field_6173. Pressing
 * it calls groundPound with 1.5. After 800 ms, it adds 2.25 times the x and z of method_5720 to
 * the player's motion. The cooldown starts at the press.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.mod.item.weapons.ThorHammer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class HammerSlamAbility extends LightningSlamAbility {

    public HammerSlamAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if(isBlocked(playerEntity))
            return;
        groundPound(playerEntity, getAnimation(), 1.5f, getId());
        // The timer key includes method_5845, so each player gets a separate push. The lambda
        // reads the direction when it fires, not at the press.
        ServerTimer.INSTANCE.scheduleMilliSeconds("rush_" + playerEntity.method_5845(), 800d,  server -> {
            // pushes the player forward along the horizontal look direction
            double directionX = playerEntity.method_5720().field_1352;
            double directionZ = playerEntity.method_5720().field_1350;

            float speed = 2.25F;

            // The push is added to the existing motion, and y is left alone. A direction of (1, 0,
            // 0) adds 2.25 to x.
            playerEntity.method_18799(playerEntity.method_18798().method_1031(directionX * speed, 0.0, directionZ * speed));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        });
        // The cooldown begins at the press, before the delayed push fires.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Airborne players are blocked before the hammer check runs.
        if(!livingEntity.method_24828())
            return true;
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThorHammer))
            return true;
        return super.isBlocked(livingEntity);
    }
}
