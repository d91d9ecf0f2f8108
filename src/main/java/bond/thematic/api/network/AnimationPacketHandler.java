package bond.thematic.api.network;

import bond.thematic.api.core.data.KeyframeAnimation;
import bond.thematic.api.core.util.Ease;
import bond.thematic.api.layered.AnimationStack;
import bond.thematic.api.layered.KeyframeAnimationPlayer;
import bond.thematic.api.layered.ModifierLayer;
import bond.thematic.api.layered.modifier.AbstractFadeModifier;
import bond.thematic.api.layered.modifier.AdjustmentModifier;
import bond.thematic.api.layered.modifier.MirrorModifier;
import bond.thematic.api.layered.modifier.SpeedModifier;
import bond.thematic.api.layered.modifier.SwingPhysicsModifier;
import bond.thematic.api.lib.network.PacketChannel;
import bond.thematic.api.minecraftApi.PlayerAnimationAccess;
import bond.thematic.api.minecraftApi.PlayerAnimationRegistry;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_742;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Handles processing of animation packets received from the server.
 * This includes parsing animation data, creating layers and applying animations to entities.
 */
public class AnimationPacketHandler {

    /**
     * Main entry point for processing an animation packet.
     */
    static void handlePacket(S2CAnimPacket packet, PacketChannel.ClientAccess access) {
        // Null covers a malformed packet, an absent entity, or one that is not class_742.
        class_742 targetEntity = getTargetPlayer(packet, access);
        if (targetEntity == null) return;

        // Other players' animations always take the third-person path, whatever the camera mode.
        boolean isFirstPerson = isFirstPersonView(targetEntity, access);
        String animationName = packet.getAnimationForPerspective(isFirstPerson);
        KeyframeAnimation animation = getAnimation(animationName);

        // Removal needs only the priority, so it proceeds even when the animation is not
        // registered.
        if (packet.removal()) {
            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(targetEntity);

            if (animationStack != null) {
                processAnimationWithDelay(animationStack, animation, packet, targetEntity);
            }
            return;
        }

        // First person only triggers the armor animation; nothing is added to the stack. Third
        // person skips unregistered animations silently apart from the debug log.
        if (isFirstPerson) {
            handleFirstPersonAnimation(targetEntity, animationName, packet);
        } else if (animation != null) {
            targetEntity.method_5636(targetEntity.field_6241);

            // Process animation with animation stack
            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(targetEntity);
            if (animationStack != null) {
                processAnimationWithDelay(animationStack, animation, packet, targetEntity);
            }
        }
    }


    /**
     * Extracts target player from packet and client access
     */
    private static class_742 getTargetPlayer(S2CAnimPacket packet, PacketChannel.ClientAccess access) {
        if (packet == null || access == null || access.runtime() == null
                || packet.playerUUID() == null || packet.animation() == null) {
            Thematic.LOGGER.warn("Invalid parameters in animation packet");
            return null;
        }

        try {
            // The entity found under the UUID may be of another type; the cast failure is logged
            // and treated as no target.
            return (class_742) access.runtime().field_1687.method_18470(UUID.fromString(packet.playerUUID()));
        } catch (ClassCastException e) {
            Thematic.LOGGER.warn("Failed to cast player entity", e);
            return null;
        }
    }

    /**
     * Determines if player is viewing from first person perspective
     */
    private static boolean isFirstPersonView(class_742 target, PacketChannel.ClientAccess access) {
        // True only when the camera option is set and the target is the local player.
        return access.runtime().field_1690.method_31044().method_31034()
                && target.equals(access.player());
    }

    /**
     * Names resolve in the "thematic" namespace; the result is null when unregistered, so callers
     * must check.
     */
    public static KeyframeAnimation getAnimation(String name) {
        var animation = PlayerAnimationRegistry.getAnimation(
                class_2960.method_43902("thematic", name)
        );
        if (animation == null) {
            Thematic.LOGGER.debug("Animation not found: {}", name);
        }
        return animation;
    }


