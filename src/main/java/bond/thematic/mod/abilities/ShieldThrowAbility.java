package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.ThrownShieldEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Throws the shield held in the offhand where the player looks. The Wonder Woman sword and axe
 * hand a new shield back once this ability's cooldown has run out. Only usable with a shield in
 * the offhand.
 */
public class ShieldThrowAbility extends ThematicAbility implements IPressableAbility {
    public ShieldThrowAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // Copy before shrinking. Decrementing the live stack would otherwise empty the stack
        // handed to the thrown shield.
        class_1799 shield = player.method_6079().method_7972();
        player.method_6079().method_7934(1);
        AbilityUtils.triggerAnimation(player, "shield_throw");

        ThrownShieldEntity thrown = new ThrownShieldEntity(player.method_37908(), player, shield);
        // A zero offset means it flies straight along the look line, at speed 2.5.
        thrown.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.5F, 1.0F);
        // Placed just under eye height after aiming. Aiming sets only the velocity, not the
        // position.
        thrown.method_5814(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
        player.method_37908().method_8649(thrown);
        setCooldown(player, cooldown(player));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // An empty offhand or any other item refuses the press before the parent's own rules are
        // checked.
        if (!(livingEntity.method_6079().method_7909() instanceof ThematicShield)) return true;
        return super.isBlocked(livingEntity);
    }
}
