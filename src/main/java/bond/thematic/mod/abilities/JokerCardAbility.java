/*
 * Throws a JokerCardEntity from just below the player's eyes along their view when pressed, then
 * starts the ability's cooldown. The ability's damage value drives the card.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.JokerCardEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class JokerCardAbility extends ThematicAbility implements IPressableAbility {
    public JokerCardAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        AbilityUtils.triggerAnimation(playerEntity, "throwing_card_right");
        // The card is built with the player and the ability's damage, and the same damage is also
        // set through method_7438 below.
        var cardEntity = new JokerCardEntity(playerEntity.method_37908(), playerEntity, (float) this.damage(playerEntity));

        // Aims the card from the player's pitch and yaw with roll 0, speed 1.5 and spread 1.
        cardEntity.method_24919(
                playerEntity,
                playerEntity.method_36455(), playerEntity.method_36454(), 0f, 1.5F, 1f);

        playerEntity.method_5720().method_1024((float) Math.toRadians(90)).method_1021(0.5);
        // The spawn point is the player's x and z at eye height minus 0.1.
        cardEntity.method_23327(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());

        cardEntity.method_7438(this.damage(playerEntity));
        cardEntity.field_7572 = class_1665.class_1666.field_7594;

        playerEntity.method_37908().method_8649(cardEntity);

        // The cooldown is set on every press; onPress itself does no cooldown check.
        this.setCooldown(playerEntity, this.cooldown(playerEntity));
    }
}
