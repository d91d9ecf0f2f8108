package bond.thematic.mod.abilities;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.LightningStunEntity;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>ShazamTransformAbility is a press-based ability that transforms the player's chestplate
 * between the "batson" armor and a "shazam" armor, either on key press or by typing
 * "SHAZAM" in chat.
 *
 * <p><b>Core Functionality:</b>
 *   <ul>
 *     <li>Transforms player armor between "batson" and "shazam" (or a stored shazam variant)</li>
 *     <li>Preserves armor enchantments and NBT data during transformation</li>
 *     <li>Respects cooldown system to prevent rapid transformations</li>
 *     <li>Provides visual and auditory feedback during transformation</li>
 *   </ul>
 *
 * <p><b>Configuration Options:</b>
 *   <ul>
 *     <li><b>cooldown:</b> Time in seconds before ability can be used again</li>
 *   </ul>
 *
 * <p><b>Usage Notes:</b>
 *   <ul>
 *     <li>Can be triggered by pressing the configured keybinding</li>
 *     <li>Plays lightning sound effect on transformation</li>
 *     <li>Automatically preserves enchantments and custom NBT data</li>
 *     <li>Only works if both "shazam" and "batson" armors are registered</li>
 *   </ul>
 */
public class ShazamTransformAbility extends ThematicAbility implements IPressableAbility {

