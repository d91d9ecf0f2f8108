/*
 * Turns a blunt construct into a pan with two states kept in the stack's NBT: a timed block and a
 * "Heat" value. method_7836 starts the block on the server by writing "Blocking" and an absolute
 * "BlockingEnd" world time. method_7888 later clears the flag once that time is reached, lowers
 * Heat on world times divisible by 10, and calls handleBlockingDefense while the flag is set and
 * the stack is selected. method_7873 raises Heat on every hit and applies burn effects from 50
 * upward. Above 90 Heat, method_7888 can also call sizzleNearbyEntities.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BluntConstructItem;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * A simple, tough cooking utensil that deals meaty blunt damage and can be used defensively.
 */
public class FryingPanItem extends BluntConstructItem {
    
    /**
     * Added to the current world time to form BlockingEnd, so a block started at world time 2000
     * ends at 2060.
     */
    private static final int BLOCK_DURATION = 60; // 3 seconds
    private static final int BLOCK_COOLDOWN = 120; // 6 seconds
    /**
     * This is the full width of the arc, and handleBlockingDefense compares against half of it, so
     * an entity qualifies if it is up to 30 degrees off the look direction.
     */
    private static final float DEFLECTION_ANGLE = 60.0f; // Degrees in front of the player that can be deflected
    
    private static final int MAX_HEAT = 100;
    /**
     * Heat is capped at MAX_HEAT, so hits from zero give 15, 30, 45, 60, 75 and 90, and the
     * seventh gives 100 instead of 105.
     */
    private static final int HEAT_PER_HIT = 15;
    /**
     * A pan at 100 needs 100 decay steps to reach zero, which is about 1000 world ticks.
     */
    private static final int HEAT_DECAY_RATE = 1; // Heat lost every 10 ticks
    /**
     * This is the flat amount passed to method_5643 for each entity caught by
     * sizzleNearbyEntities.
     */
    private static final float SIZZLE_DAMAGE = 2.0f;
    
    /**
     * One shared Random drives the 1-in-3 sound roll and the 1-in-5 sizzle roll in method_7888.
     */
    private static final Random random = new Random();
    
