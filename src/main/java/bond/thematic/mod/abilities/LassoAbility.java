/*
 * Throws a lasso projectile and, once a target is stored as grabbed, lets later presses toggle a
 * short tick-by-tick pull of that target toward the player. All state lives per player in
 * AbilityUtils storage: the thrown lasso under LASSO_KEY, the grabbed entity under LASSO_GRAB_KEY,
 * a pulling flag, and a rope entity under "lasso_line"; the stop, timeout, failure and cleanup
 * paths each clear the grab, the flag and the rope. A pull runs as a repeating ServerTimer task
 * whose id is built from the player's UUID string and the target's numeric id, so every path that
 * stops it must build the identical string.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.LassoEntity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LassoAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public static final String LASSO_PULLING_KEY = "LASSO_PULLING";
    public static final String LASSO_GRAB_KEY = "LASSO_GRAB_KEY";
    public static final String LASSO_KEY = "LASSO_KEY";

    public LassoAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        onPress(playerEntity, armorStack);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // With a grabbed target a press toggles the pull: the first press starts it, the next
        // stops it and only then starts the cooldown. With no target a new lasso is thrown.
        class_1297 targetEntity = getTargetEntity(player);
        if (targetEntity != null) {
            boolean isPulling = AbilityUtils.getBoolean(player, LASSO_PULLING_KEY);
            if (!isPulling) {
                AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, true);
                startPull(player, targetEntity);
                return;
            } else {
                // Stop pulling
                String timerId = player.method_5845() + "_lasso_pull" + targetEntity.method_5628();
                ServerTimer.INSTANCE.cancel(timerId);
                AbilityUtils.storeEntity(player, LASSO_GRAB_KEY, null);
                AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
                // drop the rope
                class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
                if(line != null ) line.method_31472();
                AbilityUtils.storeEntity(player, "lasso_line", null);
                // start cooldown after dropping a rope
                setCooldown(player, cooldown(player));
                return;
            }
        } else {
            // Summon the lasso entity
            LassoEntity lassoEntity = new LassoEntity(player.method_37908(), player);
            lassoEntity.method_7432(player);
            lassoEntity.setAbilityId(this.getId());
            // The lasso starts at the player's eye height and is launched along the look direction
            // at speed 2.25 with 0.8 spread.
            lassoEntity.method_5814(player.method_23317(), player.method_23318() + player.method_18381(player.method_18376()), player.method_23321());
            lassoEntity.method_24919(player, player.method_36455(), player.method_36454(), 0, 2.25f, 0.8f);
            lassoEntity.method_7438(damage(player));
            player.method_37908().method_8649(lassoEntity);
            AbilityUtils.storeEntity(player, LASSO_KEY, lassoEntity);
            // The throw uses the duration value as its cooldown; the configured cooldown is
            // applied only when a held rope is dropped.
            setCooldown(player, duration(player));
        }
    }

    /**
     * Clears the pulling flag, deals 10 damage credited as a player attack, and immobilizes a
     * living target for 120 ticks at amplifier 10; it does not store the target as grabbed itself.
     */
    public void onLassoHit(class_1657 player, class_1297 targetEntity) {
        if (targetEntity == null || !targetEntity.method_5805()) return;
        AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
        targetEntity.method_5643(player.method_48923().method_48802(player), 10);
        if (targetEntity instanceof class_1309 livingEntity) {
            livingEntity.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 120, 10));
        }
    }

    public void startPull(class_1657 player, class_1297 targetEntity) {
        if(targetEntity == null || !targetEntity.method_5805()) return;
        String timerId = player.method_5845() + "_lasso_pull" + targetEntity.method_5628();
        // Runs every tick and continues only while player and target are alive, the target is
        // still stored as grabbed and the pulling flag is set; failing any of these takes the else
        // branch, which cancels and clears.
        ServerTimer.INSTANCE.scheduleRepeating(timerId, 1, tick -> {
            if (player.method_5805() && targetEntity.method_5805() && getTargetEntity(player) != null && AbilityUtils.getBoolean(player, LASSO_PULLING_KEY)) {
                // The pull depends on the immobilizing effect: once a living target no longer has
                // it, the pull ends and the rope is dropped. Targets that are not living entities
                // skip this check.
                if (targetEntity instanceof class_1309 livingTarget && !livingTarget.method_6059(ThematicStatusEffects.IMMOBILE)) {
                    ServerTimer.INSTANCE.cancel(timerId);
                    AbilityUtils.storeEntity(player, LASSO_GRAB_KEY, null);
                    AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
                    // drop the rope
                    class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
                    if(line != null ) line.method_31472();
                    AbilityUtils.storeEntity(player, "lasso_line", null);
                    return;
                }
                // The pull aims from the target's middle toward a point at 80% of the player's eye
                // height.
                class_243 start = player.method_19538().method_1031(0, player.method_18381(player.method_18376()) * 0.8, 0);
                class_243 end = targetEntity.method_19538().method_1031(0, targetEntity.method_17682() / 2, 0);
                double dist = player.method_5739(targetEntity);
                if (dist > 2.0) {
                    // The vector points from target to player, scaled to length 0.5 and added to
                    // the existing velocity, so it builds up over ticks; with both points level
                    // and the target 6 blocks along +x it adds (-0.5, 0, 0) each tick. Within 2
                    // blocks nothing is added.
                    class_243 pull = start.method_1020(end).method_1029().method_1021(0.5);
                    targetEntity.method_18799(targetEntity.method_18798().method_1019(pull));
                    targetEntity.field_6037 = true;
                    targetEntity.field_6007 = true;
                }
            } else {
                // Cancel timer and cleanup if conditions are not met
                ServerTimer.INSTANCE.cancel(timerId);
                AbilityUtils.storeEntity(player, LASSO_GRAB_KEY, null);
                AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
                // drop the rope
                class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
                if(line != null ) line.method_31472();
                AbilityUtils.storeEntity(player, "lasso_line", null);
            }
        });

        // Fallback: ensure timer is cancelled and the state is cleared after 10 ticks.
        ServerTimer.INSTANCE.schedule(timerId + "_cancel", 10, tick -> {
            ServerTimer.INSTANCE.cancel(timerId);
            AbilityUtils.storeEntity(player, LASSO_GRAB_KEY, null);
            AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
            class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
            if (line != null) line.method_31472();
            AbilityUtils.storeEntity(player, "lasso_line", null);
        });
    }

    @Override
    public void serverEvents() {
        // Clean up LassoAbility state when a player disconnects
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            cleanup(handler.field_14140);
        });
        // Clean up LassoAbility state when a player dies
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1657 player) {
                cleanup(player);
            }
        });
        // Clean up LassoAbility state when a player respawns
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Clears the pre-respawn player object, whose storage held the lasso state.
            cleanup(oldPlayer);
        });
    }

    /**
     * Resets every key the ability uses and discards the rope entity if it still exists.
     */
    private void cleanup(class_1657 player) {
        if (player == null) return;
        AbilityUtils.storeEntity(player, LASSO_KEY, null);
        AbilityUtils.storeEntity(player, LASSO_GRAB_KEY, null);
        AbilityUtils.storeBoolean(player, LASSO_PULLING_KEY, false);
        class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
        if (line != null) line.method_31472();
        AbilityUtils.storeEntity(player, "lasso_line", null);
    }

    @Override
    public double getCooldown(class_1309 livingEntity) {
        // On the client a live grabbed target makes the cooldown read -1, so the ability shows as
        // ready while holding; the server reads the stored value.
        if (livingEntity.method_37908().field_9236 && livingEntity instanceof class_1657 player) {
            if (getTargetEntity(player) != null && getTargetEntity(player).method_5805()) {
                return -1;
            }
        }
        return super.getCooldown(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // A live grabbed target bypasses both cooldown and blocking, so the toggle press is always
        // possible.
        if (getTargetEntity(player) != null && getTargetEntity(player).method_5805()) {
            return true;
        }
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public @Nullable class_2561 suffix(class_1657 playerEntity) {
        // The suffix reflects the pulling flag only while a live target is grabbed.
        if (getTargetEntity(playerEntity) != null && getTargetEntity(playerEntity).method_5805()) {
            if(AbilityUtils.getBoolean(playerEntity, LASSO_PULLING_KEY)) {
                return class_2561.method_30163(" - PULLING");
            } else {
                return class_2561.method_30163(" - HOLDING");
            }
        }
        return super.suffix(playerEntity);
    }

    public class_1297 getTargetEntity(class_1657 player) {
        // Yields null when nothing is stored under the grab key.
        return AbilityUtils.getEntity(player, LASSO_GRAB_KEY, player.method_37908());
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticks only on the server and only while cooldown is above zero.
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Reads the stored value directly rather than the overridden getCooldown; a negative value
        // is reset to 0 with no decrement that tick.
        if (AbilityUtils.getCooldown(player, getId()) < 0) {
            AbilityUtils.setCooldown(player, 0, this.getId());
            return;
        }
        if (tickCooldown) decrementCooldown(player);
    }
}
