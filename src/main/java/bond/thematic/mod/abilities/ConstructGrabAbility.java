/*
 * Lets a player pin a living target by putting a grab construct item in the target's head slot,
 * then dragging it in front of the player. A server-side press either releases a held target or,
 * when the target is in range, off cooldown and bareheaded, builds a construct tagged with the
 * player's UUID and marks the ability active. A global living-tick listener damages anyone wearing
 * another entity's construct and moves them along the owner's look direction. onTick keeps the
 * active time equal to the construct's remaining durability and ends the grab once the target or
 * item is gone.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.weapons.ConstructGrabItem;
import bond.thematic.mod.item.weapons.StunItem;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConstructGrabAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    public ConstructGrabAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Listen for any living entity tick for the stun effect 
        LivingTickCallback.EVENT.register((LivingTickCallback) livingEntity -> {
            class_1799 stack = livingEntity.method_6118(class_1304.field_6169);
            if(stack.method_7960()) return;
            // Stun effect
            if(stack.method_7909() instanceof StunItem && !(livingEntity instanceof class_1657)) { 
                if(Thematic.random.nextFloat() > .75f) {
                    stack.method_7974(stack.method_7919()+1);
                    if(stack.method_7919()-2 > stack.method_7936()) stack.method_7939(0);
                }
            }
            // Grab effect
            if(!(stack.method_7909() instanceof ConstructGrabItem)) return;
            // The owner UUID comes from the uuid tag written in executePress. A missing tag, or a
            // wearer who is the owner, stops the work for this tick.
            class_2487 compound = stack.method_7969();
            if(compound == null || !compound.method_25928("uuid")) return;
            UUID ownerUuid = compound.method_25926("uuid");
            if(ownerUuid.equals(livingEntity.method_5667())) return;
            // Owner lookup is by UUID among players in the wearer's world. It is null when no such
            // player is present, which skips the tick.
            class_1309 owner = livingEntity.method_37908().method_18470(ownerUuid);
            if(owner == null) return;

            // Deals damage(owner) on every tick the grab holds, using a damage source attributed
            // to the owner.
            livingEntity.method_5643(livingEntity.method_48923().method_48812(owner), (float)damage(owner));
            
            float headYaw = owner.method_36454();
            float pitch = owner.method_36455();

            double yawRad = Math.toRadians(headYaw);
            double pitchRad = Math.toRadians(pitch);

            // The distance uses the owner's range.
            double distance = range(owner); 
            // Unit look vector from yaw and pitch. Yaw 0 with pitch 0 gives (0, 0, 1), and yaw 90
            // gives (-1, 0, 0). A positive pitch makes dirY negative, so the target is pulled
            // lower.
            double dirX = -Math.sin(yawRad) * Math.cos(pitchRad);
            double dirY = -Math.sin(pitchRad);
            double dirZ = Math.cos(yawRad) * Math.cos(pitchRad);
            
            double targetX = owner.method_23317() + (dirX * distance);
            // Vertical origin is the owner's eye height, evaluated for the target's pose, so the
            // target's feet sit on the owner's line of sight.
            double targetY = owner.method_23318() + owner.method_18381(livingEntity.method_18376()) + (dirY * distance);
            double targetZ = owner.method_23321() + (dirZ * distance);
            
            double width = livingEntity.method_17681();
            double height = livingEntity.method_17682();
            
            // Box the target would occupy at the destination, matching its width and height with
            // its base at targetY.
            class_238 targetBox = new class_238(
                targetX - width/2,
                targetY,
                targetZ - width/2,
                targetX + width/2,
                targetY + height,
                targetZ + width/2
            );

            // Any block collision inside that box counts as a suffocation risk.
            boolean wouldSuffocate = livingEntity.method_37908()
                .method_20812(livingEntity, targetBox)
                .iterator()
                .hasNext();
                
            if (wouldSuffocate) {
                // Try closer positions until one is free of block collisions
                for (int i = 1; i <= 3; i++) {
                    double safeDistance = distance - i;
                    if (safeDistance < 2) return;
                    
                    double safeX = owner.method_23317() + (dirX * safeDistance);
                    double safeY = owner.method_23318() + owner.method_18381(livingEntity.method_18376()) + (dirY * safeDistance);
                    double safeZ = owner.method_23321() + (dirZ * safeDistance);
                    
                    class_238 safeBox = new class_238(
                        safeX - width/2,
                        safeY,
                        safeZ - width/2,
                        safeX + width/2,
                        safeY + height,
                        safeZ + width/2
                    );

                    if (livingEntity.method_37908()
                        .method_20812(livingEntity, safeBox)
                        .iterator()
                        .hasNext()) {
                        continue;
                    }
                    
                    livingEntity.method_5814(safeX, safeY, safeZ);
                    return;
                }
                return;
            }
            
            livingEntity.method_5814(targetX, targetY, targetZ);
        });
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Presses are handled on the server only.
        if (!playerEntity.method_37908().field_9236) {
            // Release the grabbed target if the ability is already active
            if(AbilityUtils.isActive(playerEntity, getId()) && getTarget(playerEntity) instanceof class_1309 livingTarget) {
                // Removes the head item only while it is still a construct, so anything else the
                // target wears is kept. The ability then goes inactive with cooldown(player) as
                // its time, the same call used wherever the grab ends.
                class_1799 headStack = livingTarget.method_6118(class_1304.field_6169);
                if(headStack.method_7909() instanceof ConstructGrabItem)
                    livingTarget.method_5673(class_1304.field_6169, class_1799.field_8037);
                AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                return;
            }
            executePress(playerEntity, armorStack);
        } 
    }

    /**
     * Each guard returns silently. It stops on: blocked (no living target within range, or the
     * parent's block), cooldown still running, or a target whose head slot is occupied.
     */
    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        if (isBlocked(playerEntity)) return;
        if(getCooldown(playerEntity) > 0) return;
        // The target's head slot must be empty before a grab starts, so a worn head item is never lost.
        if (getTarget(playerEntity) instanceof class_1309 target && !target.method_6118(class_1304.field_6169).method_7960()) return;
        // Bind the construct to a valid target
        if(getTarget(playerEntity) instanceof class_1309 livingTarget) {
            // Stores the owner's UUID, which the tick listener needs to find who to drag toward.
            // When the player also has a PowerChargeAbility, its corps prefix is stored under
            // corpType.
            class_1799 bindedArm = new class_1799(ItemRegistry.getItem(new class_2960("thematic", "grab_construct")));
            class_2487 nbtCompound = new class_2487();
            nbtCompound.method_25927("uuid", playerEntity.method_5667());
            if(ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class) instanceof PowerChargeAbility powerCharge)
                nbtCompound.method_10582("corpType", powerCharge.getCorpsType().getPrefix());
            bindedArm.method_7980(nbtCompound);
            bindedArm.method_7978(class_1893.field_9113, 1);
            // Pre-damaging to max minus amplifier leaves amplifier durability points. With max 100
            // and amplifier 40, damage is 60, so onTick reads 40 remaining.
            bindedArm.method_7974(bindedArm.method_7936() - (int)amplifier(playerEntity));
            livingTarget.method_5673(class_1304.field_6169, bindedArm);
            // The grab starts active for duration(player), but onTick replaces that time with the
            // remaining durability on the next active tick.
            AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
        }
    }

    /**
     * Inactive ticks only count the cooldown down. While active, the remaining durability becomes
     * the active time each tick, so any wear on the item shortens the grab. The grab ends with
     * cooldown when the target is missing, dead, bareheaded, wearing a different item, or at zero
     * durability.
     */
    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Handle current tick for active creatures 
        if(!AbilityUtils.isActive(playerEntity, getId())) { 
            decrementCooldown(playerEntity);
            return;
        }
        class_1297 target = getTarget(playerEntity);            
        if(target instanceof class_1309 livingTarget) {
            class_1799 headStack = livingTarget.method_6118(class_1304.field_6169);
            // Update time left based on remaining durability
            if(livingTarget.method_29504() || headStack.method_7960()) {
                AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                return;
            }
            if(headStack.method_7909() == ItemRegistry.getItem(new class_2960("thematic", "grab_construct"))) {
                // Math.max keeps the count at zero even if damage exceeds max. At zero the stack
                // is emptied so the construct disappears from the head slot.
                int remainingDurability = Math.max(0, headStack.method_7936() - headStack.method_7919());
                if(remainingDurability == 0) {
                    headStack.method_7939(0);
                    AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                } else {
                    AbilityUtils.setActive(playerEntity, getId(), remainingDurability, true);
                }
            } else {
                AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
            }
        } else {
            AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
        }
    }

    @Override
    public double getCooldown(class_1309 livingEntity) {
        // On the client an active grab reports -1, so cooldown checks against zero pass while a
        // grab is held. The server always uses the parent's value.
        if (livingEntity.method_37908().field_9236 && livingEntity instanceof class_1657 player) {
            if (AbilityUtils.isActive(player, getId())) {
                return -1;
            }
        }
        return super.getCooldown(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack){ 
        // An active grab is always pressable so the second press can release it. Otherwise
        // pressing needs the cooldown at or below zero and an unblocked target.
        if(AbilityUtils.isActive(player, getId())) return true;
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked when there is no living target, or when it is farther than range(entity). A
        // target in range defers to the parent's rule.
        class_1297 target = getTarget(livingEntity);
        if(target instanceof class_1309 living) {
            if(living.method_5739(livingEntity) > range(livingEntity))
                return true;
            return super.isBlocked(livingEntity);
        }
        return true;
    }

    @Override
    @Nullable
    public class_2561 suffix(class_1657 playerEntity) {
        // While active, shows the stored abilityId + "Cooldown" value rounded to an int (12.5
        // becomes 13), or 0 when that entry isn't an NBT double, followed by READY. Otherwise it
        // uses the parent's suffix.
        if (AbilityUtils.isActive(playerEntity, getId())) {
            AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.get(playerEntity);
            // Get the ability cooldown data from the active ability data component
            Object cooldownObj = dataComponent.get(abilityId + "Cooldown");   
            int cooldown = 0;

            if (cooldownObj instanceof class_2489 nbtDouble) {
                double cooldownVal = nbtDouble.method_10697();
                
                cooldown = Math.round((float) cooldownVal);

                return class_2561.method_30163(" (" + cooldown + ")" + " - READY");
            }
            return class_2561.method_30163(" (" + cooldown + ")" + " - READY");
        }
        return super.suffix(playerEntity);
    }
}
