/*
 * Each press spawns one ConstructJetEntity on the server and then starts the cooldown. The corps
 * affects only the id, through the "jet" suffix; the jet itself is never given the corps.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.mod.entity.living.ConstructJetEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Launches a construct jet above the player along its facing; the jet flies on by itself and fires
 * at the player's foes (ConstructJetEntity).
 */
public class PowerJetAbility extends ThematicAbility implements IPressableAbility {
    public PowerJetAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static PowerJetAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerJetAbility(actualCorpsType.createAbilityId("jet"));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only the server spawns the jet. A client-side press returns before the cooldown is set.
        if (player.method_37908().field_9236) return;

        ConstructJetEntity jet = new ConstructJetEntity(player.method_37908(), player);
        // The jet starts 3 blocks above the player, turned to the player's facing, with a level
        // pitch of 0.
        jet.method_5808(player.method_23317(), player.method_23318() + 3.0, player.method_23321(), player.method_36454(), 0.0F);
        player.method_37908().method_8649(jet);
        // The cooldown starts as soon as the jet is spawned, whatever the jet does afterwards.
        setCooldown(player, cooldown(player));
    }
}
