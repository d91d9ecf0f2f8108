/*
 * Implements a pressable ultimate with two stages. On the server, a press copies the item in the
 * locked target's class_1304.field_6174 slot into an ArmorCaptureComponent capture and stores a
 * pending cooldown in the player's persistent data. Later, onTick finds that stored value above
 * zero, calls setActive on every ability of the player's armor with a random value, moves the
 * stored value into the real cooldown and resets it to zero. isBlocked guards both canPress and
 * executePress: it requires a living target that wears thematic armor and does not already have
 * this ability.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.CommonUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2489;
import net.minecraft.class_2497;

import org.jetbrains.annotations.NotNull;

public class EnemyMimicAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public EnemyMimicAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // press runs on both sides; only the server goes on to the capture logic.
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236) {
            executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;
        if (isBlocked(playerEntity)) return;

        // Get the target using the component (which returns the entity)
        if (getCooldown(playerEntity) <= 0) {
            class_1297 entity = EntityComponents.TARGET.get(playerEntity).getTarget(playerEntity.method_37908());

            if (entity instanceof class_1309 target) {
                // The cooldown is set as soon as a living target is found, before the capture is
                // attempted, so a failed capture still costs the cooldown.
                AbilityUtils.setCooldown(playerEntity, cooldown(playerEntity), getId());
                PersistentDataComponent persistentDataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);

                // Only targetStack.method_7909() is used below, wrapped in a new single stack, so
                // the capture gets a plain stack of that item rather than the target's own stack.
                class_1799 targetStack = target.method_6118(class_1304.field_6174).method_7972();
                // The pending value is written only when none is stored yet, as a class_2489
                // holding the cooldown.
                if (getPersistentCooldown(playerEntity) == 0) {
                    persistentDataComponent.set(persistentID(), class_2489.method_23241(this.cooldown(playerEntity)));

                    // The inventory method_5431 call and the particle AoE run only when
                    // createCapture returns true. It is passed the new stack, 1.75f, the duration
                    // and the cooldown.
                    if (EntityComponents.ARMOR_CAPTURE.get(playerEntity)
                            .createCapture(new class_1799(targetStack.method_7909()), 1.75f, (int) duration(playerEntity), (int) cooldown(playerEntity))) {

                        playerEntity.method_31548().method_5431();
                        CommonUtils.summonAoE(playerEntity, class_2398.field_28479, 1, 2, 2.0f, true, ThematicStatusEffects.field_5919, 20);
                    }
                }
            }
        }
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (AbilityUtils.hasAbility(playerEntity, getId())) {
            PersistentDataComponent persistentDataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);

            // Consumes the value written by executePress. With 200 stored, every armor ability
            // gets setActive with a random value from 40 to 299, the cooldown becomes 200 and the
            // stored value goes back to 0, so this branch runs once per capture.
            if (getPersistentCooldown(playerEntity) > 0) {
                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

                if (armor != null) {
                    armor.getAbilities().forEach(abstractAbility -> abstractAbility.setActive(playerEntity, Thematic.random.nextInt(40, 300), false));
                }

                setCooldown(playerEntity, getPersistentCooldown(playerEntity));
                persistentDataComponent.set(persistentID(), class_2489.method_23241(0));
            }
        }
    }

    /**
     * Accepts a class_2489 or class_2497 value as a double. Any other non-null type is overwritten
     * with 0 and read as 0; a missing key also gives 0.
     */
    private double getPersistentCooldown(class_1657 playerEntity) {
        PersistentDataComponent persistentDataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);

        Object cooldownObj = persistentDataComponent.get(persistentID());
        if (cooldownObj instanceof class_2489 nbtDouble) {
            return nbtDouble.method_10697();
        } else if (cooldownObj instanceof class_2497 nbtInt) {
            return nbtInt.method_10697();
        } else if (cooldownObj != null) {
            persistentDataComponent.set(persistentID(), class_2489.method_23241(0));
        }

        return 0;
    }

    /**
     * The single key shared by executePress, onTick and getPersistentCooldown; for example, an id
     * of mimic gives mimic_cooldown.
     */
    private String persistentID() {
        return getId() + "_cooldown";
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Get the target entity from the component
        if (EntityComponents.TARGET.get(livingEntity).getTarget(livingEntity.method_37908()) instanceof class_1309 target) {
            if (ThematicHelper.getArmor(target) == null) {
                return true;
            }

            if (ThematicHelper.getAbility(target, getId()) != null) {
                return true;
            }

            return super.isBlocked(livingEntity);
        }

        return true;
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean resetOnEquip() {
        return false;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return !isBlocked(player) && getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
