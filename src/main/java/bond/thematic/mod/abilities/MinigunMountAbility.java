/*
 * A toggle ability: while it is on, the server spawns a bullet at the wearer's eyes on each even
 * tick of the wearer's age. The bullet flies along the look direction and deals the ability's
 * damage. A static controller factory lets the suit's GeckoLib model play the minigun loop while
 * the ability is active for the rendered player, and idle otherwise. No cooldown is set here.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.BulletEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * A shoulder-mounted minigun, switched on and off: while on, the suit plays its "minigun" loop
 * and a bullet flies where the wearer looks every other tick.
 */
public class MinigunMountAbility extends ThematicAbility implements IToggleAbility, ITickableAbility {
    /**
     * The looping animation is built once and shared by every controller the factory creates.
     */
    public static final RawAnimation MINIGUN = RawAnimation.begin().thenLoop("minigun");

    public MinigunMountAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    /**
     * The suit's "MinigunMount" controller: the minigun loop while the ability is on, idle
     * otherwise.
     */
    public static <T extends GeoAnimatable> AnimationController<T> minigunAnimation(T animatable) {
        // 5 is the transition time in ticks when the controller switches between the loop and
        // idle.
        return new AnimationController<>(animatable, "MinigunMount", 5, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            // An entity that is not a player, or a player without the ability active, falls
            // through to idle.
            if (entity instanceof class_1657 player && ThematicHelper.instanceActive(player, MinigunMountAbility.class)) {
                return state.setAndContinue(MINIGUN);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;

        BulletEntity bullet = new BulletEntity(player.method_37908(), player, (float) damage(player));
        bullet.method_33574(player.method_33571());
        // The bullet's velocity comes from the wearer's pitch and yaw, with speed 4, divergence 2
        // and no pitch offset.
        bullet.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 4.0F, 2.0F);
        player.method_37908().method_8649(bullet);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Firing on every other tick of the wearer's age gives 10 bullets a second while the
        // ability is on.
        return isToggled(player) && player.field_6012 % 2 == 0;
    }
}
