package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.OrbEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Projects an orb from a free hand, right first: it flies out, turns back and hits for the
 * ability's damage. Each hand has one orb out at a time; the orb clears its hand's
 * "rightOrbOut"/"leftOrbOut" flag when it is gone.
 */
public class OrbProjectionAbility extends ThematicAbility implements IPressableAbility {
    public OrbProjectionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // The right hand goes first: the left is used only while the right orb is out.
        boolean left = AbilityUtils.getBoolean(player, "rightOrbOut");
        // With both orbs out the press does nothing and no cooldown is set.
        if (left && AbilityUtils.getBoolean(player, "leftOrbOut")) return;

        OrbEntity orb = new OrbEntity(player.method_37908(), player, (float) damage(player), left);
        // The position argument is true for the right hand; with no position the orb leaves from
        // eye height.
        class_243 hand = calculateHandPosition(player, !left);
        orb.method_33574(hand != null ? hand : player.method_33571());
        player.method_37908().method_8649(orb);
        // The flag is set after spawning, and the orb clears it once it is gone.
        AbilityUtils.storeBoolean(player, left ? "leftOrbOut" : "rightOrbOut", true);
        setCooldown(player, cooldown(player));
    }
}
