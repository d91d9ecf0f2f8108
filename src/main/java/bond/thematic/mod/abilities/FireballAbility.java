/*
 * A server press builds a ThematicFireballEntity aimed along the look vector and places it in
 * front of the eyes. Its damage is set from damage(player), then it is spawned and the cooldown is
 * started.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.ThematicFireballEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Hurls a fireball where the player looks, exploding for the ability's damage.
 */
public class FireballAbility extends ThematicAbility implements IPressableAbility {
    public FireballAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The look vector has length 1; its components give the fireball its direction, and adding
        // it to the eye position places the spawn one block ahead of the eyes.
        class_243 look = player.method_5828(1.0F);
        ThematicFireballEntity fireball = new ThematicFireballEntity(player.method_37908(), player, look.field_1352, look.field_1351, look.field_1350);
        fireball.method_33574(player.method_33571().method_1019(look));
        fireball.setDamage((float) damage(player));
        player.method_37908().method_8649(fireball);
        setCooldown(player, cooldown(player));
    }
}
