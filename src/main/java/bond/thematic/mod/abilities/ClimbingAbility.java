/*
 * Passive wall climbing, run each tick while both toggle_claw and toggle_climbing are active. The
 * tick ray-casts for a block within range. If the player is airborne and the hit is a solid side
 * face, the server sets method_5875 true, sets the climbing data byte, swings both hands the first
 * time, and sends S2CClimbing to the player and to everyone tracking them. Any other outcome goes
 * through stopClimbing, which clears the data flag and resets method_5875 only if climbing had
 * been set. Unequipping always clears the flag and resets method_5875 when it is on.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2481;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class ClimbingAbility extends ThematicAbility implements ITickableAbility {
    public ClimbingAbility(final String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public boolean isBlocked(final class_1309 livingEntity) {
        // Blocked unless both toggle abilities are active; either one being off is enough to
        // block.
        return !AbilityUtils.isActive(livingEntity, "toggle_claw") || !AbilityUtils.isActive(livingEntity, "toggle_climbing");
    }

    @Override
    public void unequipEvent(final class_1309 livingEntity, final class_1304 equipmentSlot, final class_1799 previousStack, final class_1799 currentStack) {
        super.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);

        Objects.requireNonNull(AbilityUtils.data(livingEntity)).set("climbing", class_2481.field_21026);
        if (livingEntity.method_5740()) {
            livingEntity.method_5875(false);
        }
    }

    public void stopClimbing(final class_1657 playerEntity) {
        // Compared by reference against the shared byte constant. Within this class, only
        // field_21026 and field_21027 are ever stored under "climbing".
        if (Objects.requireNonNull(AbilityUtils.data(playerEntity)).get("climbing") == class_2481.field_21027) {
            Objects.requireNonNull(AbilityUtils.data(playerEntity)).set("climbing", class_2481.field_21026);
            // Players who no longer have this ability keep their method_5875 state untouched.
            if (AbilityUtils.hasAbility(playerEntity, this.getId())) {
                if(playerEntity.method_5740())
                    playerEntity.method_5875(false);
            }
        }
    }

    @Override
    public void onTick(final @NotNull class_1657 playerEntity, final class_1799 armorStack, final boolean tickCooldown) {
        // The inherited tick runs before any early return, so it still runs when climbing is
        // blocked.
        super.tick(playerEntity, armorStack, tickCooldown);

        if (this.isBlocked(playerEntity) || !ThematicHelper.hasPassive(playerEntity, getId())) {
            this.stopClimbing(playerEntity);
            return;
        }

        final RayCastComponent rayCastComponent = EntityComponents.RAYCAST.get(playerEntity);

        rayCastComponent.rayCastBlock(playerEntity, this.range(playerEntity));

        final class_2338 targetPos = rayCastComponent.getBlockPos();
        final class_2350 hitSide = rayCastComponent.getHitSide();

        // A missing hit, or a hit on the top or bottom face, does not count as a wall.
        if (targetPos == null || hitSide == null || hitSide == class_2350.field_11036 || hitSide == class_2350.field_11033) {
            this.stopClimbing(playerEntity);
            return;
        }

        // Only climb solid, non-air blocks while airborne
        final class_2680 lookBlock = playerEntity.method_37908().method_8320(targetPos);
        // Standing on the ground ends climbing. method_26212 checks that the block at that
        // position is solid.
        if (!playerEntity.method_24828() && !lookBlock.method_26215() &&
                lookBlock.method_26212(playerEntity.method_37908(), targetPos)) {
            if (playerEntity instanceof final class_3222 serverPlayerEntity) {
                if (!serverPlayerEntity.method_5740())
                    serverPlayerEntity.method_5875(true);

                // The hand swings and the data write happen only on the transition into climbing,
                // not on every tick.
                if (Objects.requireNonNull(AbilityUtils.data(playerEntity)).get("climbing") != class_2481.field_21027) {
                    Objects.requireNonNull(AbilityUtils.data(playerEntity)).set("climbing", class_2481.field_21027);
                    serverPlayerEntity.method_23667(class_1268.field_5808, true);
                    serverPlayerEntity.method_23667(class_1268.field_5810, true);
                }

                // The packet is sent on every climbing tick, first to the player and then to each
                // other player tracking them.
                final S2CClimbing packet = new S2CClimbing(playerEntity.method_5667());
                ThematicNetwork.THEMATIC_NETWORK.serverHandle(serverPlayerEntity).send(packet);
                for (final class_3222 target : PlayerLookup.tracking(playerEntity)) {
                    if (target != null && target != serverPlayerEntity) ThematicNetwork.THEMATIC_NETWORK.serverHandle(target).send(packet);
                }
            }
        } else {
            this.stopClimbing(playerEntity);
        }
    }

    @Override
    public boolean shouldTick(final class_1657 player, final class_1799 armorStack) {
        // Ticks while a cooldown remains or while the player has the ability.
        return getCooldown(player) > 0 || AbilityUtils.hasAbility(player, getId());
    }
}