    /**
     * Handles animations viewed from first person perspective
     */
    private static void handleFirstPersonAnimation(class_742 player, String animationName, S2CAnimPacket packet) {
        triggerArmorAnimation(player, animationName);
    }

    /**
     * Triggers armor animations based on the equipped armor
     */
    private static void triggerArmorAnimation(class_742 player, String animationName) {
        // Get armor from the ThematicHelper
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) {
            return;
        }

        // Get the player's equipped armor
        class_1799 armorStack = player.method_6118(class_1304.field_6174);
        if (armorStack == null) {
            return;
        }

        // Use GeckoLib's ID system to create a unique instance ID
        long instanceID = GeoItem.getId(armorStack);

        // Trigger the animation using the player as the animatable object
        armor.triggerArmorAnim(player, instanceID, "ArmorAnimations", animationName);
    }

    /**
     * Forwards directly to processAnimation
     */
    private static void processAnimationWithDelay(
            AnimationStack stack,
            KeyframeAnimation animation,
            S2CAnimPacket packet,
            class_742 targetEntity) {

        processAnimation(stack, animation, packet, targetEntity);
    }

    /**
     * Processes animation packet and applies to entity
     */
    private static void processAnimation(AnimationStack stack, KeyframeAnimation animation, S2CAnimPacket packet, class_742 targetEntity) {
        // Errors are logged and swallowed so one bad packet cannot break packet handling.
        try {
            if (packet.removal()) {
                stack.removeLayer(packet.priority());
                return;
            }

            KeyframeAnimationPlayer player = new KeyframeAnimationPlayer(
                    animation,
                    (int)(packet.time() * 20.0F) // converts to ticks
            );

            ModifierLayer modifiers = applyModifiers(player, packet);

            // Add swing physics for swinging animations
            if (SwingPhysicsModifier.isSwingAnimation(packet.animation())) {
                modifiers.addModifierLast(new SwingPhysicsModifier(targetEntity));
            }

            // The layer is keyed by priority; with no modifiers the bare player is added instead
            // of an empty wrapper.
            stack.addAnimLayer(packet.priority(),
                    modifiers.size() > 0 ? modifiers : player);

        } catch (Exception e) {
            Thematic.LOGGER.error("Animation processing error", e);
        }
    }

    /**
     * Modifiers are appended in a fixed order: speed, mirror, fade-in, fade-out. Only speed other
     * than exactly 1.0 and fade times above zero add anything, so defaults give an empty layer.
     */
    public static ModifierLayer applyModifiers(KeyframeAnimationPlayer player, S2CAnimPacket packet) {

        // Create ModifierLayer with KeyframeAnimationPlayer
        var modifierLayer = new ModifierLayer<KeyframeAnimationPlayer>(player);

        // Apply speed modifier if needed
        if (packet.speed() != 1.0f) {
            var speedModifier = new SpeedModifier(packet.speed());
            modifierLayer.addModifierLast(speedModifier);
        }

        // Apply mirror modifier if needed
        if (packet.mirrored()) {
            var mirrorModifier = new MirrorModifier(true);
            modifierLayer.addModifierLast(mirrorModifier);
        }

        // Apply fade-in modifier based on packet parameters
        if (packet.fadeInTime() > 0) {
            var fadeInModifier = AbstractFadeModifier.standardFadeIn(packet.fadeInTime(), Ease.OUTQUAD);
            modifierLayer.addModifierLast(fadeInModifier);
        }

        // Apply fadeout modifier if needed
        if (packet.fadeOutTime() > 0) {
            // An AdjustmentModifier without adjustments, used only for its fade out
            var fadeOutModifier = new AdjustmentModifier(partName -> Optional.empty());
            fadeOutModifier.fadeOut(packet.fadeOutTime());
            modifierLayer.addModifierLast(fadeOutModifier);
        }

        return modifierLayer;
    }
}
