/*
 * Throws a lasso projectile as an ultimate ability and marks the player with a wrap flag. Server
 * ticks count the cooldown down and drop the stored rope reference once that rope entity is dead.
 * Disconnect, death and respawn clear the flag and discard the rope stored under "lasso_line", the
 * same key LassoAbility uses, so both abilities read and clear one shared rope slot.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.LassoEntity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public class LassoWrapAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public static final String LASSO_WRAP_KEY = "LASSO_WRAP_KEY";

    public LassoWrapAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        onPress(playerEntity, armorStack);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Summon the lasso entity
        LassoEntity lassoEntity = new LassoEntity(player.method_37908(), player);
        lassoEntity.method_7432(player);
        lassoEntity.setAbilityId(this.getId());
        lassoEntity.method_5814(player.method_23317(), player.method_23318() + player.method_18381(player.method_18376()), player.method_23321());
        // Same launch as LassoAbility's throw but slower, at speed 2.0 with 0.8 spread.
        lassoEntity.method_24919(player, player.method_36455(), player.method_36454(), 0, 2.0f, 0.8f);
        lassoEntity.method_7438(damage(player));
        player.method_37908().method_8649(lassoEntity);
        // The cooldown value is truncated to a whole number of ticks, so 40.9 becomes 40.
        setCooldown(player, (int) cooldown(player));
        // Set after spawning; within this class only cleanup sets it back to false.
        AbilityUtils.storeBoolean(player, LASSO_WRAP_KEY, true);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // Ticks only on the server and only while cooldown is above zero.
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 armorStack, boolean tickCooldown) {
        // A negative stored cooldown is reset to 0 with no decrement that tick.
        if (AbilityUtils.getCooldown(player, getId()) < 0) {
            AbilityUtils.setCooldown(player, 0, this.getId());
            return;
        }
        // If the rope becomes invalid, clean up its storage
        class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
        if (line != null) {
            // A dead rope only has its stored reference cleared; unlike cleanup, nothing is
            // discarded here.
            if (!line.method_5805()) {
                // Line is no longer alive, remove its data
                AbilityUtils.storeEntity(player, "lasso_line", null);
            }
        }
        if (tickCooldown) decrementCooldown(player);
    }

    @Override
    public void serverEvents() {
        // Clean up LassoWrapAbility state when a player disconnects
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            cleanup(handler.field_14140);
        });
        // Clean up LassoWrapAbility state when a player dies
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1657 player) {
                cleanup(player);
            }
        });
        // Clean up LassoWrapAbility state when a player respawns
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Clears the pre-respawn player object, whose storage held the wrap state.
            cleanup(oldPlayer);
        });
    }

    private void cleanup(class_1657 player) {
        if (player == null) return;
        AbilityUtils.storeBoolean(player, LASSO_WRAP_KEY, false);
        class_1297 line = AbilityUtils.getEntity(player, "lasso_line", player.method_37908());
        if (line != null) line.method_31472();
        AbilityUtils.storeEntity(player, "lasso_line", null);
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
