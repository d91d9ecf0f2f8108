/*
 * An ultimate that plays a sound and buffs the player, then keeps the player's view on their
 * target while it is active. getTickInterval runs the tick every tick during the active window, so
 * the aim correction is continuous. Otherwise it falls back to every 10 ticks.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class TheNamesBondAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public TheNamesBondAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        class_1297 entity = this.getTarget(player);


        if (entity instanceof class_1309 living){
            // Aims at a point 1.35 above the target's position, not at its feet. A target that is
            // not a living entity is ignored.
            player.method_5702(class_2183.class_2184.field_9851, living.method_19538().method_1031(0.0D, 1.35D, 0.0D));
        }
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        playSound(playerEntity, "james_bond_ult");
        // Applies field_5904 at amplifier 0, and field_5910 and field_5907 at amplifier 2, all for
        // duration(player) ticks.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5904, (int) this.duration(playerEntity), 0));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5910, (int) this.duration(playerEntity), 2));
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, (int) this.duration(playerEntity), 2));

    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return AbilityUtils.isActive(player, getId()) ? 1 : 10;
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