    public FryingPanItem(FabricItemSettings settings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    
    /**
     * The server sets a 180-tick cooldown when the block starts, and the block lasts 60 ticks, so
     * a new block can begin no sooner than 120 ticks after the previous one ends.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Check cooldown
        if (user.method_7357().method_7904(this)) {
            // Play a failed sound effect
            if (world.field_9236) {
                // The failed-use sound plays only when world.field_9236 is true. The NBT is not
                // touched on this path.
                user.method_5783(class_3417.field_15150, 0.5f, 0.8f);
            }
            
            return class_1271.method_22431(stack);
        }
        
        // Start blocking
        if (!world.field_9236) {
            // Start the block cooldown
            user.method_7357().method_7906(this, 180);
            
            // Mark as blocking
            stack.method_7948().method_10556("Blocking", true);
            // BlockingEnd is an absolute time, not a countdown, so method_7888 only needs one
            // comparison against the world time to end the block.
            stack.method_7948().method_10544("BlockingEnd", world.method_8510() + BLOCK_DURATION);
            
            // Notify player
            user.method_7353(class_2561.method_43470("Defensive Stance Activated"), true);
        }
        
        // Play sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
            class_3417.field_15150, class_3419.field_15248, 1.0f, 1.2f);
        
        // This sound plays on both sides whenever the cooldown check passed. The NBT writes and
        // the message above happen only when field_9236 is false.
        return class_1271.method_22427(stack);
    }
    
    /**
     * Heat is raised before the effects are checked, so the effects read the new value. A hit from
     * 45 gives 60 and sets fire, and a hit from 60 gives 75 and also adds the effect. The parent's
     * result is always returned.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Add heat with each hit
        int currentHeat = getCurrentHeat(stack);
        int newHeat = Math.min(currentHeat + HEAT_PER_HIT, MAX_HEAT);
        stack.method_7948().method_10569("Heat", newHeat);
        
        // Heat is stored even when target is null or below 50. Only the effects depend on this
        // check.
        if (target != null && newHeat >= 50) {
            // Apply sizzle effect at high heat
            class_3532.method_15375(newHeat * 0.6f);
            // The 60 passed here is fixed and does not grow with heat.
            target.method_20803(60); // Set on fire
            
            // Add weakness if very hot
            if (newHeat >= 75) {
                target.method_6092(new class_1293(class_1294.field_5911, 60, 0)); // Weakness
            }
            
            // Add sizzling particles
            if (target.method_37908() instanceof class_3218 serverWorld) {
                // Particles need the target's world to be a class_3218, but the sizzle sound below
                // plays either way.
                serverWorld.method_14199(class_2398.field_11240,
                    target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    10, 0.5, 0.5, 0.5, 0.1);
            }
            
            // Play sizzle sound
            target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                class_3417.field_15102, class_3419.field_15248, 0.8f, 1.2f);
        }
        
        return super.method_7873(stack, target, attacker);
    }
    
    /**
     * Runs three independent steps in order: ending the block, decaying heat, then deflecting. The
     * local blocking is read before the flag is cleared, so the call that ends a block still runs
     * handleBlockingDefense once more.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // super runs first on both sides, and everything after it runs only when field_9236 is
        // false.
        super.method_7888(stack, world, entity, slot, selected);
        
        if (world.field_9236) return;
        
        // Check if blocking has ended
        boolean blocking = stack.method_7948().method_10577("Blocking");
        // Because the test is >=, the block ends on the first call at or after BlockingEnd even if
        // that exact world time was skipped.
        if (blocking && world.method_8510() >= stack.method_7948().method_10537("BlockingEnd")) {
            // Only the flag is reset, and BlockingEnd stays in the NBT until the next block
            // overwrites it.
            stack.method_7948().method_10556("Blocking", false);
            
            // Notify player the block has ended
            if (selected && entity instanceof class_1657 player) {
                // The end sound needs the stack selected and a class_1657 holder; otherwise the
                // flag is cleared silently.
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15239, class_3419.field_15248, 0.5f, 1.0f);
            }
        }
        
        // Decay heat over time
        if (world.method_8510() % 10 == 0) { // Every 0.5 seconds
            int currentHeat = getCurrentHeat(stack);
            if (currentHeat > 0) {
                // Math.max keeps the stored Heat at zero or above.
                stack.method_7948().method_10569("Heat", Math.max(0, currentHeat - HEAT_DECAY_RATE));
                
                // Add steam particles if hot
                if (currentHeat > 75 && selected && entity instanceof class_1309 livingEntity) {
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11251,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            2, 0.2, 0.2, 0.2, 0.05);
                    }
                    
                    // Random sizzling sound
                    if (random.nextInt(3) == 0) {
                        world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            class_3417.field_14993, class_3419.field_15248, 0.3f, 1.5f);
                    }
                    
                    // Burn nearby entities if super hot
                    if (currentHeat > 90 && random.nextInt(5) == 0) {
                        sizzleNearbyEntities(world, livingEntity, stack);
                    }
                }
            }
        }
        
        // If player is blocking, handle deflecting nearby entities
        if (blocking && selected && entity instanceof class_1657 playerEntity) {
            // Handle deflection
            handleBlockingDefense(world, playerEntity, stack);
            
            // Add particles
            if (world instanceof class_3218 serverWorld && world.method_8510() % 5 == 0) {
                // The particle is offset by 0.7 times only the field_1352 and field_1350 parts of
                // the look vector and sits 1.2 above the holder, and it spawns on world times
                // divisible by 5.
                class_243 lookDir = playerEntity.method_5828(1.0f);
                double offsetX = lookDir.field_1352 * 0.7;
                double offsetY = 1.2;
                double offsetZ = lookDir.field_1350 * 0.7;
                
                serverWorld.method_14199(class_2398.field_11205, 
                    playerEntity.method_23317() + offsetX, 
                    playerEntity.method_23318() + offsetY, 
                    playerEntity.method_23321() + offsetZ,
                    1, 0.2, 0.2, 0.2, 0);
            }
        }
    }
    
    /**
     * Each call pushes away every non-player entity found in front of the player within the arc.
     * The new velocity scales with the entity's current speed from method_1033, so an entity at
     * rest gets only the +0.2 vertical term. Each deflection costs 1 durability.
     */
    private void handleBlockingDefense(class_1937 world, class_1657 player, class_1799 stack) {
        if (world.field_9236) return;
        
        // Simple arc checking for entities in front of the player
        class_243 lookVec = player.method_5828(1.0f);
        // The box is built by calling method_1009 on the player's box with twice the look vector's
        // field_1352 and field_1350 parts and 1.0.
        class_238 deflectionBox = player.method_5829().method_1009(
            lookVec.field_1352 * 2.0, 1.0, lookVec.field_1350 * 2.0);
        
        // The filter leaves out the holder and every class_1657, so other players are never
        // deflected.
        List<class_1297> nearbyEntities = world.method_8390(class_1297.class, deflectionBox,
            entity -> entity != player && !entity.method_31481() && !(entity instanceof class_1657));
        
        for (class_1297 entity : nearbyEntities) {
            // Skip peaceful entity types
            if (entity.method_5864().method_5891().method_6136()) {
                continue;
            }
            
            // toEntity points from the player's method_33571 position to the entity's position,
            // after method_1029.
            class_243 toEntity = entity.method_19538().method_1020(player.method_33571()).method_1029();
            // dotProduct is used twice: in the angle test, and in the reflection toEntity minus
            // 2·dot·lookVec. For an entity dead ahead, toEntity equals lookVec and the reflection
            // is −lookVec.
            double dotProduct = lookVec.method_1026(toEntity);
            // The clamp keeps Math.acos inside its domain, because a value a hair beyond ±1 from
            // rounding would make it return NaN. angleCos holds radians despite its name.
            double angleCos = Math.acos(class_3532.method_15350(dotProduct, -1.0, 1.0));
            // A dot of 0.9 gives about 25.8 degrees and is deflected, while 0.8 gives about 36.9
            // degrees and is skipped by the 30-degree limit.
            double angleDegrees = Math.toDegrees(angleCos);
            
            // Only deflect if within the blocking arc
            if (angleDegrees <= DEFLECTION_ANGLE / 2) {
                // Calculate reflection vector
                class_243 reflectionVec = toEntity.method_1020(
                    lookVec.method_1021(2.0 * dotProduct)).method_1029();
                
                // Apply velocity
                entity.method_18800(
                    reflectionVec.field_1352 * entity.method_18798().method_1033() * 1.5,
                    reflectionVec.field_1351 * entity.method_18798().method_1033() * 0.5 + 0.2,
                    reflectionVec.field_1350 * entity.method_18798().method_1033() * 1.5
                );
                
                // For living entities, mark the player as their attacker
                if (entity instanceof class_1309) {
                    ((class_1309)entity).method_6015(player);
                }
                
                // Play deflect sound
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15150, class_3419.field_15248, 0.8f, 1.4f);
                
                // Add particles
                if (world instanceof class_3218 serverWorld) {
                    // After this burst, durability drops by 1 per deflected entity, so three
                    // entities in the arc cost 3 on a single call, and this repeats on every call
                    // while blocking.
                    serverWorld.method_14199(class_2398.field_11205,
                        entity.method_23317(), entity.method_23318(), entity.method_23321(),
                        10, 0.5, 0.5, 0.5, 0.2);
                }
                
                // Reduce durability on successful block
                stack.method_7956(1, player, p -> p.method_20236(player.method_6058()));
            }
        }
    }
    
