/*
 * Lets a player deflect projectiles while the ability is active. Activation widens and heightens
 * the player's hitbox through two temporary scales, and deactivation removes both by the same
 * keys. A server-side projectile-hit listener reverses the horizontal velocity of a projectile
 * striking an active player who has an armor stack, and makes that player its owner. It returns
 * true in that case and false otherwise. While active the ability also reports movement as
 * blocked, and it is blocked unless both hands are empty. A static controller factory lets the
 * model hold a reflect animation while the ability stored under the literal id
 * "projectile_reflect" is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

import virtuoel.pehkui.api.ScaleTypes;

public class ReflectAbility extends ThematicAbility implements ITemporarilyActiveAbility
{
    /**
     * Play-and-hold: after playing once, the "reflect" animation stays on its last frame until the
     * controller picks another animation.
     */
    public static final RawAnimation REFLECT = RawAnimation.begin().thenPlayAndHold("reflect");

    public ReflectAbility(String abilityId, IAbilityLike.AbilityType type)
    {
        super(abilityId, type);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static <T extends GeoAnimatable> AnimationController<T> reflectController(T animatable)
    {
        // A transition length of 0 makes switches between the reflect and idle animations
        // immediate.
        return new AnimationController(animatable, "AbilityReflect", 0, state -> {
            // Entities that are not players always fall through to the idle animation.
            class_1297 entity = (class_1297) state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity) {
                if (AbilityUtils.isActive(playerEntity, "projectile_reflect")) {
                    return state.setAndContinue(REFLECT);
                }
            }

            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack)
    {
        ITemporarilyActiveAbility.super.onActivate(player, armorStack);
        // Both keys include the ability id, so onDeactivate can remove exactly these two scales.
        // Width doubles (2.0) and height grows by a quarter (1.25), which gives projectiles a
        // larger target.
        ThematicHelper.addTemporaryScale(player, "scale_up_width_" + getId(), new ScaleTypeInstance(ScaleTypes.HITBOX_WIDTH, 2.0F));
        ThematicHelper.addTemporaryScale(player, "scale_up_height_" + getId(), new ScaleTypeInstance(ScaleTypes.HITBOX_HEIGHT, 1.25F));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack)
    {
        ITemporarilyActiveAbility.super.onDeactivate(player, armorStack);
        // These must be the same key strings as in onActivate, or the enlarged hitbox would remain
        // after the ability ends.
        ThematicHelper.removeTemporaryScale(player, "scale_up_width_" + getId());
        ThematicHelper.removeTemporaryScale(player, "scale_up_height_" + getId());
    }
    
    @Override
    public void serverEvents()
    {
        super.serverEvents();
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            if (entity instanceof class_3222 playerEntity)
            {
                class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
                // A player without an armor stack never reflects, and the listener returns false
                // as for any other hit.
                if (armorStack == null)
                {
                    return false;
                }

                if (AbilityUtils.isActive(playerEntity, getId()))
                {
                    final class_243 velocity = projectile.method_18798();
                
                    // invert the direction but keep y (minor detail)
                    class_243 flippedVelocity = new class_243(-velocity.field_1352, velocity.field_1351, -velocity.field_1350);

                    // Set the new velocity
                    projectile.method_18799(flippedVelocity);
                    // Example: a velocity of (0.5, -0.1, 2.0) becomes (-0.5, -0.1, -2.0). Making
                    // the player the owner attributes later hits to them. The two flags mark the
                    // projectile's velocity as changed so the new direction takes effect.
                    projectile.method_7432(playerEntity);
                    projectile.field_6007 =true;
                    projectile.field_6037 =true;

                    return true;
                }
            }
            return false;
        });
    }
    
    @Override
    public boolean isBlocked(class_1309 livingEntity)
    {   
        // can only be used if arms are free
        if (livingEntity.method_6118(class_1304.field_6173).method_7960() && livingEntity.method_6118(class_1304.field_6171).method_7960())
        {
            // With both hands empty, the base class's own blocking rules decide.
            return super.isBlocked(livingEntity);
        }
        return true;
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity)
    {
        // Movement stays locked for as long as the ability is active, so the player stands still
        // while reflecting.
        if (AbilityUtils.isActive(livingEntity, getId())) {
            return true;
        }
        
        return super.blockMovement(livingEntity);
    }

    /**
     * There is no per-tick work. The effect lives in activation, deactivation and the hit
     * listener.
     */
    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack)
    {
        
    }
}
