/*
 * Lets a player hold up a reflect that sends incoming projectiles back and cancels gun damage
 * against them, while freezing the holder in place. The projectile-hit listener, the movement
 * block and the gun-damage hook all check AbilityUtils.isHeldDown with this ability's id, so that
 * shared hold state is what switches them on. Holding needs both hands empty and no remaining
 * cooldown, and the cooldown only counts down while the hold is released.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.BeamEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class LargeReflectAbility extends ThematicAbility implements ITickableAbility, IHoldableAbility, IGunDamageAbility {
    public static final RawAnimation LARGE_REFLECT = RawAnimation.begin().thenPlayAndHold("large_reflect");

    public LargeReflectAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    public static <T extends GeoAnimatable> AnimationController<T> reflectController(T animatable) {
        // Runs on each animation update and checks the literal id "large_reflect", not this
        // instance's id, so the pose only plays for an ability registered under that id; anything
        // else falls back to idle.
        return new AnimationController<>(animatable, "AbilityLargeReflect", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity && AbilityUtils.isActive(playerEntity, "large_reflect")) {
                return state.setAndContinue(LARGE_REFLECT);
            } else {
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
        });
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            if (entity instanceof class_3222 playerEntity) {
                // Beam entities are never reflected and are reported as not handled.
                if(projectile instanceof BeamEntity) return false;

                if (AbilityUtils.isHeldDown(playerEntity, getId())) {
                    //reflect the projectile
                    class_243 velocity = projectile.method_18798();
                    // Only the horizontal parts are negated, so the projectile keeps its rise or
                    // fall: (0.6, -0.1, -1.5) becomes (-0.6, -0.1, 1.5).
                    class_243 flippedVelocity = new class_243(-velocity.field_1352, velocity.field_1351, -velocity.field_1350);
                    projectile.method_18799(flippedVelocity);
                    // Making the holder the owner credits whatever the projectile hits next to the
                    // reflecting player.
                    projectile.method_7432(playerEntity);
                    //set the affected flag
                    projectile.field_6007 = true;
                    projectile.field_6037 = true;
                    // True is returned only for a reflected projectile; every other hit returns
                    // false.
                    return true;
                }
            }
            return false;
        });
    }


    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // The cooldown stays frozen while the hold is down, so keeping the reflect up delays its
        // own recharge.
        if(!isHeldDown(playerEntity)) decrementCooldown(playerEntity);

        if (isBlocked(playerEntity)) return;

        if (!playerEntity.method_37908().field_9236) return;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Any item in the main hand or off hand blocks the ability; only with both hands empty
        // does the base class decide.
        if(livingEntity.method_6118(class_1304.field_6173).method_7960() && livingEntity.method_6118(class_1304.field_6171).method_7960()) {
            return super.isBlocked(livingEntity);
        } else {
            return true;
        }
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        if(AbilityUtils.isHeldDown(livingEntity, getId())){
            return true;
        }
        return super.blockMovement(livingEntity);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // A cooldown of exactly 0 still ticks, and a held reflect ticks whatever the cooldown.
        return getCooldown(player) >= 0 || AbilityUtils.isHeldDown(player, getId());
    }

    @Override
    public boolean canHold(class_1657 player, class_1799 armorStack) {
        return getCooldown(player) <= 0 && IHoldableAbility.super.canHold(player, armorStack);
    }

    @Override
    public float onGunDamage(class_1657 player, class_1309 target, float amount) {
        // The check is on the target, not the shooter: a target holding the reflect takes no gun
        // damage at all.
        if (AbilityUtils.isHeldDown(target, getId())) {
            return 0;
        }
        return amount;
    }
}