    public ShazamTransformAbility(@NotNull String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // Register chat message listener for "SHAZAM"
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            if (sender != null) {
                String messageText = message.method_46291().getString().trim();
                if (messageText.equalsIgnoreCase("SHAZAM")) {
                    // Check if player has the shazam ability
                    if (!AbilityUtils.hasAbility(sender, getId())) {
                        return;
                    }
                    
                    // Check cooldown
                    if (getCooldown(sender) > 0) {
                        return;
                    }
                    
                    // Perform transformation
                    performTransformation(sender);
                    
                    // Set cooldown after transformation
                    setCooldown(sender, cooldown(sender));
                }
            }
        });
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity == null || armorStack == null) {
            return;
        }
        
        if (getCooldown(playerEntity) <= 0) {
            performTransformation(playerEntity);
        }
    }
    
    /**
     * Performs the transformation between Batson and Shazam armor.
     *
     * @param playerEntity The player performing the transformation
     */
    private void performTransformation(@NotNull class_1657 playerEntity) {
        // Only runs on a server world, so the chat path and the key path share one side.
        if (!(playerEntity.method_37908() instanceof class_3218 world)) {
            return;
        }

        // Get current chestplate
        class_1799 currentArmorStack = playerEntity.method_6118(class_1304.field_6174);
        if (currentArmorStack.method_7960()) {
            return;
        }

        // Get the current armor using ThematicHelper
        ThematicArmor currentArmor = ThematicHelper.getArmor(playerEntity);
        if (currentArmor == null) {
            return;
        }

        String currentArmorId = currentArmor.getArmorId();
        
        // Check if the current armor alt is batson
        class_2487 currentNbt = currentArmorStack.method_7969();
        boolean isBatson = false;
        
        if (currentNbt != null) {
            String variant = currentNbt.method_10558("ArmorAlt");
            // The "ArmorAlt" tag is checked first, and the armor id is used only as a fallback.
            // Anything that is not batson counts as a shazam variant.
            isBatson = "batson".equals(variant);
        }
        
        // Alternative check: if armor ID contains "batson"
        if (!isBatson) {
            isBatson = currentArmorId.contains("batson");
        }

        // Check if any abilities are on cooldown (prevent transformation during ability use)
        if (hasAbilitiesOnCooldown(playerEntity, currentArmor)) {
            // The check runs before any effects, so a refused transform spawns no lightning.
            playerEntity.method_7353(class_2561.method_43470("\u26a1 Cannot transform while abilities are on cooldown! \u26a1"), true);
            return;
        }

        // Play transformation effects
        createLightningEffects(playerEntity, world);

        // Create new armor stack
        class_1799 newArmorStack;
        String transformMessage;
        
        if (!isBatson) {
            // Current armor is a shazam variant, transform back to original batson armor
            ThematicArmor shazamArmor = ArmorRegistry.getArmor("shazam");
            if (shazamArmor == null) {
                return;
            }
            ThematicArmor batson = ArmorRegistry.getArmor("batson");
            if (batson == null) {
                return;
            }
            newArmorStack = createArmorStack(batson);
            // Copying the whole tag also carries over "ArmorAlt" and "OriginalShazamVariant" from
            // the old stack.
            preserveArmorNbt(currentArmorStack, newArmorStack);
            transformMessage = "\u26a1 SHAZAM! Returning to normal form... \u26a1";
        } else {
            // Current armor is batson, transform to an appropriate shazam variant
            // Check if we have a stored shazam variant to return to
            String originalVariant = getOriginalShazamVariant(currentArmorStack);
            // A stored value of plain "shazam" takes the base-armor path below.
            if (originalVariant != null && !originalVariant.equals("shazam")) {
                // Transform back to the original shazam variant
                ThematicArmorAlt originalAlt = ArmorRegistry.getAlt(originalVariant);
                if (originalAlt != null) {
                    newArmorStack = createArmorStack(originalAlt);
                } else {
                    // Fallback to base shazam if variant not found
                    ThematicArmor shazamArmor = ArmorRegistry.getArmor("shazam");
                    if (shazamArmor == null) {
                        return;
                    }
                    newArmorStack = createArmorStack(shazamArmor);
                }
            } else {
                // Transform to base shazam armor
                ThematicArmor shazamArmor = ArmorRegistry.getArmor("shazam");
                if (shazamArmor == null) {
                    return;
                }
                newArmorStack = createArmorStack(shazamArmor);
            }
            preserveArmorNbt(currentArmorStack, newArmorStack);
            transformMessage = "\u26a1 SHAZAM! Powers activated! \u26a1";
        }

        // Store the original shazam variant for restoration (when transforming to batson)
        if (!isBatson) {
            // This happens after the NBT copy, so the tag written here overrides any inherited
            // variant. Leaving shazam records the current armor id so the next transform can
            // restore it.
            storeOriginalShazamVariant(newArmorStack, currentArmorId);
        }

        // Apply the new armor
        playerEntity.method_5673(class_1304.field_6174, newArmorStack);

        playerEntity.method_7353(class_2561.method_43470(transformMessage), true);

        // Play sound effect
        world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_14865,
                class_3419.field_15248, 1.0f, 1.0f);

        // Schedule cooldown activation
        scheduleTask("cooldown", 10L, server -> {
            // This path relies on the delayed setActive for its cooldown, while the chat path also
            // sets the cooldown right away.
            setActive(playerEntity, cooldown(playerEntity), false);
        });
    }
    
    /**
     * Preserves NBT data from the original armor to the new armor.
     *
     * @param originalStack The original armor item stack
     * @param newStack The new armor item stack to copy data to
     */
    private void preserveArmorNbt(@NotNull class_1799 originalStack, @NotNull class_1799 newStack) {
        class_2487 originalNbt = originalStack.method_7969();
        if (originalNbt != null) {
            // Copy all NBT data (enchantments, display info, etc.)
            class_2487 newNbt = originalNbt.method_10553();
            
            // The old tag is copied before being set, so the two stacks do not share one tag.
            newStack.method_7980(newNbt);
        }
    }
    
    /**
     * Stores the original shazam variant ID in the armor NBT for restoration.
     *
     * @param armorStack The armor stack to store the variant in
     * @param originalVariant The original shazam variant ID
     */
    private void storeOriginalShazamVariant(@NotNull class_1799 armorStack, @NotNull String originalVariant) {
        // Creates the tag when the stack has none.
        class_2487 nbt = armorStack.method_7948();
        nbt.method_10582("OriginalShazamVariant", originalVariant);
    }
    
    /**
     * Retrieves the original shazam variant ID from armor NBT.
     *
     * @param armorStack The armor stack to retrieve from
     * @return The original shazam variant ID, or null if not found
     */
    @Nullable
    private String getOriginalShazamVariant(@NotNull class_1799 armorStack) {
        class_2487 nbt = armorStack.method_7969();
        if (nbt != null && nbt.method_10545("OriginalShazamVariant")) {
            return nbt.method_10558("OriginalShazamVariant");
        }
        return null;
    }

    /**
     * Creates an ItemStack from a ThematicArmor.
     *
     * @param armor The thematic armor
     * @return The item stack
     */
    @NotNull
    private class_1799 createArmorStack(@NotNull ThematicArmor armor) {
        return new class_1799(armor);
    }

    /**
     * Creates an ItemStack from a ThematicArmorAlt.
     *
     * @param armorAlt The thematic armor alt
     * @return The item stack
     */
    @NotNull
    private class_1799 createArmorStack(@NotNull ThematicArmorAlt armorAlt) {
        return new class_1799(armorAlt);
    }

    /**
     * Checks if any abilities from the current armor are on cooldown.
     * This prevents transformation during ability use.
     *
     * @param playerEntity The player to check
     * @param armor The current armor
     * @return true if any abilities are on cooldown
     */
    private boolean hasAbilitiesOnCooldown(@NotNull class_1657 playerEntity, @NotNull ThematicArmor armor) {
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability != null && ability.getCooldown(playerEntity) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates lightning effects around the player for the transformation.
     *
     * @param playerEntity The player entity performing the transformation
     * @param world        The server world
     */
    private void createLightningEffects(@NotNull class_1657 playerEntity, @NotNull class_3218 world) {
        // Create electrical effects at the player's location
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(
                playerEntity.method_37908(), 
                playerEntity.method_19538(), 
                new CircleParticle(5.0f, 2.0f, 200, ThematicParticleTypes.field_11251)
        );
        
        // Spawn multiple lightning bolts around the player
        int lightningCount = 5; // Create 5 lightning bolts
        for (int i = 0; i < lightningCount; i++) {
            LightningStunEntity lightningEntity = new LightningStunEntity(world);
            lightningEntity.setOwner(playerEntity);
            
            // Position lightning bolts in a circle around the player
            double angle = (2 * Math.PI * i) / lightningCount;
            // Each bolt lands 2 to 5 blocks out, at angles 72 degrees apart for 5 bolts.
            double radius = 2.0 + Math.random() * 3.0; // Random radius between 2-5 blocks
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            
            lightningEntity.method_30634(playerEntity.method_23317() + offsetX, playerEntity.method_23318(), playerEntity.method_23321() + offsetZ);
            world.method_8649(lightningEntity);
        }
        
        // Create one central lightning bolt directly on the player
        LightningStunEntity centralLightning = new LightningStunEntity(world);
        centralLightning.setOwner(playerEntity);
        centralLightning.method_30634(playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321());
        world.method_8649(centralLightning);
    }



    @Override
    public @Nullable DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(12.0)
                .build();
    }
}
