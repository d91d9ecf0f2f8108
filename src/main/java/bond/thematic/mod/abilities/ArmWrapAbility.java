/*
 * A press ability that needs a locked target. Activation puts the immobile effect on that target
 * for the duration. While active, ticks on a multiple of 20 deal damage. The ability counts as
 * blocked while the target is missing or out of range. A GeckoLib controller plays the wrap
 * animation while it is active.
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

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Wraps the stretched arms round the locked target: it cannot move for the duration and is
 * squeezed for the ability's damage once a second.
 */
public class ArmWrapAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public static final RawAnimation WRAP = RawAnimation.begin().thenPlay("arm_wrap");

    public ArmWrapAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    /**
     * Plays WRAP while the entity is a player with the ability id arm_wrap active, and the idle
     * animation otherwise. The zero transition length switches between them at once.
     */
    public static <T extends GeoAnimatable> AnimationController<T> wrapController(T animatable) {
        return new AnimationController<>(animatable, "AbilityArmWrap", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity && AbilityUtils.isActive(playerEntity, "arm_wrap")) {
                return state.setAndContinue(WRAP);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        if (getTarget(player) instanceof class_1309 target) {
            // The effect lasts duration ticks at amplifier 1. A target that is not a living entity
            // gets nothing.
            target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), 1));
        }
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Keyed to the wearer's age, so damage lands on ticks where that age is a multiple of 20,
        // about once a second.
        if (player.field_6012 % 20 == 0 && getTarget(player) instanceof class_1309 target) {
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1297 target = getTarget(livingEntity);
        // Checked before the parent's rules: no target, or one farther away than range, blocks the
        // ability whatever the parent would say.
        if (target == null || target.method_5739(livingEntity) > range(livingEntity)) return true;
        return super.isBlocked(livingEntity);
    }
}
