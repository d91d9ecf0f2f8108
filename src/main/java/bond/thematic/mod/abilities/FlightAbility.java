/*
 * Gives holders of this passive ability creative-style flight plus a sprint-triggered glide with
 * boosted, look-steered physics, and grounds them after hits from living attackers. A per-tick
 * server loop tracks each player in two UUID-keyed maps: one to switch a player into flying when
 * gliding ends mid-air, the other to count consecutive fast-glide ticks so a one-time record is
 * stored at tick 100. The abilities callback sets flight permission and fly speed, with the
 * grounded effect slowing flight, and the fall-flying callback decides whether gliding may go on.
 * modifiedActive is the shared gate for fast flight: unblocked, holding the ability, sprinting,
 * airborne and with the fast_flight toggle on.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.GroundedOverrideCallback;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ToggleComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_8103;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;

public class FlightAbility extends ThematicAbility implements IToggleAbility, LivingEntityEvents.DamageCallback
{
    /**
     * Last-tick glide state per player UUID, compared with the current state to catch the tick
     * gliding stops.
     */
    private final ConcurrentHashMap<UUID, Boolean> wasFallFlying = new ConcurrentHashMap<>();
    /**
     * Consecutive glide ticks per player UUID while fast flight is active; set to 0 when
     * launch-locked or when fast flight is active but the player is not gliding.
     */
    private final ConcurrentHashMap<UUID, Integer> fastFlightTicks = new ConcurrentHashMap<>();

    public FlightAbility(String ability) {
        super(ability, IAbilityLike.AbilityType.PASSIVE);
        // Registering in the constructor means each instance receives onDamage calls from the
        // moment it exists.
        EventBus.registerDamageListener(this);
    }

    // Method to get dynamic flight speed
    private static float getFlySpeed(class_1293 statusEffectInstance) {
        final float MAX_SPEED = 0.075f;
        final float MIN_SPEED = 0.025f;
        final int START_DURATION = 30;
        final int END_DURATION = 150;

        int duration = statusEffectInstance.method_5584();
        // Remaining effect duration is clamped to 30..150 ticks and mapped linearly from 0.075
        // down to 0.025, so longer grounding means slower flight; e.g. 90 ticks gives progress 0.5
        // and speed 0.05, while 30 or less gives the full 0.075.
        float clampedDuration = Math.max(START_DURATION, Math.min(END_DURATION, duration));
        float durationRange = END_DURATION - START_DURATION;
        float progress = (clampedDuration - START_DURATION) / durationRange;
        float speedRange = MAX_SPEED - MIN_SPEED;
        float dynamicFlySpeed = MAX_SPEED - (speedRange * progress);
        // Built from the float's decimal string so rounding works on the printed value rather than
        // the float's binary expansion.
        BigDecimal bd = new BigDecimal(Float.toString(dynamicFlySpeed));
        bd = bd.setScale(4, RoundingMode.HALF_UP);
        return bd.floatValue(); // Round the dynamic fly speed to four decimal places
    }

    public boolean modifiedActive(class_1657 playerEntity)
    {
        // A blocked ability disables fast flight whatever the other conditions are.
        if (isBlocked(playerEntity))
        {
            return false;
        }

        return AbilityUtils.hasAbility(playerEntity, getId()) && playerEntity.method_5624() && !playerEntity.method_24828() && isToggleEnabled(playerEntity, "fast_flight");
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // The single toggle declared here; its id fast_flight is the key every toggle check in
        // this class reads.
        return Collections.singletonList(new AbilityToggle("fast_flight", "Fast Flight", true, new class_1799(class_1802.field_8249)));
    }

    @Override
    public boolean isToggled(@NotNull class_1309 player) {
        return isToggleEnabled(player, "fast_flight");
    }

    @Override
    public void handleToggle(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        // Toggling happens on the server only; the stored key is the ability id joined to
        // .fast_flight.
        if (player.method_37908().method_8608())
            return;

        ((ToggleComponent) EntityComponents.TOGGLES.get(player)).toggle(getId() + ".fast_flight");
    }

    @Override
    public void serverEvents()
    {
        ServerTickEvents.END_SERVER_TICK.register(server -> server.method_3760().method_14571().forEach(playerEntity -> {
            // Launch-locked players get their glide counter zeroed and skip the rest of this tick,
            // including the glide-state update below.
            if (AbilityUtils.isLaunchLocked(playerEntity))
            {
                fastFlightTicks.put(playerEntity.method_5667(), 0);
                return;
            }

            // Check if the player was fall flying in the last tick
            boolean isFallFlying = playerEntity.method_6128();
            boolean previouslyFallFlying = wasFallFlying.getOrDefault(playerEntity.method_5667(), false);

            // Gliding stopped this tick while the player is still airborne and not a spectator:
            // holders are switched into flying and the change is sent to the client, so they hover
            // instead of dropping.
            if (previouslyFallFlying && !isFallFlying && !playerEntity.method_24828() && !playerEntity.method_7325()) {
                // Check if the player has this ability
                if (AbilityUtils.hasAbility(playerEntity, getId()))
                {
                    if (creativeFlight(playerEntity))
                    {
                        playerEntity.method_31549().field_7479 = true;
                        playerEntity.method_7355();
                    }
                }
            }

            // Update the fall flying state for the next tick
            wasFallFlying.put(playerEntity.method_5667(), isFallFlying);

            // Everything below needs armor from the helper; without it no boosted physics or
            // automatic gliding happen.
            if (ThematicHelper.getArmor(playerEntity) != null)
            {
                if (modifiedActive(playerEntity))
                {
                    if (playerEntity.method_6128()) // Enhanced fall flying physics
                    {
                        applyEnhancedFallFlyingPhysics(playerEntity);

                        // Count consecutive fast flight ticks
                        int currentTicks = fastFlightTicks.getOrDefault(playerEntity.method_5667(), 0) + 1;
                        fastFlightTicks.put(playerEntity.method_5667(), currentTicks);

                        // Equality fires once per streak: position, yaw, pitch and world time at
                        // the 100th consecutive tick are stored under flight keys and a sound
                        // plays; later ticks store nothing until the counter resets.
                        if (currentTicks == 100)
                        {
                            AbilityUtils.storeBlockHit(playerEntity, playerEntity.method_19538(), "flight");
                            AbilityUtils.storeDouble(playerEntity, "flight_yaw", playerEntity.method_36454());
                            AbilityUtils.storeDouble(playerEntity, "flight_pitch", playerEntity.method_36455());
                            AbilityUtils.storeInteger(playerEntity, "flight_boom_tick", (int) playerEntity.method_37908().method_8510());

                            playSound(playerEntity, "sonic_punch");
                        }
                    }
                    else // Reset counter when not flying
                    {
                        // The counter is only touched while fast flight is active, so if
                        // modifiedActive turns false mid-glide the count is kept rather than
                        // reset.
                        fastFlightTicks.put(playerEntity.method_5667(), 0);
                    }

                    // Checked when age % 10 == 1, so a sprinting airborne player out of water and
                    // without that effect starts gliding within about ten ticks.
                    if (playerEntity.field_6012 % 10 == 1) // Start fall flying when sprinting in the air
                    {
                        if (!playerEntity.method_6128() && playerEntity.method_5624() && !playerEntity.method_24828() && !playerEntity.method_5799() && !playerEntity.method_6059(ThematicStatusEffects.field_5902))
                        {
                            playerEntity.method_23669();
                        }
                    }
                }
            }
        }));

        // Rebuilds flight permission and speed each time the abilities callback fires; the order
        // matters because later branches overwrite what earlier ones set.
        AbilityCallback.ABILITY_CALLBACK_EVENT.register((playerEntity, abilities) -> {
            ((SpeedComponent) EntityComponents.SPEED.get(playerEntity)).setFlying(abilities.field_7479);

            // Check for grounded effect override
            boolean groundedOverridden = GroundedOverrideCallback.EVENT.invoker().shouldOverride(playerEntity);

            // While grounded and not overridden, fly speed comes from getFlySpeed; otherwise it is
            // 0.075.
            if (playerEntity.method_6059(ThematicStatusEffects.GROUNDED) && !groundedOverridden) {
                class_1293 statusEffectInstance = playerEntity.method_6112(ThematicStatusEffects.GROUNDED);
                if (statusEffectInstance != null) {
                    float flySpeed = getFlySpeed(statusEffectInstance);
                    abilities.method_7248(flySpeed); // Set the fly speed directly
                }
            } else {
                abilities.method_7248(0.075f); // Reset default fly speed
            }

            // Frozen and speed-stunned players lose flight permission and keep the speed set
            // above.
            if (playerEntity.method_6059(ThematicStatusEffects.FROZEN))
            {
                abilities.field_7478 = false;
                return abilities;
            }

            if (playerEntity.method_6059(ThematicStatusEffects.SPEED_STUN))
            {
                abilities.field_7478 = false;
                return abilities;
            }

            // creativeFlight returns true in this class, so any holder who is not frozen or
            // stunned may fly.
            if (AbilityUtils.hasAbility(playerEntity, getId()) && creativeFlight(playerEntity)) // check if servers should give creative flight
            {
                abilities.field_7478 = true;
                return abilities;
            }

            // Players without the ability drop to 0.05 fly speed and may fly only in creative or
            // spectator mode.
            abilities.field_7478 = false;
            abilities.method_7248(0.05f);
            if (playerEntity.method_7337() || playerEntity.method_7325())
            {
                abilities.field_7478 = true;
            }
            return abilities;
        });

        FallFlyingCallback.EVENT.register((FallFlyingCallback) this::handleFallFlying);
    }

    /**
     * Answers whether the entity may keep gliding: grounded players not overridden get false and
     * an action-bar message; a chest stack passing the item and usability check gives true for any
     * entity; other players need the toggle on and modifiedActive, with boosted physics applied
     * when already gliding; other entities get false.
     */
    private boolean handleFallFlying(class_1309 living)
    {
        // Check for grounded effect on a player
        if (living.method_6059(ThematicStatusEffects.GROUNDED) &&
                !GroundedOverrideCallback.EVENT.invoker().shouldOverride(living) &&
                living instanceof class_1657 playerEntity)
        {
            // Grounded and not overridden: tell the player and cancel fall flying
            playerEntity.method_7353(class_2561.method_43471("effect.thematic.grounded.message"), true);
            return false;
        }

        class_1799 chestStack = living.method_6118(class_1304.field_6174);

        if (chestStack.method_31574(class_1802.field_8833) && class_1770.method_7804(chestStack))
        {
            return true;
        }

        if (living instanceof class_1657 player)
        {
            // Check if the player has the toggle enabled
            if (!isToggleEnabled(living, "fast_flight"))
            {
                return false;
            }

            if (living.method_6128() && modifiedActive(player))
            {
                // Apply enhanced physics
                applyEnhancedFallFlyingPhysics(player);
                return true;
            }

            return modifiedActive(player);
        }

        return false;
    }

    private void applyEnhancedFallFlyingPhysics(class_1657 player)
    {
        // Get player's speed value
        double baseSpeedModifier = ThematicHelper.getSpeed(player) / 2.0;
        baseSpeedModifier *= 2;
        // Halving then doubling leaves the helper's speed unchanged before the clamp to 0.5..14;
        // e.g. speed 2 gives acceleration 0.8, max speed 3.0 and responsiveness 0.2.
        double speedModifier = Math.max(0.5, Math.min(14.0, baseSpeedModifier));

        class_243 lookDirection = player.method_5720();

        // Core speed settings - scale with player speed
        double acceleration = 0.4 * speedModifier; // Base acceleration, scales with speed
        double maxSpeed = 1.5 * speedModifier; // Base max speed, scales with speed
        double responsiveness = 0.1 * speedModifier; // Base responsiveness, scales with speed

        // Get current velocity
        class_243 currentVelocity = player.method_18798();

        // Calculate new velocity with exaggerated responsiveness
        class_243 targetVelocity = lookDirection.method_1021(maxSpeed);
        // The gap to the target velocity (look direction times max speed) is scaled by
        // responsiveness here and by acceleration below, so the steering pull grows with the
        // square of the speed factor.
        class_243 deltaVelocity = targetVelocity.method_1020(currentVelocity).method_1021(responsiveness);

        // Apply velocity with enhanced responsiveness and speed scaling
        class_243 newVelocity = currentVelocity.method_1031(
                lookDirection.field_1352 * responsiveness + deltaVelocity.field_1352 * acceleration,
                lookDirection.field_1351 * responsiveness + deltaVelocity.field_1351 * acceleration,
                lookDirection.field_1350 * responsiveness + deltaVelocity.field_1350 * acceleration
        );

        // Adds a direct push of responsiveness along the look direction; e.g. at factor 2 from
        // rest looking level, forward speed gains 0.2 + 3.0 × 0.2 × 0.8 = 0.68.
        player.method_18799(newVelocity);

        // Mark the velocity as changed
        player.field_6007 = true;
        player.field_6037 = true;
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // Returns a fresh one-element list holding a damage type obtained through the entity's own
        // damage sources.
        ArrayList<class_6880<class_8110>> immunities = new ArrayList<>();
        immunities.add(living.method_48923().method_48828().method_48793());
        return immunities;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
    }

    @Override
    public boolean onDamage(class_1309 victim, class_1282 source, float amount)
    {
        if (victim instanceof class_1657 playerEntity)
        {
            // Damage carrying either tag reports whether the player holds the ability and skips
            // the grounding logic below.
            if (source.method_48789(class_8103.field_42250) || source.method_48789(class_8103.field_42255))
            {
                return AbilityUtils.hasAbility(playerEntity, getId());
            }

            // A hit from a living attacker on a holder applies grounding unless the override
            // callback says otherwise.
            if (source.method_5529() instanceof class_1309 && AbilityUtils.hasAbility(playerEntity, getId()))
            {
                // Check for grounded effect override
                if (GroundedOverrideCallback.EVENT.invoker().shouldOverride(playerEntity))
                {
                    return false;
                }

                int duration = 40;

                if (playerEntity.method_6059(ThematicStatusEffects.GROUNDED))
                {
                    class_1293 statusEffectInstance = playerEntity.method_6112(ThematicStatusEffects.GROUNDED);
                    if (statusEffectInstance != null) {
                        // An existing grounded effect is removed and replaced with its remaining
                        // time plus 30, capped at 300; e.g. 100 remaining gives 130 and 290 gives
                        // 300. Without one the new effect lasts 40 ticks.
                        duration = Math.min(300, statusEffectInstance.method_5584() + 30);
                        playerEntity.method_6016(ThematicStatusEffects.GROUNDED);
                    }
                }

                // Applied as not ambient and without particles, but with its icon shown.
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, duration, 0, false, false, true));
            }
        }
        // Every path except the tagged-damage branch returns false.
        return false;
    }

    public boolean creativeFlight(class_1657 playerEntity)
    {
        // Returns true here, which lets every holder receive creative-style flight in both the
        // tick loop and the abilities callback.
        return true;
    }
}
