/*
 * Flight is driven by sprinting while holding a ThorHammer. modifiedActive raises flightTime by
 * one on each call while the player sprints. At 0 it starts the spin animation, at 15 the twirl,
 * and at 45 it plays a sound. Once the count is at 45 and the player is off the ground, it sets
 * flying_started once, plays effects, starts a repeating fly-animation task and reports the flight
 * as active. On the server, onTick resets the counter and flag, stops the animations and cancels
 * the task once flight has ended.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.ThorHammer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;

public class HammerFlightAbility extends FlightAbility implements ITickableAbility, IToggleAbility, LivingEntityEvents.DamageCallback  {

    public HammerFlightAbility(String ability) {
        super(ability);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThorHammer))
            return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity.method_37908() instanceof class_3218 world) {
            class_1799 weapon = playerEntity.method_6047();
            if(weapon.method_7909() instanceof ThorHammer mace) {
                // While hammer_twirl is active, the reset is skipped entirely.
                if(AbilityUtils.isActive(playerEntity, "hammer_twirl")) return;
                long instanceId = GeoItem.getOrAssignId(weapon, world);
                boolean isSprinting = playerEntity.method_5624();
                boolean isFlying = playerEntity.method_6128();
                boolean hasStarted = AbilityUtils.getBoolean(playerEntity, "flying_started");

                // && binds before ||, so this reads (not sprinting and not flying) or (not flying
                // and started). Sprinting, not flying and started resets; sprinting, not flying
                // and not started keeps counting.
                if (!isSprinting && !isFlying || (!isFlying && hasStarted)) {
                    mace.stopTriggeredAnim(playerEntity, instanceId, "Hammer", "fly");
                    mace.stopTriggeredAnim(playerEntity, instanceId, "Hammer", "twirl");
                    AbilityUtils.storeBoolean(playerEntity, "flying_started", false);
                    AbilityUtils.storeInteger(playerEntity, "flightTime", 0);
                    cancelTask("fly");
                }
            }
        }
    }

    @Override
    public boolean creativeFlight(class_1657 playerEntity) {
        // Creative-style flight is off, so flight comes only from modifiedActive.
        return false;
    }

    @Override
    public boolean modifiedActive(class_1657  playerEntity) {
        // The flag key joins the two strings into "inAirhammer_slam". This early return, like the
        // hammer_twirl one, does not reset the counter.
        if(AbilityUtils.isActive(playerEntity, "hammer_twirl") || AbilityUtils.getBoolean(playerEntity, "inAir" + "hammer_slam"))
            return false;
        // If any of these checks fails, the else branch resets the counter and flag, so releasing
        // sprint during the 45-call wind-up starts it over.
        if (!isBlocked(playerEntity) && playerEntity.method_5624() && AbilityUtils.hasAbility(playerEntity, getId())) {
            if (playerEntity.method_37908() instanceof class_3218 world) {
                class_1799 weapon = playerEntity.method_6047();
                if (weapon.method_7909() instanceof ThorHammer mace) {
                    long instanceId = GeoItem.getOrAssignId(weapon, world);
                    int flightTime = AbilityUtils.getInteger(playerEntity, "flightTime");
                    if(flightTime == 0)
                        AbilityUtils.triggerAnimation(playerEntity, "hammer_spin_begin");
                    // Thresholds are tested before the increment, so each one fires on the call
                    // whose stored value equals it.
                    if (flightTime == 15) {
                        mace.triggerAnim(playerEntity, instanceId, "Hammer", "twirl");
                        AbilityUtils.triggerAnimation(playerEntity, "hammer_spin_loop");
                    }
                    // The counter stops at 45, and the sound plays once, on the call that moves it
                    // from 44 to 45.
                    if (flightTime < 45) {
                        flightTime++;
                        AbilityUtils.storeInteger(playerEntity, "flightTime", flightTime);
                        if(flightTime == 45) {
                            world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14627, class_3419.field_15248, 1.0F, 1.2F);
                        }
                    }
                    // Flight can begin on the same call that reaches 45, if the player is already
                    // airborne.
                    if (flightTime >= 45 && !playerEntity.method_24828()) {
                        if(!AbilityUtils.getBoolean(playerEntity, "flying_started")) {
                            AbilityUtils.storeBoolean(playerEntity, "flying_started", true);
                            world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14717, class_3419.field_15248, 1.0F, 1.0F);
                            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, playerEntity.method_19538(),  new CircleParticle(0.2f, 2.0f, 16, ThematicParticleTypes.field_29644));
                            mace.triggerAnim(playerEntity, instanceId, "Hammer", "fly");
                            // The task named "fly" re-triggers the animation every 24 and captures
                            // this player and instance id. onTick cancels it by that name.
                            scheduleRepeatingTask("fly", 24L,  server -> mace.triggerAnim(playerEntity, instanceId, "Hammer", "fly"));
                        }
                        // Returns true on every call while the count is at 45 and the player is
                        // airborne, not only on the first.
                        return true;
                    }
                }
            }
        }
        else {
            AbilityUtils.storeInteger(playerEntity, "flightTime", 0);
            AbilityUtils.storeBoolean(playerEntity, "flying_started", false);
        }
        return false;
    }
}