    /**
     * Each living entity other than the wielder found in the box from method_1014(1.5) takes
     * SIZZLE_DAMAGE from method_48813 and gets its own particles and sound.
     */
    private void sizzleNearbyEntities(class_1937 world, class_1309 wielder, class_1799 stack) {
        class_238 sizzleArea = wielder.method_5829().method_1014(1.5);
        
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, sizzleArea,
            entity -> entity != wielder && !entity.method_31481() && entity.method_5805());
        
        for (class_1309 entity : nearbyEntities) {
            // Apply magic damage
            entity.method_5643(entity.method_48923().method_48813(), SIZZLE_DAMAGE);
            
            // Add fire particle
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11251,
                    entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(),
                    5, 0.2, 0.4, 0.2, 0.05);
            }
            
            // Play sound
            world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_15102, class_3419.field_15248, 0.3f, 1.5f);
        }
    }
    
    /**
     * A null stack reads as 0; otherwise this returns the stored Heat, which method_7873 and
     * method_7888 keep between 0 and MAX_HEAT.
     */
    private int getCurrentHeat(class_1799 stack) {
        if (stack == null) return 0;
        return stack.method_7948().method_10550("Heat");
    }
    
    @Override
    public class_3414 getSoundEvent() {
        return class_3417.field_14833;
    }
}
