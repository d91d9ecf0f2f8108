/*
 * Runs a timed hammer-spin ability that works only while a ThorHammer is in the main hand.
 * Activation starts the player's spin animation and, after a short delay, the hammer item's own
 * twirl animation. Each active tick loops the animation, spawns particles, may fire a lightning
 * projectile and damages nearby entities. Deactivation stops the twirl and resets the player pose,
 * and getCooldown serves as the running tick counter that paces the periodic effects.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.entity.living.LightningThrowEntity;
import bond.thematic.mod.item.weapons.ThorHammer;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;

public class HammerTwirlAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    public HammerTwirlAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        AbilityUtils.triggerAnimation(player, "hammer_spin_begin");
        // The hammer is read from the main hand again when the deferred task runs, so if it was
        // swapped away in between, no twirl plays; the cast needs a server world.
        scheduleTask("spin", 2L, (s) -> {
            class_1799 stack = player.method_31548().method_7391();
            class_1792 item = stack.method_7909();
            if (item instanceof ThorHammer hammer){
                hammer.triggerAnim(player, GeoItem.getOrAssignId(stack, (class_3218) player.method_37908()), "Hammer", "twirl");
            }
        });
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // With the counter as a tick count, the loop animation restarts every 20 ticks and the
        // ring particle every 5 (at 0, 5, 10, ...), while the puff below spawns on every tick.
        if (getCooldown(player) % 20 == 0)
        AbilityUtils.triggerAnimation(player, "hammer_spin_loop");
        if (player.method_37908().method_8608()){

        }

        if (getCooldown(player) % 5 == 0)
            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(
                    player.method_37908(),
                    player.method_19538().method_1031(0, 1, 0),
                    new CircleParticle(0,4, 1, ThematicParticleTypes.field_29644)
            );


        ThematicParticleSystems.EXTINGUISHER_PUFF.spawn(
                player.method_37908(),
                player.method_19538().method_1031(0, 1, 0),
                new CircleParticle(0,2, 1, class_2398.field_11204)
        );

        // On the server only, a 15% roll per tick gives about three lightning throws per second at
        // 20 ticks per second; each is launched along the player's pitch and yaw with speed 1.5
        // and divergence 1.0.
        if (!player.method_37908().method_8608() && Math.random() < 0.15){
            LightningThrowEntity lightningThrowEntity = new LightningThrowEntity(
                    player.method_37908(),
                    player,
                    6F,
                    1, 1, 1);
            lightningThrowEntity.method_24919(
                    player,
                    player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
            player.method_37908().method_8649(lightningThrowEntity);
        }

        GadgetUtil.effectCircle(
                player.method_37908(), player.method_19538(), 8
        ).forEach(living -> {
            // Every living entity within radius 8 that thematic$canHit allows takes damage(player)
            // + 4, truncated to an int; for example, 5.7 gives 9.
            if (living.thematic$canHit(player)){
                living.method_5643(living.method_48923().method_48802(player), (int) (damage(player) + 4));
            }
        });
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onDeactivate(player, armorStack);
        class_1799 stack = player.method_31548().method_7391();
        if (stack.method_7909() instanceof ThorHammer hammer){
            hammer.stopTriggeredAnim(player, GeoItem.getOrAssignId(stack, (class_3218) player.method_37908()), "Hammer", "twirl");
        }
        AbilityUtils.triggerAnimation(player, "reset");
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1799 stack = livingEntity.method_6047();
        // The ability is blocked unless a ThorHammer is in the main hand, and only then does the
        // inherited check decide.
        if (stack == null || !(stack.method_7909() instanceof ThorHammer thorHammer)){
            return true;
        }
        return super.isBlocked(livingEntity);
    }
}
