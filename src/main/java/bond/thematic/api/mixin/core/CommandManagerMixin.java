/*
 * Denies commands at the head of class_2170.execute when the executing entity is in the
 * ThematicDimensions.SPEED_FORCE world and its method_5671 source fails method_9259(4). Commands
 * whose source has no entity run normally.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.mod.dimension.ThematicDimensions;

import com.mojang.brigadier.ParseResults;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2170.class)
public abstract class CommandManagerMixin {
    @Shadow public abstract int method_9249(ParseResults<class_2168> parseResults, String command);

    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private void thematic$cancelCommandsInNether(ParseResults<class_2168> parseResults, String command, CallbackInfoReturnable<Integer> cir) {
        class_1297 executor = parseResults.getContext().getSource().method_9228();
        
        // A null executor skips every check, so only commands run by an entity can be denied.
        if (executor != null && 
            executor.method_37908().method_27983() == ThematicDimensions.SPEED_FORCE && 
            !executor.method_5671().method_9259(4)) {
            
            // The denial returns before the vanilla execute body runs, and no feedback message is
            // sent here.
            cir.setReturnValue(-1); // Command failed/denied
        }
    }
}
