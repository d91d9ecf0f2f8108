package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.AquamanTrident;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Rushes forward trident first for the duration (TridentAnimation plays the rush): everything in
 * the way takes the ability's damage and is thrown aside. Only usable with the Aquaman trident in
 * the main hand.
 */
public class TridentRushAbility extends ForceRunAbility implements ITemporarilyActiveAbility {
    public TridentRushAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        class_243 forward = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        player.method_18799(forward.method_1031(0.0, player.method_18798().field_1351, 0.0));
        player.field_6037 = true;

        for (class_1309 target : AbilityUtils.aoeTargets(player, 1.5)) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            target.method_18799(forward.method_1021(1.5).method_1031(0.0, 0.4, 0.0));
            target.field_6037 = true;
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if (!(livingEntity.method_6047().method_7909() instanceof AquamanTrident)) return true;
        return super.isBlocked(livingEntity);
    }
}
