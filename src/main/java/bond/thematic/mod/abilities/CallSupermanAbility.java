/*
 * Implements a once-per-cooldown ultimate that gives the player an armor capture built from the
 * armor registered as "superman". onPress sets the ability cooldown. When the value stored under
 * getId() + "_cooldown" in PersistentDataComponent is 0, it also writes the cooldown there,
 * creates the capture, applies two area effects, pushes the player upward, activates "flight" and
 * plays a sound. If anything fails, the stored value goes back to 0 and the ability is set
 * inactive. onTick runs every tick and copies any positive stored value back into the ability
 * cooldown, then clears it.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.CommonUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2489;
import net.minecraft.class_2497;

import org.jetbrains.annotations.NotNull;

public class CallSupermanAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public CallSupermanAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    private String persistentID() {
        return getId() + "_cooldown";
    }

    /**
     * Reads the stored value whether it was saved as a double or an int tag and clamps negatives
     * to 0. A missing or other-typed value counts as 0.
     */
    private double getPersistentCooldown(class_1657 player) {
        PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.get(player);

        Object value = persistentData.get(persistentID());
        if (value instanceof class_2489 nbtDouble) {
            return Math.max(nbtDouble.method_10697(), 0);
        } else if (value instanceof class_2497 nbtInt) {
            return Math.max(nbtInt.method_10697(), 0);
        }

        return 0;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        super.press(playerEntity, stack);

        // The ability cooldown is set on every press, even when the stored value is nonzero and
        // nothing else happens.
        AbilityUtils.setCooldown(playerEntity, this.cooldown(playerEntity), getId());

        PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);
        double persistentCooldown = getPersistentCooldown(playerEntity);

        // The stored value is written before the capture is attempted, and each failure branch
        // below writes 0 back.
        if (persistentCooldown == 0) {
            persistentData.set(persistentID(), class_2489.method_23241(this.cooldown(playerEntity)));

            // We create a new instance of the Superman armor, and then set the ArmorCaptureComponent
            ThematicArmor thematicArmor = ArmorRegistry.getArmor("superman");
            if (thematicArmor == null) {
                persistentData.set(persistentID(), class_2489.method_23241(0));
                AbilityUtils.setActive(playerEntity, getId(), 0, false);
                return;
            }

            ArmorCaptureComponent component = EntityComponents.ARMOR_CAPTURE.get(playerEntity);
            // The capture uses the armor stack, 2.5f and the ability duration truncated to int.
            // Only a true result goes on to the effects.
            if (component.createCapture(new class_1799(thematicArmor), 2.5f, (int) duration(playerEntity))) {
                playerEntity.method_31548().method_5431();

                // The two area pulses share the same particle, range, true flag and 100 value.
                // They differ only in the status effect passed.
                CommonUtils.summonAoE(playerEntity,
                        class_2398.field_11251,
                        1,
                        40,
                        (float) range(playerEntity),
                        true,
                        ThematicStatusEffects.field_38092,
                        100);

                CommonUtils.summonAoE(playerEntity,
                        class_2398.field_11251,
                        1,
                        40,
                        (float) range(playerEntity),
                        true,
                        ThematicStatusEffects.field_5921,
                        100);

                // Applies a velocity of (0, 15, 0), then activates "flight" with 0 as its cooldown
                // argument and true as its flag.
                playerEntity.method_18800(0, 15, 0);
                playerEntity.field_6007 = true;
                playerEntity.field_6037 = true;
                AbilityUtils.setActive(playerEntity, "flight", 0, true);
                playSound(playerEntity, "lois_scream", 0, 10f, 1f);
            } else {
                // if we failed to create a capture, we should revert the persistent cooldown to 0 and disable this ability.
                persistentData.set(persistentID(), class_2489.method_23241(0));
                AbilityUtils.setActive(playerEntity, getId(), 0, false);
            }
        }
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 stack, boolean tickCooldown) {
        super.tick(playerEntity, stack, tickCooldown);

        // The transfer runs only while the player has this ability.
        if (AbilityUtils.hasAbility(playerEntity, getId())) {
            PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.get(playerEntity);

            // carry the stored cooldown over into the ability's cooldown once, then clear it
            double persistentCooldown = getPersistentCooldown(playerEntity);
            // Worked example: a press with cooldown 600 stores 600. On the next tick with the
            // ability present, the cooldown is set to 600 and 0 is stored, so the value is copied
            // only once.
            if (persistentCooldown > 0) {
                this.setCooldown(playerEntity, persistentCooldown);
                persistentData.set(persistentID(), class_2489.method_23241(0));
            }
        }
    }

    @Override
    public boolean isBlocked(class_1309 ctx) {
        return super.isBlocked(ctx);
    }

    @Override
    public boolean resetOnEquip() {
        // do not reset the ability cooldown on equip.
        return false;
    }

    /**
     * Presses are also refused on the client side.
     */
    @Override
    public boolean canPress(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        // can press only if the cooldown is 0.
        return this.getCooldown(playerEntity) <= 0 && !playerEntity.method_37908().field_9236;
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        // we will always want to tick, we can do this by returning true.
        return true;
    }

    /**
     * Should this ability be tagged as being an ultimate?
     *
     * @return true if this ability is an ultimate, false otherwise.
     */
    @Override
    public boolean isUltimate() {
        return true;
    }

    @Override
    public boolean blocksAbilityKeys() {
        return false;
    }
}
