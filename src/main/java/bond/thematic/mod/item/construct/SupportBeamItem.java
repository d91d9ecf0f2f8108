package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.BluntConstructItem;
import bond.thematic.mod.Thematic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A construct that provides support buffs to allies and debuffs to enemies.
 * Activating support mode applies buffs to nearby allies.
 * Has cooldown mechanics and temporary effects application to enemies.
 */
public class SupportBeamItem extends BluntConstructItem {
    
    // Effect durations in ticks (20 ticks = 1 second)
    private static final int SUPPORT_DURATION = 200;  // How long support mode and ally buffs last
    /**
     * Counted from the end of support mode, since the stored cooldown deadline is activation time
     * plus SUPPORT_DURATION plus this, 200 + 400 = 600 ticks, or 30 seconds between activations.
     */
    private static final int SUPPORT_COOLDOWN = 400;  // Cooldown after support mode ends
    /**
     * Half-width of an axis-aligned box, not a sphere, so allies up to about 8.7 blocks away on a
     * diagonal are still included.
     */
    private static final float SUPPORT_RADIUS = 5.0f;  // Radius to apply buffs to allies
    private static final float DEFENSIVE_STANCE_REDUCTION = 0.3f;
    
    // Buff UUIDs
    private static final UUID SUPPORT_STRENGTH_UUID = UUID.randomUUID();
    /**
     * Fresh random UUIDs each class load, so they differ between runs and between client and
     * server.
     */
    private static final UUID SUPPORT_DEFENSE_UUID = UUID.randomUUID();
    
    // Track active support modes and cooldowns
    private final Map<UUID, Long> supportModeEnd = new HashMap<>();
    /**
     * Keyed by player UUID and held per item instance, shared by every stack of this item; entries
     * are never removed.
     */
    private final Map<UUID, Long> supportModeCooldown = new HashMap<>();
    
    public SupportBeamItem(FabricItemSettings settings, class_2960 identifier, int powerCost,
                         int durability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, identifier, powerCost, durability, attackDamage, attackSpeed, knockback);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        long currentTime = world.method_8510();
        UUID playerId = user.method_5667();
        
        // Check if on cooldown for activation
        if (supportModeCooldown.containsKey(playerId) && currentTime < supportModeCooldown.get(playerId)) {
            if (!world.field_9236) {
                long remainingTicks = supportModeCooldown.get(playerId) - currentTime;
                float remainingSeconds = remainingTicks / 20.0f;
                
                user.method_7353(class_2561.method_43470(
                    String.format("Support mode on cooldown (%.1f seconds remaining)", remainingSeconds))
                    .method_27692(class_124.field_1061),
                    true);
            }
            // Fail result with no activation; the client also returns here because both maps are
            // only written on the server.
            return class_1271.method_22431(stack);
        }
        
