/*
 * Cancels class_1400's start method at its head when field_6644 is a ScientistEntity or
 * OldFlashEntity. It also cancels when field_6644 is non-null and ThematicHelper.getAbility
 * returns a MobFriendlyAbility for "mob_friendly". In every other case, including a null
 * field_6644, start runs unchanged.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.MobFriendlyAbility;
import bond.thematic.mod.entity.living.OldFlashEntity;
import bond.thematic.mod.entity.living.ScientistEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1400;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1400.class)
public class ActiveTargetGoalMixin {
    @Shadow @Nullable protected class_1309 field_6644;

    @Inject(method = "start", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$overrideStart(CallbackInfo ci) {
        if (field_6644 instanceof ScientistEntity || field_6644 instanceof OldFlashEntity) {
            ci.cancel();
        } else if (field_6644 != null) {
            // Only the instanceof test decides here; a null or other ability result lets start
            // proceed.
            if (ThematicHelper.getAbility(field_6644, "mob_friendly") instanceof MobFriendlyAbility abilityMobFriendly) {
                ci.cancel();
            }
        }
    }
}
