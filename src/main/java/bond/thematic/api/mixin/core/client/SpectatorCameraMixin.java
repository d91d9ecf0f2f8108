/*
 * Redirects the client camera to another entity while the local player has entity_vision or
 * elastic_asphyxiation active and EntityVisionAbility.getSpectatedEntity returns one. The head
 * hook on update retargets the camera, sets the target's invisible flag, copies its rotation and
 * replays update with the target as focus. getFocusedEntity and isThirdPerson are overridden to
 * match, and getPos becomes an eye-relative point for elastic_asphyxiation. hiddenEntity and
 * hiddenWasInvisible record whose flag was changed, so it can be put back when the target changes
 * or both abilities end.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.EntityVisionAbility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class SpectatorCameraMixin {
    @Shadow private class_1297 field_18711;
    @Shadow private float field_18717;
    @Shadow private float field_18718;
    @Shadow private boolean field_18719;
    @Shadow private float field_18721;
    @Shadow public abstract void method_19325(float x, float y);
    @Shadow protected abstract void method_19324(double x, double y, double z);
    
    /**
     * Holds a field_18719 value saved on custom-camera frames; the else branch of the update hook
     * uses it to put that flag back once the abilities end.
     */
    @Unique private boolean wasThirdPerson = false;
    
    /**
     * The entity whose invisible flag the custom camera changed, and the flag it had before.
     */
    @Unique private class_1297 hiddenEntity = null;
    @Unique private boolean hiddenWasInvisible = false;
    
    /**
     * Writes the saved invisible flag back onto the hidden entity and forgets it; with nothing
     * hidden it has no effect, so it can run on every normal frame.
     */
    @Unique
    private void thematic$restoreHidden() {
        if (hiddenEntity != null) {
            hiddenEntity.method_5648(hiddenWasInvisible);
            hiddenEntity = null;
        }
    }
    
    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void thematic$onUpdateCamera(class_1922 area, class_1297 focusedEntity,
                                                boolean thirdPerson, boolean inverseView,
                                                float tickDelta, CallbackInfo ci) {
        // Skip if client player is not available yet
        if (class_310.method_1551().field_1724 == null) return;
        
        if (AbilityUtils.isActive(class_310.method_1551().field_1724, "entity_vision")
                || AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation")) {
            // When the spectated entity already equals the focused entity, nothing below runs.
            // That is what ends the nested update call made further down, which passes
            // spectatedEntity as the focused entity and so re-enters this hook with the two equal.
            class_1297 spectatedEntity = EntityVisionAbility.getSpectatedEntity(class_310.method_1551().field_1724);
            
            // Only do custom camera if we have a valid spectated entity
            if (spectatedEntity != null && spectatedEntity != focusedEntity) {
                // Save current thirdPerson state
                wasThirdPerson = field_18719;
                // Points the shadowed field_18711 at the target and sets field_18719, so the
                // camera is treated as third person.
                field_18711 = spectatedEntity;
                field_18719 = true;
                
                // Hide the spectated entity unless elastic asphyxiation is active
                if (hiddenEntity != spectatedEntity) {
                    // Only on a change of target: the previous target's flag is restored first,
                    // then the new target's current flag is stored, so a later restore returns it
                    // to that value rather than the forced one.
                    thematic$restoreHidden();
                    hiddenEntity = spectatedEntity;
                    hiddenWasInvisible = spectatedEntity.method_5767();
                }
                // Re-applied every frame: invisible while only entity_vision is active, visible
                // while elastic_asphyxiation is active.
                this.field_18711.method_5648(!AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation"));
                
                // Set camera rotation synchronized with entity
                float entityYaw = class_3532.method_16439(tickDelta, spectatedEntity.field_5982,
                        spectatedEntity.method_36454());
                float entityPitch = class_3532.method_16439(tickDelta, spectatedEntity.field_6004,
                        spectatedEntity.method_36455());
                
                method_19325(entityYaw, entityPitch);
                
                // Cancelling stops the original update with the player as focus. The replacement
                // call passes the target as focus, third person only while elastic_asphyxiation is
                // active, and inverse view off.
                ci.cancel();
                ((class_4184)(Object)this).method_19321(area, spectatedEntity, AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation"), false, tickDelta);
            }
        } else {
            // Normal camera behavior - restore saved state
            thematic$restoreHidden();
            // Only when the saved flag differs from the incoming thirdPerson argument: the saved
            // value goes back into field_18719 and the argument becomes the new saved value, so
            // later frames with the same argument leave the field alone.
            if (wasThirdPerson != thirdPerson) {
                field_18719 = wasThirdPerson;
                wasThirdPerson = thirdPerson;
            }
        }
    }
    
    // Fix camera entity reference
    @Inject(method = "getFocusedEntity", at = @At("HEAD"), cancellable = true)
    private void thematic$onGetFocusedEntity(CallbackInfoReturnable<class_1297> info) {
        if (class_310.method_1551().field_1724 == null) return;
        
        if (AbilityUtils.isActive(class_310.method_1551().field_1724, "entity_vision")
                || AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation")) {
            class_1297 spectatedEntity = EntityVisionAbility.getSpectatedEntity(class_310.method_1551().field_1724);
            if (spectatedEntity != null) {
                info.setReturnValue(spectatedEntity);
            }
        }
    }
    
    /**
     * Both branches give the same answer: with either ability active and a spectated entity
     * present, isThirdPerson reports true; otherwise the normal result stands.
     */
    @Inject(method = "isThirdPerson", at = @At("HEAD"), cancellable = true)
    private void thematic$onIsThirdPerson(CallbackInfoReturnable<Boolean> info) {
        if (class_310.method_1551().field_1724 == null) return;
        
        if (AbilityUtils.isActive(class_310.method_1551().field_1724, "entity_vision")) {
            class_1297 spectatedEntity = EntityVisionAbility.getSpectatedEntity(class_310.method_1551().field_1724);
            if (spectatedEntity != null) {
                // Always return true for third person when controlling another entity
                info.setReturnValue(true);
            }
        } else if (AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation")) {
            class_1297 spectatedEntity = EntityVisionAbility.getSpectatedEntity(class_310.method_1551().field_1724);
            if (spectatedEntity != null) {
                // Always return true for third person when controlling another entity
                info.setReturnValue(true);
            }
        }
    }
    
    /**
     * Injected at RETURN, so for elastic_asphyxiation the normally computed position is replaced,
     * even with no spectated entity.
     */
    @Inject(method = "getPos", at = @At("RETURN"), cancellable = true)
    private void thematic$onGetPos(CallbackInfoReturnable<class_243> info) {
        if (class_310.method_1551().field_1724 == null) return;
        
        if (AbilityUtils.isActive(class_310.method_1551().field_1724, "elastic_asphyxiation")) {
            class_1297 playerEntity = class_310.method_1551().field_1724;
            
            // Place the camera slightly behind the player's eyes along the look direction, raised by half a block
            if (playerEntity != null) {
                // Example: eyes at (0, 64, 0) with look vector (1, 0, 0) give (-0.125, 64.5, 0).
                class_243 lookDir = playerEntity.method_5828(1.0f);
                class_243 adjustedPos = playerEntity.method_33571()
                        .method_1019(lookDir.method_1021(-0.125))
                        .method_1031(0.0, 0.5, 0.0);
                info.setReturnValue(adjustedPos);
            }
        }
    }

    @Inject(method = "update", at = @At("RETURN"))
    private void thematic$afterUpdateCamera(class_1922 area, class_1297 focusedEntity,
                                                boolean thirdPerson, boolean inverseView,
                                                float tickDelta, CallbackInfo ci) {
        if (class_310.method_1551().field_1724 == null) return;
        
        if (AbilityUtils.isActive(class_310.method_1551().field_1724, "entity_vision")) {
            EntityVisionAbility.getSpectatedEntity(class_310.method_1551().field_1724);
        }
    }
}