        // Check if support mode is already active
        if (supportModeEnd.containsKey(playerId) && currentTime < supportModeEnd.get(playerId)) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Support mode already active")
                    .method_27692(class_124.field_1054),
                    true);
            }
            return class_1271.method_22430(stack);
        }
        
        // Start support mode
        if (!world.field_9236) {
            // Set support duration for user
            supportModeEnd.put(playerId, currentTime + SUPPORT_DURATION);
            
            // Apply buffs to nearby allies
            applyTeamBuffs(world, user);
            
            // Set cooldown
            supportModeCooldown.put(playerId, currentTime + SUPPORT_DURATION + SUPPORT_COOLDOWN);
            
            // Give the user an effect and play activation sound
            user.method_6092(new class_1293(class_1294.field_5907, SUPPORT_DURATION, 1));
            world.method_8396(null, user.method_24515(), class_3417.field_14785, class_3419.field_15248, 0.8f, 1.0f);
            
            // Show activation message
            user.method_7353(class_2561.method_43470("Support mode activated! Team buffs applied.")
                .method_27692(class_124.field_1060),
                false);
        }
        
        // Reached on the client without any state change, since the client never fills the maps.
        return class_1271.method_22427(stack);
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Different behavior based on whether player is in support mode
        if (attacker instanceof class_1657 player) {
            class_1937 world = attacker.method_37908();
            long currentTime = world.method_8510();
            UUID playerId = player.method_5667();
            
            // On the client the map stays empty, so this is false there and only the server takes
            // the debuff branch.
            boolean inSupportMode = supportModeEnd.containsKey(playerId) && currentTime < supportModeEnd.get(playerId);
            
            if (inSupportMode) {
                // In support mode: apply debuffs to enemies
                
                // Immobilize the target
                if (!world.field_9236 && ThematicStatusEffects.IMMOBILE != null) {
                    target.method_37222(new class_1293(ThematicStatusEffects.IMMOBILE, 120, 0), attacker);
                    world.method_8396(null, target.method_24515(), class_3417.field_14833, class_3419.field_15248, 0.5f, 1.2f);
                }
            } else {
                // Normal behavior: extra knockback chance
                if (Thematic.random.nextFloat() < 0.3f) {
                    // Pushes with 1.5 times knockback, and applyExtraKnockback halves it again,
                    // giving an effective 0.75 times knockback.
                    applyExtraKnockback(target, attacker, knockback * 1.5f);
                    
                    if (!world.field_9236) {
                        target.method_37222(new class_1293(class_1294.field_5901, 100, 1), attacker);
                        world.method_8396(null, target.method_24515(), class_3417.field_14959, class_3419.field_15248, 0.8f, 0.9f);
                    }
                }
            }
            
            // Damage durability
            stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
            
            // Apply cooldown
            player.method_7357().method_7906(this, (int)(20.0 / (4.0 + attackSpeed)));
            
            // Returning true here skips the superclass hit handling for every player attacker.
            return true;
        }
        
        return super.method_7873(stack, target, attacker);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        
        // Check if support mode has ended and handle visuals
        if (entity instanceof class_1657 player) {
            UUID playerId = player.method_5667();
            long currentTime = world.method_8510();
            
            boolean inSupportMode = supportModeEnd.containsKey(playerId) && currentTime < supportModeEnd.get(playerId);
            
            // The particle check runs on the client, where supportModeEnd is never written, so the
            // condition only holds if the same instance is shared with the server.
            if (inSupportMode && world.field_9236 && world.method_8510() % 20 == 0 && selected) {
                // Show active support mode particles
                spawnSupportParticles(player);
            }
            
            // Notify when support mode ends
            if (supportModeEnd.containsKey(playerId) && supportModeEnd.get(playerId) == currentTime) {
                if (!world.field_9236) {
                    player.method_7353(class_2561.method_43470("Support mode ended")
                        .method_27692(class_124.field_1054),
                        true);
                }
            }
        }
    }
    
    /**
     * Applies buffs to all nearby allies of the player.
     */
    private void applyTeamBuffs(class_1937 world, class_1657 player) {
        if (world.field_9236) return; // Server side only
        
        // Find nearby allies
        List<class_1657> nearbyPlayers = world.method_8390(class_1657.class, 
            new class_238(
                player.method_23317() - SUPPORT_RADIUS, player.method_23318() - SUPPORT_RADIUS, player.method_23321() - SUPPORT_RADIUS,
                player.method_23317() + SUPPORT_RADIUS, player.method_23318() + SUPPORT_RADIUS, player.method_23321() + SUPPORT_RADIUS
            ),
            target -> target != player && (player.method_5722(target) || !player.thematic$canHit(target))
        );
        
        // Apply buffs to allies
        for (class_1657 ally : nearbyPlayers) {
            // Give buffs
            ally.method_6092(new class_1293(class_1294.field_5910, SUPPORT_DURATION, 0));
            ally.method_6092(new class_1293(class_1294.field_5924, SUPPORT_DURATION, 0));
            
            // Visual and audio feedback
            world.method_8396(null, ally.method_24515(), class_3417.field_14627, class_3419.field_15248, 0.5f, 1.0f);
            
            // Message to ally
            ally.method_7353(class_2561.method_43470("Received team buffs from " + player.method_5477().getString() + "'s Support Beam!")
                .method_27692(class_124.field_1060),
                true);
        }
    }
    
    /**
     * Spawns particle effects around the player for support mode visual feedback.
     */
    private void spawnSupportParticles(class_1657 player) {
        class_1937 world = player.method_37908();
        
        // Spawn a ring of particles around the player
        for (int i = 0; i < 12; i++) {
            // Twelve points spaced 30 degrees apart on a one-block circle at foot height.
            double angle = i * Math.PI * 2 / 12;
            double radius = 1.0;
            double x = player.method_23317() + Math.cos(angle) * radius;
            double z = player.method_23321() + Math.sin(angle) * radius;
            
            world.method_8406(
                class_2398.field_28479,
                x, player.method_23318() + 0.1, z,
                0.0, 0.05, 0.0
            );
        }
    }
    
    /**
     * Applies additional knockback to a target.
     */
    private void applyExtraKnockback(class_1309 target, class_1309 attacker, float strength) {
        double xDiff = target.method_23317() - attacker.method_23317();
        double zDiff = target.method_23321() - attacker.method_23321();
        double dist = Math.sqrt(xDiff * xDiff + zDiff * zDiff);
        
        // Skipped when both share the same x and z, avoiding division by zero.
        if (dist > 0.0) {
            xDiff /= dist;
            zDiff /= dist;
            
            // Push at half the given strength
            target.method_5762(xDiff * strength * 0.5, 0.1, zDiff * strength * 0.5);
            // Marks velocity as changed so the server sends it to the client.
            target.field_6037 = true;
        }
    }
    
    @Override
    public class_3414 getSoundEvent() {
        return class_3417.field_14959;
    }
}
