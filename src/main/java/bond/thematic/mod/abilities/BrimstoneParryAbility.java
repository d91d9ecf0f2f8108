/*
 * Implements a held parry. While the key is held, onTick plays a bracing animation and particles
 * on the server. The damage callback registered in serverEvents turns a melee hit into a counter:
 * it heals the player by the hit's amount and teleports the player behind the attacker, facing it.
 * It then spawns effects, debuffs the attacker, releases the hold and starts the cooldown. The
 * AbilityUtils held-down flag is the state shared by the tick, the callback, movement blocking and
 * the HUD suffix, and isBlocked limits use to billy clubs and staff items.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.item.BoStaffWeapon;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.weapons.BillyClubWeapon;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public class BrimstoneParryAbility extends ThematicAbility implements ITickableAbility {

    /**
     * The teleport distance is BASE_TELEPORT_OFFSET plus up to RANDOM_TELEPORT_VARIANCE, so it
     * falls between 1.3 and just under 1.7 blocks.
     */
    private static final double BASE_TELEPORT_OFFSET = 1.3;
    private static final double RANDOM_TELEPORT_VARIANCE = 0.4;

    public BrimstoneParryAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // The listener is global and runs for every damaged player, so the checks below must
        // confirm that this player is holding this ability before anything happens.
        PlayerDamageCallback.EVENT.register((armor, stack, player, source, amount) -> {
            // Client-side calls stop here, and the cast to class_3218 below relies on that.
            if (player.method_37908().method_8608()) return;
            
            class_3218 world = (class_3218) player.method_37908();

            // Hits whose direct source is a class_1676 are never parried. Only hits from a
            // class_1309 attacker that land while the ability is held trigger the counter.
            if (!(source.method_5526() instanceof class_1676)) {
                if (source.method_5529() instanceof class_1309 target && AbilityUtils.isHeldDown(player, getId())) {
                    // Trigger timed block animation
                    AbilityUtils.triggerAnimation(player, "brimstone_parry_successful");

                    // Play the block sound
                    playSound(player, "brimstone_parry", 0, 1.0f, 1.0f);

                    // Heal by the damage amount (capped by max health)
                    player.method_6033(Math.min(player.method_6063(), player.method_6032() + amount));

                    // Spawn shield dome burst particle effect
                    ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                        world,
                        player.method_19538(),
                        new DomeParticleData(class_2398.field_11251, 1.5f, 1.0f, 20, DomeParticleData.DomeEffectType.BURST_ONLY)
                    );

                    // Play a sound to complement the visual effect
                    world.method_8396(null, player.method_24515(), class_3417.field_14785, class_3419.field_15248, 1.2f, 1.8f);

                    // ===== TELEPORT BEHIND ENEMY =====
                    // Calculate teleport position behind the attacking enemy
                    double teleportOffset = BASE_TELEPORT_OFFSET + Thematic.random.nextDouble() * RANDOM_TELEPORT_VARIANCE;
                    // Worked example: an attacker at (10, 64, 10) looking along (0, 0, 1) with an
                    // offset of 1.5 gives the point (10, 64, 8.5), which is behind the way it
                    // faces.
                    class_243 enemyLookDirection = target.method_5828(1.0f);
                    class_243 behindPos = target.method_19538().method_1020(enemyLookDirection.method_1021(teleportOffset));
                    // Only the X and Z of that point are used, and Y comes from the attacker's own
                    // method_23318. A steep vertical look direction therefore does not lift or
                    // sink the player.
                    player.method_20620(behindPos.field_1352, target.method_23318(), behindPos.field_1350);
                    
                    // Face the enemy after teleporting
                    player.method_5702(class_2183.class_2184.field_9851, target.method_33571());

                    // Spawn ground slam particles for visual impact
                    ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(
                        world,
                        player.method_19538(),
                        new CircleParticle(2.0f, 1.0f, 40, class_2398.field_11240)
                    );

                    // Spawn unfilled circle for shockwave effect
                    ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(
                        world,
                        player.method_19538(),
                        new CircleParticle(1.5f, 0.5f, 30, class_2398.field_11237)
                    );

                    // Play additional impact sounds
                    world.method_8396(null, player.method_24515(), class_3417.field_15152, class_3419.field_15248, 0.6f, 1.4f);
                    world.method_8396(null, player.method_24515(), class_3417.field_15016, class_3419.field_15248, 1.2f, 0.8f);

                    // Spawn additional particles at enemy location
                    world.method_14199(class_2398.field_11205, 
                        target.method_23317(), target.method_23320(), target.method_23321(), 
                        15, 0.2, 0.2, 0.2, 0.2);

                    // Debuff the attacker and grant the player brief damage reduction
                    target.method_6092(new class_1293(class_1294.field_5916, (int) duration(player), 1));
                    // These values are fixed and do not scale with the ability: the attacker gets
                    // 60 ticks at amplifier 3, and the player gets 15 ticks at amplifier 4.
                    target.method_6092(new class_1293(class_1294.field_5909, 60, 3));
                    player.method_6092(new class_1293(class_1294.field_5907, 15, 4));

                    // Stop the parry and set cooldown
                    AbilityUtils.stopHolding(player, getId());
                    // Once stopHolding ends the brace, onTick, blockMovement and suffix stop
                    // treating the player as bracing.
                    AbilityUtils.setActive(player, getId(), cooldown(player), false);
                }
            }
        });
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 stack, boolean tickCooldown) {
        // Animation and particles are driven only from the server side.
        if (player.method_37908().field_9236) return;

        if (AbilityUtils.isHeldDown(player, getId())) {
            // Use the staff-block animation when holding a staff
            class_1799 mainHand = player.method_6047();
            // A main hand counts as a staff if it is a BoStaffWeapon or if its registry id path
            // contains "staff", so a path such as "iron_staff" matches by name alone. Billy clubs
            // pass isBlocked but still get the plain parry animation.
            boolean holdingStaff = mainHand != null
                    && !mainHand.method_7960()
                    && (mainHand.method_7909() instanceof BoStaffWeapon
                        || class_7923.field_41178.method_10221(mainHand.method_7909()).method_12832().contains("staff"));
            if (holdingStaff) {
                AbilityUtils.triggerAnimation(player, "staff_block_v2");
            } else {
                AbilityUtils.triggerAnimation(player, "brimstone_parry");
            }

            class_3218 world = (class_3218) player.method_37908();
            
            // Spawn ambient particles
            if (Thematic.random.nextInt(3) == 0) {
                world.method_14199(class_2398.field_11251, 
                    player.method_23317() + (Thematic.random.nextDouble() - 0.5), 
                    player.method_23318() + 0.1, 
                    player.method_23321() + (Thematic.random.nextDouble() - 0.5), 
                    1, 0.05, 0.05, 0.05, 0.02);
                
                // Add a second kind of particle higher up
                world.method_14199(class_2398.field_11240, 
                    player.method_23317() + (Thematic.random.nextDouble() - 0.5), 
                    player.method_23318() + 0.5 + Thematic.random.nextDouble(), 
                    player.method_23321() + (Thematic.random.nextDouble() - 0.5), 
                    1, 0.05, 0.05, 0.05, 0.02);
            }
            
            // Spawn circle particle around player every few ticks
            if (player.field_6012 % 10 == 0) {
                // The ring spawns only when player.field_6012 is a multiple of 10, such as 0, 10
                // or 20.
                ThematicParticleSystems.CIRCLE.spawn(
                    world,
                    player.method_19538(),
                    new CircleParticle(1.2f, 0.2f, 10, class_2398.field_22246)
                );
            }
        }
    }

    @Override
    public boolean isBlocked(class_1309 ctx) {
        // Returns true (blocked) whenever the main hand holds anything other than a
        // BillyClubWeapon, a BoStaffWeapon or an item whose id path contains "staff". An empty
        // hand is therefore blocked too. Otherwise the parent's rules decide.
        class_1799 mainHand = ctx.method_6118(class_1304.field_6173);
        if (!(mainHand.method_7909() instanceof BillyClubWeapon) 
                && !(mainHand.method_7909() instanceof BoStaffWeapon)
                && !class_7923.field_41178.method_10221(mainHand.method_7909()).method_12832().contains("staff")) {
            return true;
        }

        return super.isBlocked(ctx);
    }

    @Override
    public boolean blockMovement(class_1309 ctx) {
        // Movement is locked for exactly as long as the brace is held.
        return AbilityUtils.isHeldDown(ctx, getId());
    }

    @Override
    public class_2561 suffix(class_1657 player) {
        if (AbilityUtils.isHeldDown(player, getId())) {
            // While bracing, the HUD suffix reads " - BRACING" with two formatting codes applied.
            return class_2561.method_43470(" - BRACING").method_27695(class_124.field_1079, class_124.field_1067);
        }
        return super.suffix(player);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Ticking continues while the ability is held, so the animation and particles run, and
        // also while the cooldown is above 0.
        return AbilityUtils.isHeldDown(player, getId()) || this.getCooldown(player) > 0;
    }
}
