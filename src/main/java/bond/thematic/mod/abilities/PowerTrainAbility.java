/*
 * A press on the server spawns one TrainConstructEntity that carries the ability's damage. The
 * train is launched along the player's yaw with its pitch forced to zero, and then the cooldown is
 * set. The corps affects only the id, through the "train" suffix.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.mod.entity.living.TrainConstructEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a construct train charging out level along the player's facing; it runs over whatever is
 * in its way for the ability's damage.
 */
public class PowerTrainAbility extends ThematicAbility implements IPressableAbility {
    public PowerTrainAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static PowerTrainAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerTrainAbility(actualCorpsType.createAbilityId("train"));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        TrainConstructEntity train = new TrainConstructEntity(player.method_37908(), player, (float) damage(player));
        // The train starts at the player's position, not at eye height as the thrown constructs
        // do.
        train.method_33574(player.method_19538());
        // Both pitch and divergence are 0, so the train runs level and straight along the yaw at
        // speed 1.5, however far up or down the player is looking.
        train.method_24919(player, 0.0F, player.method_36454(), 0.0F, 1.5F, 0.0F);
        player.method_37908().method_8649(train);
        setCooldown(player, cooldown(player));
    }
}
