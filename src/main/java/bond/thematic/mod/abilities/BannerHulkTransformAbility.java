/*
 * Swaps the chest armor between a base suit and a transformed suit each time the ability is
 * pressed. The press goes to passiveTransformation, which checks the chest slot and the abilities
 * of the worn armor. It then picks the other suit by matching armor ids. transform builds the
 * replacement stack with the old stack's NBT copied over, and playSoundAndParticles adds the
 * effects. A delayed task then calls setActive with the configured cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class BannerHulkTransformAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Looked up by substring match against the worn armor's id, so any armor id containing this
     * text counts as the base suit.
     */
    private final String baseArmorId;
    private final String transformedArmorId;

    public BannerHulkTransformAbility(@NotNull String abilityId, IAbilityLike.AbilityType type, String baseArmorId, String transformedArmorId) {
        super(abilityId, type);
        this.baseArmorId = baseArmorId;
        this.transformedArmorId = transformedArmorId;
    }

    /**
     * Runs on whichever side calls it; nothing here checks the world's client flag.
     */
    public void passiveTransformation(@NotNull class_1657 playerEntity) {
        class_1799 currentArmorStack = playerEntity.method_6118(class_1304.field_6174);

        // An empty chest slot means nothing to swap, so the call ends before any message or
        // cooldown.
        if (currentArmorStack.method_7960()) {
            return;
        }

        ThematicArmor currentArmor = ThematicHelper.getArmor(playerEntity);

        if (currentArmor == null) return;

        // Refuse to transform while any non-passive ability is active or cooling down
        for (ThematicAbility ability : currentArmor.getAbilities()) {
            // Passive abilities are skipped, so only press or timed abilities that are running or
            // cooling down block the swap; the message goes to the action bar and no cooldown is
            // scheduled.
            if (
                    ability.getType() != IAbilityLike.AbilityType.PASSIVE && (
                    AbilityUtils.isActive(playerEntity, ability.getId()) || AbilityUtils.isOnCooldown(playerEntity, ability.getId()))
            ) {
                playerEntity.method_7353(class_2561.method_30163("You cannot transform while abilities are active."), true);
                return;
            }
        }

        String armorId = currentArmor.getArmorId();
        boolean isTransformed = armorId.contains(transformedArmorId);
        boolean isBase = armorId.contains(baseArmorId);

        // Base is tested first, so an id containing both ids is treated as base and sent to the
        // transformed suit.
        if (isBase) {
            ThematicArmor transformedArmor = ArmorRegistry.getArmor(transformedArmorId);
            // An id missing from the registry leaves the armor unchanged but still reaches the
            // cooldown below.
            if (transformedArmor != null) {
                transform(playerEntity, currentArmorStack, transformedArmor);
                playSoundAndParticles(playerEntity);
            }
        } else if (isTransformed) {
            ThematicArmor baseArmor = ArmorRegistry.getArmor(baseArmorId);
            if (baseArmor != null) {
                transform(playerEntity, currentArmorStack, baseArmor);
                playSoundAndParticles(playerEntity);
            }
        }

        // Scheduled on every call that passes the checks above, including when the worn id matches
        // neither suit.
        scheduleTask("cooldown", 10L, (server) -> {
            setActive(playerEntity, cooldown(playerEntity), false);
        });
    }

    /**
     * Equips the new stack in the chest slot, replacing the stack that was read earlier.
     */
    void transform(class_1657 playerEntity, class_1799 currentArmorStack, ThematicArmor newArmor) {
        class_1799 newArmorStack = new class_1799(newArmor);
        // NBT is copied before abilities are assigned, so the new suit's abilities are written on
        // top of the copied data; in the reverse order, setting the NBT would replace the compound
        // that holds them.
        preserveArmorNbt(currentArmorStack, newArmorStack);
        newArmor.assignAbilities(newArmorStack.method_7948());
        playerEntity.method_5673(class_1304.field_6174, newArmorStack);
    }

    /**
     * Copies the compound rather than sharing it, so the old and new stacks do not hold the same
     * NBT object; a stack with no NBT leaves the new stack as built.
     */
    private void preserveArmorNbt(@NotNull class_1799 originalStack, @NotNull class_1799 newStack) {
        class_2487 originalNbt = originalStack.method_7969();
        if (originalNbt != null) {
            class_2487 newNbt = originalNbt.method_10553();
            newStack.method_7980(newNbt);
        }
    }

    void playSoundAndParticles(class_1657 playerEntity) {
        // Passing null as the player plays the sound for everyone in range, the transforming
        // player included.
        playerEntity.method_37908().method_43128(
                null,
                playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_15152, class_3419.field_15248,
                1.0F, 1.0F
        );

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(
                playerEntity.method_37908(),
                playerEntity.method_19538(),
                new CircleParticle(5, 2, 50, ThematicParticleTypes.field_11251)
        );
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        passiveTransformation(player);
    }
}
