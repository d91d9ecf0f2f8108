/*
 * On activation mounts the player on a living target and makes it bleed, then dismounts when the
 * temporary activation ends. Use is blocked unless the locked-target component holds a target
 * within 5 blocks, and a press also needs cooldown at or below zero. The animation controller
 * plays the latch clip once while the ability registered as "latch" is active, otherwise idle.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.Objects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class LatchAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public static final RawAnimation LATCH = RawAnimation.begin().thenPlay("latch");

    public LatchAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static <T extends GeoAnimatable> AnimationController<T> latchController(T animatable) {
        return new AnimationController<>(animatable, "AbilityLatch", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity && AbilityUtils.isActive(playerEntity, "latch")) {
                return state.setAndContinue(LATCH);
            } else {
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
        });
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        class_1297 target = getTarget(player);
        // Nothing happens unless the target is living and neither the target nor the player
        // already has passengers.
        if (!(target instanceof class_1309 living) || target.method_5782() || player.method_5782()) {
            return;
        }

        // ride the target and make it bleed
        player.method_5873(target, true);
        // Bleed length and strength come from duration and amplifier, truncated to whole numbers,
        // so a duration of 100.7 gives 100 ticks.
        living.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Dismounts even when activation returned early without mounting.
        player.method_5848();
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking is always allowed, but getTickInterval limits it to once every 20 ticks.
        return true;
    }

    @Override
    public int getTickInterval(@NotNull class_1657 player) {
        return 20;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The null check short-circuits, so requireNonNull never receives null; a target exactly 5
        // blocks away is allowed, one at 5.01 is blocked.
        return ((LockTargetComponent) EntityComponents.TARGET.get(livingEntity)).getTarget(livingEntity.method_37908()) == null
                || Objects.requireNonNull(((LockTargetComponent) EntityComponents.TARGET.get(livingEntity)).getTarget(livingEntity.method_37908())).method_5739(livingEntity) > 5;
    }
}
