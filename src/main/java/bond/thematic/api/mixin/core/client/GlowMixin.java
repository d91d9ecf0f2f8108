/*
 * Decides at the head of hasOutline whether an entity gets an outline, forcing true in some cases
 * and otherwise leaving the vanilla result. The checks run in order against the shadowed
 * field_1724. First comes a class_1309 with glow active for which field_1724.method_6057 passes,
 * then field_1724 itself with glow. For any other entity, five named abilities are checked, and
 * last comes daredevil_vision for class_1657 or class_1588 entities.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3678;
import net.minecraft.class_4093;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
@Environment(EnvType.CLIENT)
public abstract class GlowMixin extends class_4093<Runnable> implements class_3678 {

    @Shadow
    @Nullable
    public class_746 field_1724;

    @Shadow
    @Final
    public class_315 field_1690;

    public GlowMixin(String name) {
        super(name);
    }

    @Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideGlowing(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // A null field_1724 returns before any check, leaving the vanilla decision.
        if (this.field_1724 == null) return;

        if (entity instanceof class_1309 living && (AbilityUtils.isActive(living, "glow") && this.field_1724.method_6057(entity))) {
            cir.setReturnValue(true);
            return;
        }
        // Reached only when the first check fails, which matters when field_1724 itself has glow
        // but method_6057 on itself returned false.
        if (this.field_1724 != null && entity == this.field_1724 && AbilityUtils.isActive(this.field_1724, "glow")) {
            cir.setReturnValue(true);
            return;
        }
        // Returning here keeps the five vision abilities and daredevil_vision from outlining
        // field_1724 itself.
        if (this.field_1724.equals(entity)) {
            return;
        }
        // No return follows this setReturnValue, so the daredevil check below still runs; both of
        // them only ever set true.
        if (AbilityUtils.isActive(this.field_1724, "red_detective_work") || AbilityUtils.isActive(this.field_1724, "hunter_vision") || AbilityUtils.isActive(this.field_1724, "detective_work") || AbilityUtils.isActive(this.field_1724, "canary_work") || AbilityUtils.isActive(this.field_1724, "x_ray")) {
            cir.setReturnValue(true);
        }

        // This checks hasAbility, not isActive, so class_1657 and class_1588 entities are outlined
        // whenever daredevil_vision is present.
        if (AbilityUtils.hasAbility(this.field_1724, "daredevil_vision") && entity instanceof class_1309 &&
                (entity instanceof class_1657 || entity instanceof class_1588)) {
            cir.setReturnValue(true);
        }
    }
}
